/*
 * Builds a post's detail page in code inside a scroll view and loads its promotes and comments
 * lists page by page. init stores the activity, item and page, builds the views, puts a refresh
 * button in the title bar, registers a resume callback and posts a WeiboDetailBinder that fills
 * the views from page.weibo. Helpers such as the binder and the load listener work on the private
 * state through the static getters and setters. A full reload goes through loadPage on a new
 * thread, and showPage then clears the adapters and the page map and binds again. getLoadMoreTask
 * fetches the next page of the current tab and appends it, keeping each adapter's next page number
 * in pages.
 */
package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ContentSegment;
import unnamed.DetailItemAdapter;
import unnamed.DetailLoadListener;
import unnamed.DetailLoadable;
import unnamed.HeaderItem;
import unnamed.HtmlLoadRunnable;
import unnamed.HtmlPage;
import unnamed.ListOpenTask;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.WeShopApi;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailBinder;

/**
 * A post's detail page: author, text, image or the forwarded post, time, the promotes and
 * comments tabs with their list (paged: the last row loads more), and comment, reply and share
 * buttons. WeiboDetailBinder fills it from the loaded page.
 */
public final class WeiboDetailPageView extends ScrollView
{
  private BaseActivity activity;
  private ActionItem actionItem;
  private HtmlPage page;
  /**
   * Read and written by helpers through isLoading and setLoading; showLoadFailure clears it.
   */
  private boolean loading;
  private Dialog progressDialog;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * In getLoadMoreTask, 1 selects the promotes list and any other value selects comments; it
   * starts on promotes.
   */
  private byte currentTab = 1;
  private DetailItemAdapter promoteAdapter;
  private DetailItemAdapter commentAdapter;
  /**
   * The most recent next page from setNextPage or a load; used when the current adapter has no
   * entry in pages.
   */
  private String nextPage;
  /** Each tab adapter's next page (setNextPage names the adapter built last). */
  private final HashMap<DetailItemAdapter, String> pages = new HashMap<DetailItemAdapter, String>();
  /**
   * The adapter passed most recently to either adapter setter; setNextPage keys pages by it, so a
   * next page must be set right after its adapter.
   */
  private DetailItemAdapter lastBuilt;
  private ImageView avatarView, imageView, forwardImageView;
  private TextView nameView, contentView, forwardNameView, forwardContentView, forwardPromoteCountView, forwardCommentCountView, timeView, commentTab, promoteTab;
  private View forwardLayout, commentButton, replyButton, shareButton;
  private ListView listView;

  public WeiboDetailPageView(Context context)
  {
    super(context);
  }

  /** Shows page, loaded for item, in activity. */
  public void init(BaseActivity activity, ActionItem item, HtmlPage page)
  {
    this.activity = activity;
    this.actionItem = item;
    this.page = page;
    this.progressDialog = LoadingDialog.create(activity);
    LinearLayout body = new LinearLayout(activity);
    body.setOrientation(LinearLayout.VERTICAL);
    addView(body);
    LinearLayout head = row(body);
    this.avatarView = image(head);
    this.nameView = text(head);
    this.contentView = text(body);
    this.imageView = image(body);
    LinearLayout forward = new LinearLayout(activity);
    forward.setOrientation(LinearLayout.VERTICAL);
    body.addView(forward);
    this.forwardLayout = forward;
    this.forwardNameView = text(forward);
    this.forwardContentView = text(forward);
    this.forwardImageView = image(forward);
    LinearLayout counts = row(forward);
    this.forwardPromoteCountView = text(counts);
    this.forwardCommentCountView = text(counts);
    this.timeView = text(body);
    LinearLayout tabs = row(body);
    this.promoteTab = text(tabs);
    this.commentTab = text(tabs);
    this.listView = new ListView(activity);
    body.addView(this.listView);
    LinearLayout buttons = row(body);
    this.commentButton = button(buttons, R.string.comment_text);
    this.replyButton = button(buttons, R.string.reply);
    this.shareButton = button(buttons, R.string.share);
    // The title bar's refresh button hands its clicks to a DetailLoadListener for this view.
    activity.setTitleBar(page.title, ListOpenTask.refreshButton(activity, new DetailLoadListener(this)));
    activity.addResumeCallback(new DetailLoadable(this));
    // Posted to the main-thread handler, so the binder runs after init has returned.
    this.handler.post(new WeiboDetailBinder(this, page.weibo, activity));
  }

  private LinearLayout row(LinearLayout parent)
  {
    LinearLayout row = new LinearLayout(this.activity);
    parent.addView(row);
    return row;
  }

  private TextView text(LinearLayout parent)
  {
    TextView view = new TextView(this.activity);
    view.setPadding(8, 4, 8, 4);
    parent.addView(view);
    return view;
  }

  private ImageView image(LinearLayout parent)
  {
    ImageView view = new ImageView(this.activity);
    parent.addView(view);
    return view;
  }

  private View button(LinearLayout parent, int text)
  {
    Button button = new Button(this.activity);
    button.setText(text);
    parent.addView(button);
    return button;
  }

  /** Sizes a list inside this scroll view to show all its rows. */
  public void setListViewHeightBasedOnChildren(ListView list)
  {
    ListAdapter adapter = list.getAdapter();
    // Without an adapter the list's height is left unchanged.
    if (adapter == null)
      return;
    int height = 0;
    for (int i = 0; i < adapter.getCount(); i++)
    {
      // Each row is built fresh and measured with spec 0 (UNSPECIFIED), so the sum is the rows'
      // natural heights.
      View row = adapter.getView(i, null, list);
      row.measure(0, 0);
      height += row.getMeasuredHeight();
    }
    ViewGroup.LayoutParams params = list.getLayoutParams();
    // Dividers sit only between rows: three rows of 50 px with 2 px dividers give 150 + 2 * 2 =
    // 154.
    params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
    list.setLayoutParams(params);
  }

  /** A failed load: its actions, and a retry that loads the page again. */
  public void showLoadFailure(final BaseActivity activity, final LoadResult result)
  {
    // Loading and the dialog end before the choices are offered.
    this.loading = false;
    this.progressDialog.dismiss();
    int count = result.actions.size();
    // One extra slot for retry unless the result disables it; two actions give three choices, with
    // retry at index 2.
    CharSequence[] choices = new CharSequence[result.retryDisabled ? count : count + 1];
    for (int i = 0; i < count; i++)
      choices[i] = result.actions.get(i).title;
    if (!result.retryDisabled)
      choices[count] = activity.getString(R.string.retry);
    new AlertDialog.Builder(activity).setTitle(result.message).setItems(choices, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        // An index below the action count dispatches that action; the one past them is the retry
        // slot.
        if (which < result.actions.size())
          ActionDispatcher.dispatch(activity, result.actions.get(which), null);
        else
          new DetailLoadListener(WeiboDetailPageView.this).retry();
      }
    }).show();
  }

  public static BaseActivity getActivity(WeiboDetailPageView v) { return v.activity; }
  public static ActionItem getActionItem(WeiboDetailPageView v) { return v.actionItem; }
  public static Dialog getProgressDialog(WeiboDetailPageView v) { return v.progressDialog; }
  public static Handler getHandler(WeiboDetailPageView v) { return v.handler; }
  public static boolean isLoading(WeiboDetailPageView v) { return v.loading; }
  public static void setLoading(WeiboDetailPageView v, boolean loading) { v.loading = loading; }
  public static void setPage(WeiboDetailPageView v, HtmlPage page) { v.page = page; }
  public static HtmlPage getPage(WeiboDetailPageView v) { return v.page; }
  public static byte getCurrentTab(WeiboDetailPageView v) { return v.currentTab; }
  public static void setCurrentTab(WeiboDetailPageView v, byte tab) { v.currentTab = tab; }
  public static DetailItemAdapter getPromoteAdapter(WeiboDetailPageView v) { return v.promoteAdapter; }
  /**
   * Both adapter setters also record the adapter as lastBuilt for setNextPage.
   */
  public static void setPromoteAdapter(WeiboDetailPageView v, DetailItemAdapter a) { v.promoteAdapter = v.lastBuilt = a; }
  public static DetailItemAdapter getCommentAdapter(WeiboDetailPageView v) { return v.commentAdapter; }
  public static void setCommentAdapter(WeiboDetailPageView v, DetailItemAdapter a) { v.commentAdapter = v.lastBuilt = a; }
  public static void setNextPage(WeiboDetailPageView v, String nextPage)
  {
    // Updates both the shared fallback and the entry for the adapter built last; before any
    // adapter is set, the entry is keyed by null.
    v.nextPage = nextPage;
    v.pages.put(v.lastBuilt, nextPage);
  }
  public static ListView getListView(WeiboDetailPageView v) { return v.listView; }
  public static ImageView getAvatarView(WeiboDetailPageView v) { return v.avatarView; }
  public static ImageView getImageView(WeiboDetailPageView v) { return v.imageView; }
  public static ImageView getForwardImageView(WeiboDetailPageView v) { return v.forwardImageView; }
  public static TextView getNameView(WeiboDetailPageView v) { return v.nameView; }
  public static TextView getContentView(WeiboDetailPageView v) { return v.contentView; }
  public static TextView getForwardNameView(WeiboDetailPageView v) { return v.forwardNameView; }
  public static TextView getForwardContentView(WeiboDetailPageView v) { return v.forwardContentView; }
  public static TextView getForwardPromoteCountView(WeiboDetailPageView v) { return v.forwardPromoteCountView; }
  public static TextView getForwardCommentCountView(WeiboDetailPageView v) { return v.forwardCommentCountView; }
  public static TextView getTimeView(WeiboDetailPageView v) { return v.timeView; }
  public static TextView getCommentTab(WeiboDetailPageView v) { return v.commentTab; }
  public static TextView getPromoteTab(WeiboDetailPageView v) { return v.promoteTab; }
  public static View getForwardLayout(WeiboDetailPageView v) { return v.forwardLayout; }
  public static View getCommentButton(WeiboDetailPageView v) { return v.commentButton; }
  public static View getReplyButton(WeiboDetailPageView v) { return v.replyButton; }
  public static View getShareButton(WeiboDetailPageView v) { return v.shareButton; }

  /** Writes a post's text segments into view. */
  public static void renderContent(WeiboDetailPageView v, ArrayList<ContentSegment> contents, TextView view)
  {
    // The segments are joined in order as plain text.
    StringBuilder text = new StringBuilder();
    for (ContentSegment segment : contents)
      text.append(segment.text);
    view.setText(text);
  }

  /** Shows a freshly loaded page with its title; the adapters start over. */
  public static void showPage(final WeiboDetailPageView v, final BaseActivity activity, final String title)
  {
    // Posted, so this may be called from the loading thread.
    v.handler.post(new Runnable()
    {
      public void run()
      {
        // The adapters and page map are reset so the binder builds new adapters and no earlier
        // next page is reused.
        v.promoteAdapter = null;
        v.commentAdapter = null;
        v.pages.clear();
        activity.setTitleText(title);
        // Run directly, since this already runs on the main thread.
        new WeiboDetailBinder(v, v.page.weibo, activity).run();
      }
    });
  }

  /** Loads the page again on a new thread. */
  public static void loadPage(WeiboDetailPageView v, BaseActivity activity)
  {
    // Shown on the caller's thread; HtmlLoadRunnable does the loading on a new thread.
    v.progressDialog.show();
    new Thread(new HtmlLoadRunnable(v)).start();
  }

  /** Loads the next page of the current tab's list and adds its rows (the load-more row last). */
  public static Runnable getLoadMoreTask(final WeiboDetailPageView v)
  {
    return new Runnable()
    {
      public void run()
      {
        try
        {
          final boolean promotes = v.currentTab == 1;
          final DetailItemAdapter adapter = promotes ? v.promoteAdapter : v.commentAdapter;
          // The adapter's own next page when recorded, otherwise the shared nextPage. With pages
          // holding only the comment adapter, the promotes tab falls back to nextPage.
          String page = v.pages.containsKey(adapter) ? v.pages.get(adapter) : v.nextPage;
          // The page string is parsed as an integer, so a null or non-numeric page throws and
          // lands in the catch.
          HtmlPage next = WeShopApi.loadDetailPage(v.activity, v.actionItem.zid, v.actionItem.actionId, "", v.actionItem.actionParam, Integer.parseInt(page), 0, "", "", 200, v.actionItem, true);
          final WeiboDetail.WeiboList list = promotes ? next.weibo.promotes : next.weibo.comments;
          v.handler.post(new Runnable()
          {
            public void run()
            {
              // The rows are changed only on the main thread.
              ArrayList items = adapter.items;
              // Drops the trailing HeaderItem row before appending, so that row can be added again
              // at the end.
              if (items.get(items.size() - 1) instanceof HeaderItem)
                items.remove(items.size() - 1);
              items.addAll(list.items);
              v.nextPage = list.nextPage;
              // Both the shared fallback and this adapter's entry move to the new next page.
              v.pages.put(adapter, list.nextPage);
              // A trailing row is added only while more pages remain; a null nextPage ends the
              // paging.
              if (list.nextPage != null)
                items.add(new HeaderItem(v.activity.getString(R.string.comment_loading_fail)));
              adapter.notifyDataSetChanged();
              // Measured again because the list inside the scroll view is sized to fit all its
              // rows.
              v.setListViewHeightBasedOnChildren(v.listView);
              v.progressDialog.dismiss();
            }
          });
        }
        catch (final Exception e)
        {
          // Any failure, including a bad page number, dismisses the dialog and shows the message
          // in a toast; String.valueOf shows a null message as "null".
          v.handler.post(new Runnable()
          {
            public void run()
            {
              v.progressDialog.dismiss();
              Toast.makeText(v.activity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
            }
          });
        }
      }
    };
  }
}
