/*
 * Shows a site inside the app's WebView. onCreate adds the overlay buttons, float button, toolbar
 * frame and hint icon over the layout's root. It then loads the settings on a worker thread and
 * posts the result to the main-thread handler, where start wires the toolbar and opens the page.
 * Most widget fields are filled and read by helper classes through the static accessors at the
 * end, so those helpers share this activity's drag, upload and icon state.
 */
package cn.zhui.client3295101;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.concurrent.CountDownLatch;

import unnamed.FadeOutTask;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeContext;
import unnamed.IconLoadTask;
import unnamed.WeShopApi;

/**
 * HTML mode: the site shown whole in a WebView from the server's start address, with a draggable
 * float button (tap = back, or quit at the first page) and its overlay (exit, tools, action), a
 * side handle that brings up the bottom toolbar, and a hint icon that fades out.
 */
public final class HtmlModeActivity extends Activity
{
  public String title = "";
  public String url = "";
  public HtmlModeConfig config;
  public WebView webView;
  /**
   * Shared with helpers so they can tell whether the screen is in front; true only between
   * onResume and onPause.
   */
  public final State state = new State();
  public final Handler handler = new Handler();
  /**
   * Static, so every instance shares one latch; each onCreate replaces it with a fresh one-count
   * latch, so getIconLatch returns the latch of the instance created last.
   */
  private static CountDownLatch iconLatch = new CountDownLatch(1);
  private LinearLayout contentLayout;
  private ImageView barLeft, barRight, fullscreenButton, menuButton, reloadButton, bookmarkButton, hintView;
  private View hiddenButton, exitButton, toolButton, actionButton, floatButton, toolbarHandle, toolbarFrame, sidePanel, overlay;
  /**
   * Drag state of the float button and handle, written and read by helpers through setLastTouchY,
   * setDragging and setMoved; this class itself never changes them.
   */
  private int lastTouchY;
  private boolean dragging, moved, iconsLoaded;
  /**
   * The page's pending file-upload callback, answered once in onActivityResult and then dropped.
   */
  private ValueCallback uploadCallback;
  /**
   * Created once per activity, so the same instance can be posted after the icon loads and also
   * taken out via getHideTask.
   */
  private final Runnable hideTask = new FadeOutTask(this);

  /** Whether the screen is in front. */
  public static final class State
  {
    public boolean visible;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.html_mode);
    // The first child of the content root is the inflated html_mode root view, so that layout's
    // root must be a FrameLayout or this cast throws.
    FrameLayout frame = (FrameLayout)((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
    LinearLayout overlay = new LinearLayout(this);
    this.exitButton = button(overlay, R.string.quit);
    this.toolButton = button(overlay, R.string.menu);
    this.actionButton = button(overlay, R.string.menu_home);
    this.hiddenButton = button(overlay, R.string.back);
    this.overlay = overlay;
    // Children added later are drawn above earlier ones, so the toolbar frame and hint icon added
    // below lie over this overlay, and the float button lies over it too.
    frame.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
    Button floatButton = new Button(this);
    floatButton.setText(R.string.back);
    this.floatButton = floatButton;
    frame.addView(floatButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP));
    FrameLayout toolbarFrame = new FrameLayout(this);
    this.sidePanel = new View(this);
    this.sidePanel.setBackgroundColor(0x801565c0);
    // The side strip is a fixed 24 by 96 pixels, not density-scaled, and sits at the bottom-left
    // of the full-size toolbar frame.
    toolbarFrame.addView(this.sidePanel, new FrameLayout.LayoutParams(24, 96, Gravity.LEFT | Gravity.BOTTOM));
    Button handle = new Button(this);
    handle.setText(R.string.menu);
    this.toolbarHandle = handle;
    toolbarFrame.addView(handle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
    this.toolbarFrame = toolbarFrame;
    frame.addView(toolbarFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.hintView = new ImageView(this);
    frame.addView(this.hintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    // Replaced before the worker starts, so anything the icon task counts down belongs to this
    // instance's latch.
    iconLatch = new CountDownLatch(1);
    // Loading the settings does network work, so it runs off the main thread; both outcomes are
    // posted back to handler, which was created on the main thread, because widgets may only be
    // touched there.
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          final HtmlModeConfig config = WeShopApi.loadHtmlMode(HtmlModeActivity.this);
          handler.post(new Runnable()
          {
            public void run()
            {
              start(config);
            }
          });
        }
        catch (final Exception e)
        {
          handler.post(new Runnable()
          {
            public void run()
            {
              // The exception message may be null; String.valueOf turns it into the text "null"
              // instead of failing inside the toast.
              Toast.makeText(HtmlModeActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
            }
          });
        }
      }
    }).start();
  }

  private View button(LinearLayout parent, int text)
  {
    Button button = new Button(this);
    button.setText(text);
    parent.addView(button);
    return button;
  }

  /** Sets the screen up from the loaded settings and opens the start page. */
  private void start(HtmlModeConfig config)
  {
    // On a failed status the server's message is shown and config stays unset, so no page or
    // toolbar listener is set up.
    if (!config.status.success)
    {
      Toast.makeText(this, config.status.message, Toast.LENGTH_LONG).show();
      return;
    }
    this.config = config;
    // Must run before the listeners below: barLeft, barRight and reloadButton are assigned only
    // through the static setters, never by this class's own code, so they are null until then.
    new HtmlModeContext(this).run();
    this.barLeft.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // The guard turns back at the first history entry into a no-op instead of leaving the
        // screen.
        if (webView.canGoBack())
          webView.goBack();
      }
    });
    this.barRight.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        if (webView.canGoForward())
          webView.goForward();
      }
    });
    this.reloadButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        webView.reload();
      }
    });
    // With an empty icon address there is no hint icon, and the fade-out is never scheduled.
    if (config.iconUrl.length() > 0)
    {
      new IconLoadTask(this, this, this.hintView, config.actions).execute(config.iconUrl);
      // The hint icon starts fading 5000 ms after the load is started, whether or not the download
      // has finished by then.
      this.handler.postDelayed(this.hideTask, 5000);
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    this.state.visible = true;
    MyApplication.currentContext = this;
  }

  @Override
  protected void onPause()
  {
    this.state.visible = false;
    super.onPause();
  }

  /** A file chosen for a page's upload (request code 1) goes to the waiting page. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1 && this.uploadCallback != null)
    {
      // A cancelled pick or a missing Intent both hand the page null, which tells it the upload
      // was cancelled.
      this.uploadCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
      // Cleared so a later result with request code 1 cannot answer an upload that is already
      // settled.
      this.uploadCallback = null;
    }
  }

  /**
   * contentLayout is set only here, so getMaxBottom needs this setter called first and reads 0
   * before the layout has been measured.
   */
  public static void setContentLayout(HtmlModeActivity a, LinearLayout v) { a.contentLayout = v; }
  public static void setBarLeft(HtmlModeActivity a, ImageView v) { a.barLeft = v; }
  public static void setBarRight(HtmlModeActivity a, ImageView v) { a.barRight = v; }
  public static void setFullscreenButton(HtmlModeActivity a, ImageView v) { a.fullscreenButton = v; }
  public static void setMenuButton(HtmlModeActivity a, ImageView v) { a.menuButton = v; }
  public static void setReloadButton(HtmlModeActivity a, ImageView v) { a.reloadButton = v; }
  public static void setBookmarkButton(HtmlModeActivity a, ImageView v) { a.bookmarkButton = v; }
  public static View getHiddenButton(HtmlModeActivity a) { return a.hiddenButton; }
  public static View getExitButton(HtmlModeActivity a) { return a.exitButton; }
  public static View getToolButton(HtmlModeActivity a) { return a.toolButton; }
  public static View getActionButton(HtmlModeActivity a) { return a.actionButton; }
  public static View getFloatButton(HtmlModeActivity a) { return a.floatButton; }
  /** The side handle that brings up the toolbar. */
  public static View getToolbarHandle(HtmlModeActivity a) { return a.toolbarHandle; }
  public static View getToolbarFrame(HtmlModeActivity a) { return a.toolbarFrame; }
  /** The bottom toolbar. */
  public static View getToolbar(HtmlModeActivity a) { return a.findViewById(R.id.html_toolbar); }
  public static View getSidePanel(HtmlModeActivity a) { return a.sidePanel; }
  public static View getOverlay(HtmlModeActivity a) { return a.overlay; }
  public static View getHintView(HtmlModeActivity a) { return a.hintView; }
  public static void setLastTouchY(HtmlModeActivity a, int y) { a.lastTouchY = y; }
  public static int getLastTouchY(HtmlModeActivity a) { return a.lastTouchY; }
  public static void setDragging(HtmlModeActivity a, boolean dragging) { a.dragging = dragging; }
  public static boolean isDragging(HtmlModeActivity a) { return a.dragging; }
  public static void setMoved(HtmlModeActivity a, boolean moved) { a.moved = moved; }
  public static boolean isMoved(HtmlModeActivity a) { return a.moved; }
  /** How far down the float button and handle may be dragged. */
  public static int getMaxBottom(HtmlModeActivity a) { return a.contentLayout.getHeight(); }
  public static void setUploadCallback(HtmlModeActivity a, ValueCallback callback) { a.uploadCallback = callback; }
  public static ValueCallback getUploadCallback(HtmlModeActivity a) { return a.uploadCallback; }
  public static Runnable getHideTask(HtmlModeActivity a) { return a.hideTask; }
  public static void setIconsLoaded(HtmlModeActivity a, boolean loaded) { a.iconsLoaded = loaded; }
  /**
   * Reads the static field, so it returns the latch of the instance created last, not necessarily
   * the caller's.
   */
  public static CountDownLatch getIconLatch() { return iconLatch; }
}
