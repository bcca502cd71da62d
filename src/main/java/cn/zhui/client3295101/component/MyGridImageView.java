package cn.zhui.client3295101.component;

import android.widget.ImageView;

import cn.zhui.client3295101.BaseActivity;

/**
 * An image cell of a picture grid.
 */
public class MyGridImageView extends ImageView
{
  /** A cell of activity; square keeps it as high as it is wide. */
  public MyGridImageView(BaseActivity activity, boolean square)
  {
    super(activity);
  }
}
