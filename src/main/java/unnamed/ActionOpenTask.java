/*
 * Loads a module page off the UI thread and then shows it, either as a new BaseActivity or as a
 * view added to a given layout. The constructor shows a loading dialog at once. doInBackground
 * fetches the page and stores it in a field, and onPostExecute reads that field. It shows an error
 * when the load failed or returned nothing, and it always dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.LayoutRelative;
import cn.zhui.client3295101.view.ModulePageView;

public final class ActionOpenTask extends AsyncTask
{
  private ActionItem actionItem;
  private String url;
  /**
   * Mode 0 starts the page activity, 1 starts it for a result, and a negative value adds the page
   * inline to layout.
   */
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative layout;
  private RelativeLayout.LayoutParams layoutParams;
  private LoadingDialog dialog;
  private Context context;
  private Intent intent;
  private ModulePage modulePage;

  public ActionOpenTask(Context context, ActionItem actionItem, String url, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
    this.layout = layout;
    this.layoutParams = layoutParams;
    this.url = url;
    // Created and shown here, so the dialog is visible from construction, before the task runs.
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return fetchContent();
  }

  private ModulePage fetchContent()
  {
    try
    {
      // The request parameter is actionParam with url appended, so "a=1" plus "&p=2" gives
      // "a=1&p=2". Any exception is printed and leaves modulePage null, which onPostExecute treats
      // as no result.
      this.modulePage = WeShopApi.loadModulePage(this.context, this.actionItem.source, this.actionItem.actionParam + this.url);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.modulePage;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if (this.modulePage != null)
    {
      if (this.modulePage.status.success)
      {
        // mode >= 0 opens a new activity, otherwise the page is added inline
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ModulePage", this.modulePage);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory, the new activity is flagged to leave the back stack once the user
          // moves away from it.
          if (!this.actionItem.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          ModulePageView pageView = new ModulePageView(this.context);
          pageView.setLayoutParams(this.layoutParams);
          // The context is cast to BaseActivity here, so inline mode needs a BaseActivity context.
          pageView.init((BaseActivity)this.context, this.actionItem, this.modulePage);
          this.layout.addView(pageView);
        }
      }
      else
      {
        ActionDispatcher.showError((Activity)this.context, this.modulePage.status.message, this.modulePage.status);
      }
    }
    else
      ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.load_no_result), null);
    this.dialog.dismiss();
    super.onPostExecute(result);
  }
}
