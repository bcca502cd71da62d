package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.HtmlModeActivity;
import cn.zhui.client3295101.LoginActivity;
import cn.zhui.client3295101.MediaPlayerActivity;
import cn.zhui.client3295101.MyCouponActivity;
import cn.zhui.client3295101.R;

/**
 * Opens server-defined actions: picks the load task for the action's type and runs it (mode 0
 * starts the screen in a new BaseActivity), and shows load failures with the actions offered.
 */
public final class ActionDispatcher
{
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /** The last action started, which the retry entry of the failure dialog starts again. */
  private static ActionItem lastItem;
  private static String lastExtra;
  private static InnerItem lastInnerItem;

  private ActionDispatcher()
  {
  }

  /** Opens item; the load tasks show dialogs, so this runs on the main thread. */
  public static void dispatch(final Context context, final ActionItem item, final InnerItem innerItem)
  {
    runActionWithParam(context, item, "", innerItem, null);
  }

  /** Opens item with extra appended to its parameters. */
  public static void runActionWithParam(final Context context, final ActionItem item, final String extra, final InnerItem innerItem, Object unused)
  {
    if (item == null)
      return;
    if (Looper.myLooper() != Looper.getMainLooper())
    {
      mainHandler.post(new Runnable()
      {
        public void run()
        {
          runActionWithParam(context, item, extra, innerItem, null);
        }
      });
      return;
    }
    lastItem = item;
    lastExtra = extra == null ? "" : extra;
    lastInnerItem = innerItem;
    start(context, item, lastExtra, innerItem);
  }

  /** The action codes and the task each one runs. */
  private static void start(Context context, ActionItem item, String extra, InnerItem innerItem)
  {
    switch (item.type)
    {
    case 1:
      new ActionExecuteTask(context, item, extra, 0, 0, innerItem, null, null).execute();
      break;
    case 2:
      new ActionOpenTask(context, item, extra, 0, innerItem, null, null).execute();
      break;
    case 3:
    case 10:
      new ContentLoadTask(context, item, extra, 0, innerItem, null, null).execute();
      break;
    case 4:
      new CouponListTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 5:
      new ShopCartListTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 6:
    case 262:
      new FriendDynamicLoadTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 7:
      new LogisticTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 8:
    case 232:
      new MyOrderTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 9:
      new OrderDetailTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 11:
    case 200009:
      new HomePageLoadTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 12:
    case 241:
      new UserInfoLoadTask(context, item, extra, 0, innerItem, null, null).execute();
      break;
    case 13: // nearby shop detail; the shop's locId is the source id
      new ShopDetailLoadTask(context, item, 0, Integer.parseInt(item.sourceId), innerItem, null, null).execute();
      break;
    case 14:
      new PayTask(context, item).execute();
      break;
    case 15:
      context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("MediaURL", item.sourceId));
      break;
    case 17:
      context.startActivity(new Intent(context, HtmlModeActivity.class));
      break;
    case 20: case 21: case 22: case 23: case 25: case 26: case 27: case 261:
      new ListOpenTask(context, item, context instanceof Activity ? 1 : 0, innerItem).run();
      break;
    case 230:
      new OrderSubmitTask(context, item, 0, innerItem, null, null).execute();
      break;
    case 240: // the login screen, offered by answers that need a logged-in user
      context.startActivity(new Intent(context, LoginActivity.class).putExtra("isExtends", true));
      break;
    case 250:
    case 260:
      new CartCommandTask(context, item, extra).execute();
      break;
    case 200011:
      context.startActivity(new Intent(context, MyCouponActivity.class).putExtra("ActionItem", item));
      break;
    // Screens that load their content themselves: BaseActivity picks them by the type.
    case 200006: // receiver addresses
    case 200010: // shop home
    case 221: // comment list
    case 222: // reply list with likes
    case 223: // order evaluation form
    case 263: // message history
      context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
      break;
    default:
      WeShopApi.logDebug("ActionDispatcher", "no screen for action type " + item.type);
    }
  }

  /**
   * Shows a failed load: the message, then the status's actions and a retry entry unless the
   * status disables it; retry starts the last action again. Runs on the main thread.
   */
  public static void showError(final Activity activity, final String message, final LoadResult status)
  {
    if (Looper.myLooper() != Looper.getMainLooper())
    {
      mainHandler.post(new Runnable()
      {
        public void run()
        {
          showError(activity, message, status);
        }
      });
      return;
    }
    if (activity == null || activity.isFinishing())
      return;
    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog);
    final ActionItem retryItem = lastItem;
    final String retryExtra = lastExtra;
    final InnerItem retryInnerItem = lastInnerItem;
    int count = status == null ? 0 : status.actions.size();
    final boolean retry = retryItem != null && (status == null || !status.retryDisabled);
    if (status == null || count == 0)
    {
      builder.setMessage(message).setNegativeButton(R.string.cancel, null);
      if (retry)
        builder.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            runActionWithParam(activity, retryItem, retryExtra, retryInnerItem, null);
          }
        });
      builder.show();
      return;
    }
    CharSequence[] entries = new CharSequence[retry ? count + 1 : count];
    for (int i = 0; i < count; i++)
      entries[i] = status.actions.get(i).title;
    if (retry)
      entries[count] = activity.getString(R.string.retry);
    builder.setTitle(message).setItems(entries, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        if (which < status.actions.size())
          dispatch(activity, status.actions.get(which), null);
        else
          runActionWithParam(activity, retryItem, retryExtra, retryInnerItem, null);
      }
    }).show();
  }
}
