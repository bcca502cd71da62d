/*
 * Opens ImageViewDialogActivity for a field's image, passing the field item's sourceId as the
 * SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.ImageViewDialogActivity;
import cn.zhui.client3295101.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener
{

    /**
     * 生成图片视图点击监听器实例
     * 
     * @param view
     *            动作视图
     * @param item
     *            照片项目
     */
    public ImageViewClickListener(ActionView view,
            FieldItem item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(ActionView.getBaseActivity(this.view),
                ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.sourceId);
        // The activity is started from the ActionView's BaseActivity rather than from the clicked
        // view's context, and no result is awaited.
        ActionView.getBaseActivity(this.view).startActivity(intent);
    }

    private ActionView view;

    private FieldItem item;
}
