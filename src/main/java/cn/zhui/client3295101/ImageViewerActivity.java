/*
 * Lays out a full-screen WebView with built-in zoom and a wide viewport. Over it sit a vertical
 * bar at the top left, holding close and a list of two entries, and a menu button at the bottom
 * right. Then the page at the SourceID extra is loaded. The nested Controls owns the bar's
 * visibility: it starts shown, and each show restarts a three-second timer on the main looper that
 * hides the bar again.
 */
package cn.zhui.client3295101;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.EntryListAdapter;
import unnamed.ImageViewerButtonListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * The full image viewer: the image of extra SourceID (its address) in a zoomable WebView, with
 * controls that show on a touch and hide after a while: close, and the entries home (100) and
 * favourite (105).
 */
public final class ImageViewerActivity extends Activity
{
  public Controls controller;
  private String sourceId;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView, which comes later in this method.
    requestWindowFeature(Window.FEATURE_PROGRESS);
    this.sourceId = getIntent().getStringExtra("SourceID");
    RelativeLayout root = new RelativeLayout(this);
    WebView web = new WebView(this);
    web.getSettings().setBuiltInZoomControls(true);
    web.getSettings().setUseWideViewPort(true);
    web.setWebChromeClient(new ImageViewerChromeClient(this));
    web.setWebViewClient(new ImageViewerWebClient(this));
    web.setOnTouchListener(new ImageViewerFocusTouchListener(this));
    // The WebView is added first so the bar and the button, added after it, draw above it in the
    // RelativeLayout.
    root.addView(web, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    LinearLayout bar = new LinearLayout(this);
    bar.setOrientation(LinearLayout.VERTICAL);
    bar.setOnTouchListener(new ImageViewerTouchListener(this));
    Button close = new Button(this);
    close.setText(R.string.close_menu);
    close.setOnClickListener(new CloseClickListener(this));
    bar.addView(close);
    ArrayList<ActionItem> entries = new ArrayList<ActionItem>();
    for (int type : new int[] { 100, 105 })
    {
      ActionItem entry = new ActionItem();
      entry.type = type;
      entries.add(entry);
    }
    ListView list = new ListView(this);
    list.setAdapter(new EntryListAdapter(this, this, entries));
    bar.addView(list);
    root.addView(bar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    Button toggle = new Button(this);
    toggle.setText(R.string.menu);
    toggle.setOnClickListener(new ImageViewerButtonListener(this));
    RelativeLayout.LayoutParams toggleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    toggleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    toggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    root.addView(toggle, toggleParams);
    setContentView(root);
    // Built only after setContentView; its constructor calls show, so the bar is visible at start
    // and hides three seconds later unless shown again.
    this.controller = new Controls(bar);
    web.loadUrl(this.sourceId);
  }

  public static String getSourceId(ImageViewerActivity activity)
  {
    return activity.sourceId;
  }

  /** The viewer's controls: shown on demand, hidden again after three seconds. */
  public static final class Controls implements Runnable
  {
    private final View view;
    /**
     * Bound to the main looper so the delayed hide runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    Controls(View view)
    {
      this.view = view;
      show();
    }

    public void show()
    {
      this.view.setVisibility(View.VISIBLE);
      // Removing any pending hide first keeps a single timer counting from the latest call: shows
      // at 0 s and 2 s hide the bar at 5 s.
      this.handler.removeCallbacks(this);
      this.handler.postDelayed(this, 3000);
    }

    public void toggle()
    {
      // Any visibility other than VISIBLE, INVISIBLE included, counts as hidden and leads to show.
      if (this.view.getVisibility() == View.VISIBLE)
        run();
      else
        show();
    }

    /** Hides the controls. */
    public void run()
    {
      // Cancelling here stops a pending timer from firing after a toggle has already hidden the
      // bar.
      this.handler.removeCallbacks(this);
      this.view.setVisibility(View.GONE);
    }
  }
}
