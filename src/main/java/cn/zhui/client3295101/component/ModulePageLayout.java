package cn.zhui.client3295101.component;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;

import cn.zhui.client3295101.BaseActivity;
import unnamed.ImageLoader;
import unnamed.ModulePage;
import unnamed.PageFlipHandler;
import unnamed.PageFlipTask;
import unnamed.PageHolder;
import unnamed.PageItemAdapter;
import unnamed.PageTouchListener;

/**
 * Renders a module page's native modules: per module a title and its item rows (PageItemAdapter)
 * styled by the module's style type, or an auto-flipping page strip.
 */
public class ModulePageLayout extends LinearLayout
{
  /** Row background colours of the striped style types 8 and 9. */
  public static final class RowColors
  {
    public int evenRowColor = Color.WHITE;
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
  private Timer flipTimer;

  public ModulePageLayout(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
  }

  /** Shows page's modules: each module's title and rows, or its flip strip. */
  public void render(ModulePage page, BaseActivity host)
  {
    removeAllViews();
    stopFlipping();
    host.setTouchListener(new PageTouchListener(this, host));
    boolean strip = false;
    for (ModulePage.Module module : page.modules)
    {
      if (module.title.length() > 0)
      {
        TextView title = new TextView(host);
        title.setText(module.title);
        title.setTextSize(18);
        title.setPadding(16, 16, 16, 8);
        addView(title);
      }
      PageItemAdapter adapter = new PageItemAdapter(this, host, module.items, module.style);
      if (module.style.flip && !strip && module.items.size() > 0)
      {
        addFlipStrip(adapter, module);
        strip = true;
      }
      else
        for (int i = 0; i < adapter.getCount(); i++)
        {
          View row = adapter.getView(i, null, this);
          if (row != null)
            addView(row);
        }
    }
  }

  /** The strip shows one page at a time and flips to the next every 4 seconds. */
  private void addFlipStrip(PageItemAdapter adapter, ModulePage.Module module)
  {
    PageHolder holder = new PageHolder(getContext());
    holder.pageView.setOnTouchListener(new OnTouchListener()
    {
      public boolean onTouch(View v, MotionEvent event)
      {
        ModulePageLayout.this.interceptingTouch = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
        return false;
      }
    });
    module.style.animation();
    addView(holder.pageView);
    this.flipIndex = 0;
    this.flipHandler = new PageFlipHandler(this, module.items.size(), holder, module.style, adapter, null);
    Message first = new Message();
    first.what = 1;
    this.flipHandler.handleMessage(first);
    this.flipTimer = new Timer(true);
    this.flipTimer.schedule(new PageFlipTask(this), 4000, 4000);
  }

  /** Stops the page strip's timer. */
  public void stopFlipping()
  {
    if (this.flipTimer != null)
      this.flipTimer.cancel();
    this.flipTimer = null;
  }

  @Override
  protected void onDetachedFromWindow()
  {
    stopFlipping();
    super.onDetachedFromWindow();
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
    row.setBackgroundColor(dark ? 0xff37474f : Color.WHITE);
    return dark ? Color.WHITE : 0xff212121;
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
