package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.FullViewLoadMoreCallback;
import unnamed.FullViewLoadTask;
import unnamed.FullViewReloadCallback;
import unnamed.FullViewScrollListener;
import unnamed.FullViewUpdateTask;
import unnamed.ImageLoader;
import unnamed.ListPage;
import unnamed.LoadResult;
import unnamed.ScrollCallback;

/**
 * The full-width list (action type 22) of entries or pictures; reaching the bottom loads the next
 * page behind a footer.
 */
public final class CListFullView extends LinearLayout
{
  private final Handler handler = new Handler();
  private BaseActivity activity;
  private ActionItem source;
  private String extraParam = "";
  private ListPage listPage;
  private final ArrayList entryList = new ArrayList();
  private final ArrayList imageList = new ArrayList();
  private final ListView listView;
  private final TextView footerView;
  private int page = 1;
  private int lastVisibleIndex = -1;
  private boolean clearOnLoad;
  private boolean loading;
  private boolean firstLoad = true;

  /** An empty list; setData fills it. */
  public CListFullView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.listView = new ListView(context);
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    this.footerView = new TextView(context);
    this.footerView.setText(R.string.loading);
    this.footerView.setVisibility(View.GONE);
    addView(this.footerView);
  }

  /** Shows the list item names and loads its first page. */
  public void setData(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.source = item;
    watchScroll(this.listView, new FullViewScrollListener(this));
    activity.addResumeCallback(new FullViewReloadCallback(this));
    final FullViewLoadMoreCallback loadMore = new FullViewLoadMoreCallback(this);
    this.footerView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        if (!CListFullView.this.loading)
          loadMore.retry();
      }
    });
    this.footerView.setVisibility(View.VISIBLE);
    retryLoad(this);
  }

  /** Hands list's scroll positions to callback. */
  static void watchScroll(AbsListView list, final ScrollCallback callback)
  {
    list.setOnScrollListener(new AbsListView.OnScrollListener()
    {
      public void onScrollStateChanged(AbsListView view, int state)
      {
      }

      public void onScroll(AbsListView view, int first, int visible, int total)
      {
        callback.onScroll(first, visible, total);
      }
    });
  }

  /** Shows a failed load: its actions, then retry unless the status disables it. */
  public void showStatus(final LoadResult status)
  {
    this.loading = false;
    this.footerView.setVisibility(View.GONE);
    if (status.actions.isEmpty() && status.retryDisabled)
      return;
    final int count = status.actions.size();
    CharSequence[] items = new CharSequence[status.retryDisabled ? count : count + 1];
    for (int i = 0; i < count; i++)
      items[i] = status.actions.get(i).title;
    if (!status.retryDisabled)
      items[count] = this.activity.getString(R.string.retry);
    new AlertDialog.Builder(this.activity).setTitle(status.message).setItems(items, new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        if (which < count)
          ActionDispatcher.dispatch(CListFullView.this.activity, status.actions.get(which), null);
        else
          retryLoad(CListFullView.this);
      }
    }).show();
  }

  /** The host activity. */
  public static BaseActivity getHostActivity(CListFullView v)
  {
    return v.activity;
  }

  /** The source. */
  public static ActionItem getSource(CListFullView v)
  {
    return v.source;
  }

  /** The extra param. */
  public static String getExtraParam(CListFullView v)
  {
    return v.extraParam;
  }

  /** The list page. */
  public static ListPage getListPage(CListFullView v)
  {
    return v.listPage;
  }

  /** Sets the list page. */
  public static void setListPage(CListFullView v, ListPage page)
  {
    v.listPage = page;
  }

  /** The entry list. */
  public static ArrayList getEntryList(CListFullView v)
  {
    return v.entryList;
  }

  /** The image list. */
  public static ArrayList getImageList(CListFullView v)
  {
    return v.imageList;
  }

  /** The image loader. */
  public static ImageLoader getImageLoader(CListFullView v)
  {
    return v.activity.imageLoader;
  }

  /** The list view. */
  public static ListView getListView(CListFullView v)
  {
    return v.listView;
  }

  /** The footer view. */
  public static View getFooterView(CListFullView v)
  {
    return v.footerView;
  }

  /** The handler. */
  public static Handler getHandler(CListFullView v)
  {
    return v.handler;
  }

  /** A load of the current page, to run on a new thread. */
  public static Runnable getLoadTask(CListFullView v)
  {
    return new FullViewLoadTask(v);
  }

  /** The page. */
  public static int getPage(CListFullView v)
  {
    return v.page;
  }

  /** The page count. */
  public static int getPageCount(CListFullView v)
  {
    return v.listPage == null ? 1 : v.listPage.pageInfo.pageCount;
  }

  /** Moves on to the next page. */
  public static void nextPage(CListFullView v)
  {
    v.page++;
  }

  /** The last visible index. */
  public static int getLastVisibleIndex(CListFullView v)
  {
    return v.lastVisibleIndex;
  }

  /** Sets the last visible index. */
  public static void setLastVisibleIndex(CListFullView v, int index)
  {
    v.lastVisibleIndex = index;
  }

  /** Whether clear on load. */
  public static boolean isClearOnLoad(CListFullView v)
  {
    return v.clearOnLoad;
  }

  /** Sets the clear on load. */
  public static void setClearOnLoad(CListFullView v, boolean clear)
  {
    v.clearOnLoad = clear;
  }

  /** Whether loading. */
  public static boolean isLoading(CListFullView v)
  {
    return v.loading;
  }

  /** Sets the loading. */
  public static void setLoading(CListFullView v, boolean loading)
  {
    v.loading = loading;
  }

  /** Sets the first load. */
  public static void setFirstLoad(CListFullView v, boolean firstLoad)
  {
    v.firstLoad = firstLoad;
  }

  /** Called on the load thread: merges the loaded page on the main thread. */
  public static void showResult(CListFullView v)
  {
    v.handler.post(new FullViewUpdateTask(v));
  }

  /** Redraws the rows after a merge. */
  public static void refreshList(CListFullView v)
  {
    if (v.listView.getAdapter() instanceof BaseAdapter)
      ((BaseAdapter)v.listView.getAdapter()).notifyDataSetChanged();
  }

  /** Loads the current page again, behind the footer. */
  public static void retryLoad(CListFullView v)
  {
    v.footerView.setVisibility(View.VISIBLE);
    new Thread(getLoadTask(v)).start();
  }
}
