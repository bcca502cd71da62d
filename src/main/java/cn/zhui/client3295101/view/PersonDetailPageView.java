package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionItem;
import unnamed.EmptyDialogClickListener;
import unnamed.HtmlPage;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailReloadCallback;
import unnamed.PersonDetailStartCallback;

/**
 * A person's detail page (content view type 301): the person's HTML description. A failed
 * load offers a retry; a tap on the page loads it again (PersonDetailLoadTask, in the background).
 */
public class PersonDetailPageView extends ScrollView
{
  private BaseActivity activity;
  private ActionItem person;
  private HtmlPage detailResult;
  private boolean loading;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private Dialog progressDialog;
  private final TextView body;
  private final PersonDetailReloadCallback reloadCallback = new PersonDetailReloadCallback(this);
  private final PersonDetailStartCallback startCallback = new PersonDetailStartCallback(this);

  /** Builds it in the given context. */
  public PersonDetailPageView(Context context)
  {
    super(context);
    this.body = new TextView(context);
    this.body.setPadding(16, 16, 16, 16);
    this.body.setOnClickListener(new OnClickListener()
    {
      public void onClick(android.view.View v)
      {
        reloadCallback.retry();
      }
    });
    addView(this.body);
  }

  /** Shows page, loaded for the person item names. */
  public void init(BaseActivity activity, ActionItem item, HtmlPage page)
  {
    this.activity = activity;
    this.person = item;
    this.detailResult = page;
    if (page.result.success)
      showDetail(this, activity, page.content);
    else
      showResult(activity, page.result);
  }

  /** The activity. */
  public static BaseActivity getActivity(PersonDetailPageView v)
  {
    return v.activity;
  }

  /** Whether loading. */
  public static boolean isLoading(PersonDetailPageView v)
  {
    return v.loading;
  }

  /** Sets the loading. */
  public static void setLoading(PersonDetailPageView v, boolean loading)
  {
    v.loading = loading;
  }

  /** The action that names the person (zid, actionId, actionParam). */
  public static ActionItem getPerson(PersonDetailPageView v)
  {
    return v.person;
  }

  /** Sets the detail result. */
  public static void setDetailResult(PersonDetailPageView v, HtmlPage page)
  {
    v.detailResult = page;
  }

  /** The detail result. */
  public static HtmlPage getDetailResult(PersonDetailPageView v)
  {
    return v.detailResult;
  }

  /** The main thread's handler. */
  public static Handler getHandler(PersonDetailPageView v)
  {
    return v.handler;
  }

  /** Shows content (HTML) on the main thread, then hands the page to the activity. */
  public static void showDetail(final PersonDetailPageView v, BaseActivity activity, final String content)
  {
    v.handler.post(new Runnable()
    {
      public void run()
      {
        v.body.setText(Html.fromHtml(content));
        v.startCallback.onLoad();
      }
    });
  }

  /** The progress dialog. */
  public static Dialog getProgressDialog(PersonDetailPageView v)
  {
    if (v.progressDialog == null)
      v.progressDialog = LoadingDialog.create(v.activity);
    return v.progressDialog;
  }

  /** The task that loads the detail again. */
  public static Runnable getLoadTask(PersonDetailPageView v)
  {
    return new PersonDetailLoadTask(v);
  }

  /** Loads the detail again in the background, behind the progress dialog. */
  public static void loadDetail(PersonDetailPageView v, BaseActivity activity)
  {
    getProgressDialog(v).show();
    new Thread(getLoadTask(v)).start();
  }

  /** Shows a failed load's message with retry and cancel; ends the load that failed. */
  public void showResult(BaseActivity activity, LoadResult result)
  {
    this.loading = false;
    getProgressDialog(this).dismiss();
    new AlertDialog.Builder(activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(result.message)
      .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          reloadCallback.retry();
        }
      }).setNegativeButton(R.string.cancel, new EmptyDialogClickListener(activity)).show();
  }
}
