/*
 * Clears the photo held by an ActionView: the stored URI is set to null and the photo holder's
 * image view is emptied.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client3295101.view.ActionView;

/**
 * 清除照片窗口点击监听器
 * 
 */
public final class ClearPhotoClickListener implements View.OnClickListener
{

    /**
     * 生成清除照片点击监听器实例
     * 
     * @param view
     *            动作视图
     */
    public ClearPhotoClickListener(ActionView view)
    {
        this.view = view;
    }

    /**
     * 点击事件执行回调
     * 
     * @param v
     *            需要被点击的视图
     */
    @Override
    public void onClick(View v)
    {
        // 清除图片
        ActionView.setPhotoUri(this.view, (Uri) null);
        ActionView.getPhotoHolder(this.view).photoView.setImageBitmap(null);
        // The clear button is set to GONE, since no photo is left to clear.
        ActionView.getPhotoHolder(this.view).clearButton.setVisibility(View.GONE);
    }

    private ActionView view;
}
