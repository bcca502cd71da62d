package cn.zhui.client3295101.component;

import android.widget.ImageView;

import cn.zhui.client3295101.BaseActivity;

/** A grid cell image; square cells keep their height equal to the width they get. */
public class MyGridImageView extends ImageView
{
  private final boolean square;

  public MyGridImageView(BaseActivity activity, boolean square)
  {
    super(activity);
    this.square = square;
    setScaleType(ScaleType.CENTER_CROP);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, this.square ? widthMeasureSpec : heightMeasureSpec);
  }
}
