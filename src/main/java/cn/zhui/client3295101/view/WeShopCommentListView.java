/*
 * Shows a paged comment thread and posts new comments or replies to it. Each page load runs
 * CommentListLoadRunnable on a new thread for the page number held in page. Results come back
 * through onPageLoaded and setLoading, which post their work to the UI thread through uiHandler.
 * init loads page 1, onLoad moves one page on, and refresh goes back to page 1 with the refreshing
 * flag set. send posts the text box through WeShopApi on a worker thread and, on success, reloads
 * from page 1. The reply prefix and ids are set from outside through their setters.
 */
package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.XListView;
import java.util.ArrayList;
import unnamed.ActionItem;
import unnamed.AdapterHelper;
import unnamed.CommentListAdapter;
import unnamed.CommentListAppendRunnable;
import unnamed.CommentListLoadRunnable;
import unnamed.CommentListRefreshRunnable;
import unnamed.CommentPageResult;
import unnamed.DismissDialogListener;
import unnamed.EvaluateResult;
import unnamed.Loadable;
import unnamed.LoadingDialog;
import unnamed.WeShopApi;

/**
 * A comment list (or, for action type 222, a reply list with likes), 20 to a page with load more
 * at its end and a refresh button; the box below writes a comment or a reply ("@name:").
 */
public final class WeShopCommentListView extends LinearLayout implements Loadable
{
  private BaseActivity activity;
  private ActionItem actionItem;
  private final AdapterHelper adapterHelper = new AdapterHelper();
  private CommentListAdapter commentAdapter;
  private final ArrayList comments = new ArrayList();
  private final XListView listView;
  /**
   * 1-based number of the page that the next load is for.
   */
  private int page = 1;
  private int pageCount;
  private CommentPageResult pageResult;
  private Dialog progressDialog;
  private final EditText commentEditText;
  private String replyPrefix = "";
  /**
   * Sent only with a reply; unused while replyPrefix is empty or no longer leads the text.
   */
  private long replyUserId;
  private long replyCommentId;
  /**
   * Main-looper handler, so results from worker threads are applied on the UI thread.
   */
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  /**
   * True from refresh until the next setLoading(false); readable through isRefreshing.
   */
  private boolean refreshing;

  public WeShopCommentListView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.listView = new XListView(context);
    // The view itself is the footer's listener, so reaching the end of the list calls onLoad.
    this.listView.setLoadMoreListener(this);
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    LinearLayout input = new LinearLayout(context);
    this.commentEditText = new EditText(context);
    this.commentEditText.setId(R.id.comment_list_input);
    this.commentEditText.setBackgroundResource(R.drawable.ic_msg_textfield);
    input.addView(this.commentEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    Button send = new Button(context);
    send.setId(R.id.comment_list_send);
    send.setText(R.string.comment_send);
    send.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        send();
      }
    });
    input.addView(send);
    addView(input);
  }

  /** Shows the first page of what the action names. */
  public void init(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.actionItem = item;
    this.progressDialog = LoadingDialog.create(activity);
    Button refresh = new Button(activity);
    refresh.setId(R.id.comment_list_refresh);
    refresh.setText(R.string.comment_refresh);
    refresh.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        refresh();
      }
    });
    // The refresh button lives in the activity's title bar, so it is built here, once the activity
    // is known.
    activity.setTitleBar(item.title, refresh);
    // page is still 1 here, so the first load fetches page 1.
    new Thread(new CommentListLoadRunnable(this)).start();
  }

  /** Load more: the next page, unless the last one is in. */
  public void onLoad()
  {
    // At the last page the footer is closed with no further offer, and page stays as it is.
    if (this.listView.isLastPage)
    {
      this.listView.stopLoadMore(false);
      return;
    }
    // Advanced before the thread starts, so the load fetches the new page; for example, after page
    // 2 the next load asks for page 3.
    this.page++;
    new Thread(new CommentListLoadRunnable(this)).start();
  }

  /** Loads page 1 again; it replaces the shown comments. */
  void refresh()
  {
    this.refreshing = true;
    this.page = 1;
    new Thread(new CommentListLoadRunnable(this)).start();
  }

  /** Posts the box's text (as a reply while it still starts with "@name:"), then reloads page 1. */
  void send()
  {
    final String msg = this.commentEditText.getText().toString();
    // Decided at tap time: with the prefix "@Ann:", the text "@Ann: thanks" goes as a reply to
    // replyCommentId and replyUserId, while "thanks" alone goes as a new comment with both ids 0.
    final boolean reply = this.replyPrefix.length() > 0 && msg.startsWith(this.replyPrefix);
    this.progressDialog.show();
    new Thread(new Runnable()
    {
      public void run()
      {
        WeShopCommentListView view = WeShopCommentListView.this;
        try
        {
          // Network call on this worker thread; the result, and any exception, are handed to the
          // UI thread through uiHandler.
          final EvaluateResult result = WeShopApi.addComment(view.activity, 0L, msg, reply ? view.replyCommentId : 0L, reply ? view.replyUserId : 0L, 0L, "", view.actionItem.actionParam);
          view.uiHandler.post(new Runnable()
          {
            public void run()
            {
              if (!result.status.success)
              {
                // On a failed status the box keeps its text, so it can be sent again.
                showMessage(view, view.activity, result.status.message);
                return;
              }
              view.commentEditText.setText("");
              // Clearing the prefix makes the next send a plain comment until a new reply is
              // chosen.
              view.replyPrefix = "";
              // For type 222 the list reloads page 1 through CommentListRefreshRunnable instead of
              // refresh, so the refreshing flag is not set.
              if (view.actionItem.type == 222)
              {
                view.page = 1;
                new Thread(new CommentListRefreshRunnable(view)).start();
              }
              else
                view.refresh();
            }
          });
        }
        catch (Exception e)
        {
          // Any exception from the call is shown with its message.
          view.uiHandler.post(() -> showMessage(view, view.activity, e.getMessage()));
        }
        // Runs after both the success and the exception paths, so the progress dialog closes
        // either way.
        view.progressDialog.dismiss();
      }
    }).start();
  }

  public static BaseActivity getActivity(WeShopCommentListView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(WeShopCommentListView view)
  {
    return view.actionItem;
  }

  public static AdapterHelper getAdapterHelper(WeShopCommentListView view)
  {
    return view.adapterHelper;
  }

  public static CommentListAdapter getCommentAdapter(WeShopCommentListView view)
  {
    return view.commentAdapter;
  }

  public static void setCommentAdapter(WeShopCommentListView view, CommentListAdapter adapter)
  {
    view.commentAdapter = adapter;
  }

  /** The shown comments; the adapter's list. */
  public static ArrayList getComments(WeShopCommentListView view)
  {
    return view.comments;
  }

  public static XListView getListView(WeShopCommentListView view)
  {
    return view.listView;
  }

  public static int getPage(WeShopCommentListView view)
  {
    return view.page;
  }

  public static void setPage(WeShopCommentListView view, int page)
  {
    view.page = page;
  }

  public static int getPageCount(WeShopCommentListView view)
  {
    return view.pageCount;
  }

  public static void setPageCount(WeShopCommentListView view, int pageCount)
  {
    view.pageCount = pageCount;
  }

  public static CommentPageResult getPageResult(WeShopCommentListView view)
  {
    return view.pageResult;
  }

  public static void setPageResult(WeShopCommentListView view, CommentPageResult result)
  {
    view.pageResult = result;
  }

  public static Dialog getProgressDialog(WeShopCommentListView view)
  {
    return view.progressDialog;
  }

  public static EditText getCommentEditText(WeShopCommentListView view)
  {
    return view.commentEditText;
  }

  public static String getReplyPrefix(WeShopCommentListView view)
  {
    return view.replyPrefix;
  }

  public static void setReplyPrefix(WeShopCommentListView view, String prefix)
  {
    view.replyPrefix = prefix;
  }

  public static void setReplyUserId(WeShopCommentListView view, long userId)
  {
    view.replyUserId = userId;
  }

  public static void setReplyCommentId(WeShopCommentListView view, long commentId)
  {
    view.replyCommentId = commentId;
  }

  public static Handler getUiHandler(WeShopCommentListView view)
  {
    return view.uiHandler;
  }

  public static boolean isRefreshing(WeShopCommentListView view)
  {
    return view.refreshing;
  }

  /** A page load starts or ends; at the end the footer offers more unless the last page is in. */
  public static void setLoading(final WeShopCommentListView view, boolean loading)
  {
    // A call with true does nothing; only the end of a load has work to do.
    if (!loading)
      view.uiHandler.post(new Runnable()
      {
        public void run()
        {
          view.refreshing = false;
          // The footer offers more unless the list marks the last page.
          view.listView.stopLoadMore(!view.listView.isLastPage);
        }
      });
  }

  /** A page arrived (worker thread): the UI thread appends it. */
  public static void onPageLoaded(WeShopCommentListView view)
  {
    // Posted so that the append happens on the UI thread.
    view.uiHandler.post(new CommentListAppendRunnable(view));
  }

  /** A message dialog with a button that closes it. */
  public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message)
  {
    new AlertDialog.Builder(activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener(view)).show();
  }
}
