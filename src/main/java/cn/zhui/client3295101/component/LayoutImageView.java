/*
 * Builds a grid of image thumbnails for a BaseActivity. setImages clears the view, walks the list
 * and opens a new horizontal row at every third image. Each cell is a fixed-size square whose
 * image comes from the activity's image loader at the same pixel size. clickListener picks a
 * listener class by the image's position, and each listener gets the same viewer Intent and the
 * whole list.
 */
package cn.zhui.client3295101.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.ImageViewDialogActivity;
import unnamed.ContextUtil;
import unnamed.EighthImageClickListener;
import unnamed.FifthImageClickListener;
import unnamed.FirstImageClickListener;
import unnamed.FourthImageClickListener;
import unnamed.ImageReference;
import unnamed.SecondImageClickListener;
import unnamed.SeventhImageClickListener;
import unnamed.SixthImageClickListener;
import unnamed.ThirdImageClickListener;
import unnamed.WeShopApi;

/**
 * Up to 8 thumbnails of a comment or post (ImageReference list), three to a row; a tap opens the
 * image preview with that image's SourceID.
 */
public class LayoutImageView extends LinearLayout
{
  private static final int COLUMNS = 3;

  public LayoutImageView(Context context)
  {
    this(context, null);
  }

  public LayoutImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /** Shows the images (ImageReference) of list, at most 8. */
  public void setImages(BaseActivity activity, List list)
  {
    // Clearing first lets setImages be called again on the same view without the old rows staying.
    removeAllViews();
    // One Intent to the preview screen is shared by every cell's listener.
    Intent viewer = new Intent(activity, ImageViewDialogActivity.class);
    // 72dp becomes the cell's pixel size, used both for the layout and for the image size asked of
    // WeShopApi.getImageUrl, so the loaded image fits the cell.
    int size = ContextUtil.dipToPx(activity, 72);
    int gap = ContextUtil.dipToPx(activity, 4);
    LinearLayout row = null;
    // The cap keeps the index in 0..7, which the switch in clickListener covers with seven cases
    // and a default.
    for (int i = 0; i < list.size() && i < 8; i++)
    {
      // With 7 images, rows open at i = 0, 3 and 6, giving rows of 3, 3 and 1; i = 0 always opens
      // a row, so row is never null below.
      if (i % COLUMNS == 0)
      {
        row = new LinearLayout(activity);
        addView(row);
      }
      // The list is raw, so an element that is not an ImageReference throws ClassCastException
      // here.
      ImageReference image = (ImageReference)list.get(i);
      ImageView view = new ImageView(activity);
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
      LayoutParams params = new LayoutParams(size, size);
      // Only right and bottom margins are set, so the gap falls after each cell and after each
      // row.
      params.setMargins(0, 0, gap, gap);
      row.addView(view, params);
      activity.imageLoader.loadImage(activity, WeShopApi.getImageUrl(activity, image.imageUrl, size, size), view, activity.defaultImage, size, size, null, 0);
      view.setOnClickListener(clickListener(i, viewer, list, activity));
    }
  }

  private View.OnClickListener clickListener(int index, Intent viewer, List list, BaseActivity activity)
  {
    switch (index)
    {
    case 0:
      return new FirstImageClickListener(this, viewer, list, activity);
    case 1:
      return new SecondImageClickListener(this, viewer, list, activity);
    case 2:
      return new ThirdImageClickListener(this, viewer, list, activity);
    case 3:
      return new FourthImageClickListener(this, viewer, list, activity);
    case 4:
      return new FifthImageClickListener(this, viewer, list, activity);
    case 5:
      return new SixthImageClickListener(this, viewer, list, activity);
    case 6:
      return new SeventhImageClickListener(this, viewer, list, activity);
    default:
      return new EighthImageClickListener(this, viewer, list, activity);
    }
  }
}
