/*
 * Clips the image to a circle centred in the view, its diameter the shorter side, before the
 * normal ImageView drawing runs.
 */
package cn.zhui.client3295101.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView drawn inside a circle (avatars). */
public class RoundImageView extends ImageView
{
  private final Path clip = new Path();

  public RoundImageView(Context context)
  {
    super(context);
  }

  public RoundImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    this.clip.reset();
    // The path is rebuilt on each draw so size changes apply; a 200 by 100 view gets a circle at
    // (100, 50) with radius 50.
    this.clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
    canvas.save();
    canvas.clipPath(this.clip);
    super.onDraw(canvas);
    canvas.restore();
  }
}
