/*
 * Opens FileListActivity to pick a file, with isExtends set to true. It is started from the
 * ActionView's BaseActivity with request code 3, so the choice comes back to that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.FileListActivity;
import cn.zhui.client3295101.view.ActionView;

/**
 * 文件选择点击监听器
 * 
 */
public final class FileChooserClickListener implements View.OnClickListener
{

    /**
     * 生成文件选择点击监听器
     * 
     * @param view
     *            动作视图
     */
    public FileChooserClickListener(ActionView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View view)
    {
        // 选择文件
        Intent intent = new Intent(view.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);

        ActionView.getBaseActivity(this.view).startActivityForResult(intent, 3);
    }

    private ActionView view;
}
