package cn.zhui.client3295101.component;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3295101.BaseActivity;
import unnamed.ImageLoader;

/**
 * Renders a module page's native modules: per module a title and its item rows (PageItemAdapter)
 * styled by the module's style type, or an auto-flipping page strip.
 */
public class ModulePageLayout extends LinearLayout
{
  /** Row background colours of the striped style types 8 and 9. */
  public static final class RowColors
  {
    public int evenRowColor = 0xffffffff;
    public int oddRowColor = 0xfff2f2f2;
    public int evenRowColorAlt = 0xffe3f2fd;
    public int oddRowColorAlt = 0xffbbdefb;
  }

  /** Handles the flip messages of the page strip's timer, on the UI thread. */
  public Handler flipHandler;
  private final BaseActivity activity;
  private final RowColors rowColors = new RowColors();
  private int flipIndex;
  private boolean interceptingTouch;

  public ModulePageLayout(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
  }

  public static int getFlipIndex(ModulePageLayout layout)
  {
    return layout.flipIndex;
  }

  public static void setFlipIndex(ModulePageLayout layout, int index)
  {
    layout.flipIndex = index;
  }

  public static void nextFlipIndex(ModulePageLayout layout)
  {
    layout.flipIndex++;
  }

  /** Whether a touch on the page strip is being taken (the panel must not slide). */
  public static boolean isInterceptingTouch(ModulePageLayout layout)
  {
    return layout.interceptingTouch;
  }

  public static void setInterceptingTouch(ModulePageLayout layout, boolean intercepting)
  {
    layout.interceptingTouch = intercepting;
  }

  public static BaseActivity getHostActivity(ModulePageLayout layout)
  {
    return layout.activity;
  }

  /**
   * Gives row its background for styleType and returns the text colour: odd types are dark rows
   * with white text, even types light rows with dark text.
   */
  public static int applyItemStyle(ModulePageLayout layout, View row, int styleType)
  {
    boolean dark = styleType % 2 == 1 && styleType < 8;
    row.setBackgroundColor(dark ? 0xff37474f : 0xffffffff);
    return dark ? 0xffffffff : 0xff212121;
  }

  public static RowColors getRowColors(ModulePageLayout layout)
  {
    return layout.rowColors;
  }

  /** The width rows may use, in pixels. */
  public static int getContentWidth(ModulePageLayout layout)
  {
    return layout.getWidth() > 0 ? layout.getWidth() : layout.activity.screenWidth;
  }

  public static ImageLoader getImageLoader(ModulePageLayout layout)
  {
    return layout.activity.imageLoader;
  }

  public static Bitmap getDefaultImage(ModulePageLayout layout)
  {
    return layout.activity.defaultImage;
  }

  public static Bitmap getDefaultAvatar(ModulePageLayout layout)
  {
    return layout.activity.defaultImage;
  }
}
