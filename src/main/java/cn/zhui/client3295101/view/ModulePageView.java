/*
 * Shows one module page and reloads it from the server. init takes a page already loaded, records
 * the module id and arguments that later loads get through getModuleId and getModuleArgs, and
 * draws the page through ModulePageContentUpdater. reload runs the single ModulePageLoadTask on a
 * new thread behind the progress dialog, and results come back through showContent or showResult.
 * The loading flag is set by init and cleared by showResult; elsewhere it is read and written only
 * through isLoading and setLoading. The static accessors give the page's helper classes its views,
 * handler and state.
 */
package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageChoiceListener;
import unnamed.ModulePageContentUpdater;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageStartCallback;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: HTML in a WebView, or native modules (ModulePageLayout) on the page's background.
 * Reloads on a worker thread (ModulePageLoadTask); a failed answer offers its actions and retry.
 */
public class ModulePageView extends FrameLayout
{
  private BaseActivity activity;
  private String moduleId = "";
  private String moduleArgs = "";
  private ModulePage pageData;
  private boolean loading;
  /**
   * Bound to the main looper, so work a load thread posts here runs on the UI thread whichever
   * thread built the view.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private Dialog progressDialog;
  /**
   * One task instance serves every reload; each reload wraps it in a new Thread.
   */
  private final ModulePageLoadTask loadTask = new ModulePageLoadTask(this);
  private final ScrollView contentView;
  private ModulePageLayout moduleRenderer;
  private final WebView webView;

  public ModulePageView(Context context)
  {
    super(context);
    // Added before the WebView, so in this FrameLayout the WebView draws on top of the scroll view
    // once it is made visible.
    this.contentView = new ScrollView(context);
    addView(this.contentView);
    // The cookie sync manager is created before the WebView exists, as the platform requires
    // before it is used.
    CookieSyncManager.createInstance(context);
    this.webView = new WebView(context);
    // Starts hidden, so the scroll view underneath is what shows until the WebView is made
    // visible.
    this.webView.setVisibility(GONE);
    this.webView.setWebViewClient(new ModulePageWebViewClient(this));
    this.webView.setDownloadListener(new ModulePageDownloadListener(this));
    addView(this.webView);
  }

  /**
   * Shows page, loaded for item (module id = item.source, arguments = item.actionParam), and then
   * hands it to the activity (applyState).
   */
  public void init(BaseActivity activity, ActionItem item, ModulePage page)
  {
    this.activity = activity;
    this.moduleId = item.source;
    this.moduleArgs = item.actionParam;
    // The dialog, the renderer and the resume callback are made here rather than in the
    // constructor because each needs the activity.
    this.progressDialog = LoadingDialog.create(activity);
    this.moduleRenderer = new ModulePageLayout(activity);
    this.contentView.addView(this.moduleRenderer);
    activity.addResumeCallback(new ModulePageStartCallback(this));
    this.pageData = page;
    this.loading = true;
    // Runs on the calling thread, so the page is drawn before init returns; applyState is posted,
    // so it runs only after the current UI message finishes.
    new ModulePageContentUpdater(this).run();
    this.handler.post(new Runnable()
    {
      public void run()
      {
        ModulePageView.this.activity.applyState(ModulePageView.this.pageData);
      }
    });
  }

  /** Loads the page again from the server. */
  public static void reload(ModulePageView view)
  {
    // The dialog is shown on the calling thread before the worker starts; showResult dismisses it.
    view.progressDialog.show();
    new Thread(view.loadTask).start();
  }

  /** Offers a failed load's actions and a retry entry (unless disabled). */
  public void showResult(BaseActivity activity, LoadResult result)
  {
    this.loading = false;
    this.progressDialog.dismiss();
    int count = result.actions.size();
    // Example: two actions with retry allowed give three entries, with the actions at 0 and 1 and
    // retry at 2; with retry disabled the array holds just the two actions.
    CharSequence[] entries = new CharSequence[result.retryDisabled ? count : count + 1];
    for (int i = 0; i < count; i++)
      entries[i] = result.actions.get(i).title;
    if (!result.retryDisabled)
      entries[count] = activity.getString(R.string.retry);
    // Each entry's index matches its action's index in result.actions, and any retry entry sits
    // after them all.
    new AlertDialog.Builder(activity).setTitle(result.message).setItems(entries, new ModulePageChoiceListener(this, result, activity, entries)).show();
  }

  /** Shows the loaded page on the UI thread. */
  public static void showContent(ModulePageView view)
  {
    view.handler.post(new ModulePageContentUpdater(view));
  }

  /** Brings the title bar up to date with the page shown. */
  public static void refreshViews(ModulePageView view)
  {
    // A null page or an empty title leaves the title bar as it was.
    if (view.pageData != null && view.pageData.title.length() > 0)
      view.activity.setTitleText(view.pageData.title);
  }

  public static BaseActivity getActivity(ModulePageView view)
  {
    return view.activity;
  }

  public static boolean isLoading(ModulePageView view)
  {
    return view.loading;
  }

  public static void setLoading(ModulePageView view, boolean loading)
  {
    view.loading = loading;
  }

  public static ModulePage getPageData(ModulePageView view)
  {
    return view.pageData;
  }

  public static void setPageData(ModulePageView view, ModulePage page)
  {
    view.pageData = page;
  }

  public static String getModuleId(ModulePageView view)
  {
    return view.moduleId;
  }

  public static String getModuleArgs(ModulePageView view)
  {
    return view.moduleArgs;
  }

  public static Handler getHandler(ModulePageView view)
  {
    return view.handler;
  }

  public static Dialog getProgressDialog(ModulePageView view)
  {
    return view.progressDialog;
  }

  public static Runnable getLoadTask(ModulePageView view)
  {
    return view.loadTask;
  }

  public static View getContentView(ModulePageView view)
  {
    return view.contentView;
  }

  public static WebView getWebView(ModulePageView view)
  {
    return view.webView;
  }

  public static ModulePageLayout getModuleRenderer(ModulePageView view)
  {
    return view.moduleRenderer;
  }
}
