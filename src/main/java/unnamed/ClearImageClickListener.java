/*
 * Clears the image chosen in an ActionView and swaps the preview back for the picker.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client3295101.view.ActionView;

/**
 * 清除图片按钮点击监听器
 * 
 */
public final class ClearImageClickListener implements View.OnClickListener
{

    /**
     * 生成清除图片点击监听器实例
     * 
     * @param view
     *            动作视图
     */
    public ClearImageClickListener(ActionView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        // 清除图片
        ActionView.setImageUri(this.view, (Uri) null);

        // The picker becomes visible again, and the preview is set to GONE so it takes no space in
        // the layout.
        ActionView.getImagePickerView(this.view).setVisibility(View.VISIBLE);
        ActionView.getImagePreviewView(this.view).setVisibility(View.GONE);
    }

    private ActionView view;
}
