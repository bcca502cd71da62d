/*
 * Shows a content page in a WebView, with a vertical toolbar on the right and a draggable handle
 * at the bottom left. init wires the WebView clients, the toolbar buttons, the menu binder and the
 * activity's result and resume callbacks, then posts the first content load to the main thread.
 * getHtml wraps the body text held in webcontent in a full HTML document whose font size, colours
 * and image visibility come from the htmlshow preferences, which reloadMenu also reads to label
 * its toggles. Most state lives in public fields that the listener and task classes read and write
 * directly.
 */
package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionItem;
import unnamed.CloseMenuListener;
import unnamed.ContentActionDialogClickListener;
import unnamed.ContentBackClickListener;
import unnamed.ContentInfoCallback;
import unnamed.ContentLoadedRunnable;
import unnamed.ContentShowMenuBinder;
import unnamed.DownloadStartListener;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.HtmlPage;
import unnamed.InnerWebViewClient;
import unnamed.LoadContentTask;
import unnamed.LoadResult;
import unnamed.Loadable;
import unnamed.LoadingDialog;
import unnamed.OpenInBrowserListener;
import unnamed.RefreshClickListener;
import unnamed.ReloadCallback;
import unnamed.ShareClickListener;
import unnamed.ShowDialogRunnable;
import unnamed.TextSizeMenuListener;
import unnamed.UploadResultListener;
import unnamed.ToggleImageListener;
import unnamed.ToggleNightModeListener;
import unnamed.ToggleOptimizeListener;
import unnamed.ToolbarTouchListener;
import unnamed.WebChromeHandler;

/**
 * A content (HTML) page: the page body in a WebView, rendered with the reader's `htmlshow`
 * settings (text size, images, night mode; optimisation goes to the server), a toolbar to go
 * back, forward, refresh and share, a draggable back handle, and the options menu.
 */
public final class ContentShowView extends RelativeLayout
{
  /**
   * The hosting activity; button() builds its buttons from it, so init sets it before any button
   * is made.
   */
  public BaseActivity context;
  public ActionItem actionItem;
  public HtmlPage contentshowInfo;
  public WebView webView;
  /** The addresses visited in the WebView. */
  public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
  /**
   * Bound to the main looper, so anything posted from a loading thread, such as the action dialog,
   * runs on the UI thread.
   */
  public Handler mHandler = new Handler(Looper.getMainLooper());
  public Runnable loadContent;
  public Dialog progressDialog;
  public AlertDialog dialog;
  public SharedPreferences preferences;
  public Menu mMenu;
  public String OrgURL = "";
  public String OrgTitle = "";
  public String webUrl;
  public String url = "";
  public String NavID = "";
  /**
   * A string flag, "0" by default; refresh() sets it to "1".
   */
  public String Refresh = "0";
  /**
   * The page number a load fetches; refresh() resets it to 1.
   */
  public int CurrentPage = 1;
  public int screenwidth;
  public int screenHeight;
  public boolean loading;
  public boolean NightMode;
  /**
   * The page body; getHtml inserts it as is between the body tags.
   */
  public StringBuilder webcontent = new StringBuilder();
  public ValueCallback mUploadMessage;
  /** The back handle's drag state (ToolbarTouchListener). */
  public int webviewtool_y;
  public boolean canscroll;
  public boolean change;
  /** The toolbar, which follows the back handle when it is dragged. */
  public View menu;

  public ContentShowView(Context context)
  {
    super(context);
  }

  /** Shows page, loaded for item, in activity. */
  public void init(BaseActivity activity, ActionItem item, HtmlPage page)
  {
    this.context = activity;
    this.actionItem = item;
    this.contentshowInfo = page;
    this.url = item.sourceId;
    // The same preferences file feeds getHtml and reloadMenu, so a setting changed through the
    // menu shows in both.
    this.preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
    // Content width is 40 pixels less than the screen but never below 280: a 320-pixel screen
    // gives 280, a 720-pixel screen gives 680.
    this.screenwidth = Math.max(activity.screenWidth - 40, 280);
    this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
    this.progressDialog = LoadingDialog.create(activity);
    this.loadContent = new LoadContentTask(this);
    // CookieSyncManager needs createInstance called before its getInstance can be used.
    CookieSyncManager.createInstance(activity);
    this.webView = new WebView(activity);
    this.webView.setWebViewClient(new InnerWebViewClient(this));
    this.webView.setWebChromeClient(new WebChromeHandler(this, new WebChromeClient()));
    this.webView.setDownloadListener(new DownloadStartListener(this));
    this.webView.getSettings().setJavaScriptEnabled(true);
    addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    LinearLayout bar = new LinearLayout(activity);
    bar.setOrientation(LinearLayout.VERTICAL);
    bar.addView(button(R.string.back, new ContentBackClickListener(this)));
    bar.addView(button(R.string.forward, new ForwardClickListener(this)));
    bar.addView(button(R.string.refresh, new RefreshClickListener(this)));
    bar.addView(button(R.string.share, new ShareClickListener(this, item, page)));
    LayoutParams barParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    barParams.addRule(ALIGN_PARENT_RIGHT);
    barParams.addRule(CENTER_VERTICAL);
    this.menu = bar;
    addView(bar, barParams);
    // Built with no click listener; the handle acts only through ToolbarTouchListener, which uses
    // webviewtool_y, canscroll and change.
    Button handle = button(R.string.back, null);
    handle.setOnTouchListener(new ToolbarTouchListener(this));
    LayoutParams handleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    handleParams.addRule(ALIGN_PARENT_LEFT);
    handleParams.addRule(ALIGN_PARENT_BOTTOM);
    addView(handle, handleParams);
    activity.menuBinder = new ContentShowMenuBinder(this);
    activity.setActivityResultListener(new UploadResultListener(this));
    activity.addResumeCallback(new ContentInfoCallback(this));
    final ReloadCallback reload = new ReloadCallback(this);
    // On every resume the reload callback's retry runs.
    activity.addResumeCallback(new Loadable()
    {
      public void onLoad()
      {
        reload.retry();
      }
    });
    // Posted rather than run at once, so the first load starts in a later main-thread message,
    // after init has returned.
    this.mHandler.post(new ContentLoadedRunnable((LoadContentTask)this.loadContent));
  }

  private Button button(int text, View.OnClickListener listener)
  {
    Button button = new Button(this.context);
    button.setText(text);
    button.setGravity(Gravity.CENTER);
    button.setOnClickListener(listener);
    return button;
  }

  /** The page's full HTML, styled by the stored text size, image and night settings. */
  public String getHtml()
  {
    // The stored value is a style id: the default Small gives 14px, Medium gives 18px, and any
    // other value, such as Large, gives 22px.
    int size = this.preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
    int px = size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22;
    boolean night = this.preferences.getBoolean("NightMode", false);
    // ShowImg is an int: 1, the default, shows images, and any other value adds an
    // img{display:none;} rule.
    boolean images = this.preferences.getInt("ShowImg", 1) == 1;
    return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>body{font-size:" + px + "px;"
      + (night ? "color:#cccccc;background:#111111;" : "color:#222222;background:#ffffff;") + "}"
      + (images ? "" : "img{display:none;}") + "</style></head><body>" + this.webcontent + "</body></html>";
  }

  /** Goes to the previous page of the WebView's history. */
  public void back()
  {
    // Stack.pop throws EmptyStackException when historyback is empty, so at least one entry must
    // be on it; the popped entry is thrown away.
    this.historyback.pop();
    // With no WebView history to return to, LoadDataTask is posted to the main thread instead.
    if (this.webView.canGoBack())
      this.webView.goBack();
    else
      this.mHandler.post(new unnamed.LoadDataTask(this));
  }

  public void forward()
  {
    // At the end of the WebView's history this does nothing.
    if (this.webView.canGoForward())
      this.webView.goForward();
  }

  /** Loads the page again from page 1, past the caches. */
  public void refresh()
  {
    this.Refresh = "1";
    this.CurrentPage = 1;
    this.progressDialog.show();
    new Thread(this.loadContent).start();
  }

  /** Rebuilds the options menu; "open in browser" only for pages with an original address. */
  public void reloadMenu(boolean hasOrgUrl)
  {
    // mMenu must already be set, or clear() fails with a NullPointerException; every call rebuilds
    // the items from scratch, in a fixed order.
    Menu menu = this.mMenu;
    menu.clear();
    menu.add(R.string.choose_text_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
    // Each label names what a tap will do: with ShowImg at 0 (hidden) the item reads showimage.
    menu.add(this.preferences.getInt("ShowImg", 1) == 0 ? R.string.showimage : R.string.noshowimage).setOnMenuItemClickListener(new ToggleImageListener(this));
    menu.add(this.preferences.getBoolean("NightMode", false) ? R.string.yesnightmode : R.string.nonightmode).setOnMenuItemClickListener(new ToggleNightModeListener(this));
    menu.add(this.preferences.getInt("NoOptimize", 0) == 0 ? R.string.yesoptimize : R.string.nooptimize).setOnMenuItemClickListener(new ToggleOptimizeListener(this));
    // Only offered when the caller passes true; close_menu is always last.
    if (hasOrgUrl)
      menu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
    menu.add(R.string.close_menu).setOnMenuItemClickListener(new CloseMenuListener(this));
  }

  /**
   * Offers a failed load's actions and, unless disabled, a retry; called on the loading thread,
   * so the dialog is shown through mHandler.
   */
  public void GetActionDialog(Context context, LoadResult result)
  {
    int count = result.actions.size();
    // One slot per action plus one for retry unless retryDisabled: two actions with retry allowed
    // give three choices, with retry at index 2.
    CharSequence[] choices = new CharSequence[result.retryDisabled ? count : count + 1];
    for (int i = 0; i < count; i++)
      choices[i] = result.actions.get(i).title;
    if (!result.retryDisabled)
      choices[count] = context.getString(R.string.retry);
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(result.message)
      .setItems(choices, new ContentActionDialogClickListener(this, result, context, choices));
    // The loading flag is cleared here, on the loading thread, before the dialog is queued on the
    // main thread.
    this.loading = false;
    this.mHandler.post(new ShowDialogRunnable(this, builder));
  }
}
