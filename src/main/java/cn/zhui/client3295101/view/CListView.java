package cn.zhui.client3295101.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionItem;
import unnamed.ActionListAdapter;
import unnamed.GoHomeClickListener;
import unnamed.ListActivityResultListener;
import unnamed.ListPage;
import unnamed.ListRefreshCallback;
import unnamed.ListScrollListener;
import unnamed.WeShopApi;

/**
 * The plain list (action type 261) with a home button: reaching the bottom loads the next page
 * behind a footer; when a screen it opened returns, it loads again from page 1.
 */
public final class CListView extends LinearLayout
{
  private final Handler handler = new Handler();
  private BaseActivity activity;
  private ActionItem source;
  private ListPage state;
  private final ArrayList entries = new ArrayList();
  private final ListView listView;
  private final TextView footerView;
  private ActionListAdapter listAdapter;
  private int page = 1;
  private int lastFirstVisible = -1;
  private boolean clearOnLoad;
  private boolean loading;

  /** An empty list; setData fills it. */
  public CListView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    Button home = new Button(context);
    home.setText(R.string.home);
    home.setOnClickListener(new GoHomeClickListener(this));
    addView(home);
    this.listView = new ListView(context);
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    this.footerView = new TextView(context);
    this.footerView.setText(R.string.loading);
    addView(this.footerView);
  }

  /** Shows the list item names and loads its first page. */
  public void setData(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.source = item;
    this.listAdapter = new ActionListAdapter(this, activity, activity.imageLoader, this.entries);
    this.listView.setAdapter(this.listAdapter);
    CListFullView.watchScroll(this.listView, new ListScrollListener(this));
    activity.setActivityResultListener(new ListActivityResultListener(this, item));
    activity.addResumeCallback(new ListRefreshCallback(this));
    new Thread(getLoadTask(this)).start();
  }

  /** Loads the current page on its thread and shows it, or the failure, on the main thread. */
  private static final class LoadTask implements Runnable
  {
    private final CListView view;

    LoadTask(CListView view)
    {
      this.view = view;
    }

    public void run()
    {
      final CListView v = this.view;
      v.loading = true;
      String error;
      try
      {
        final ListPage state = WeShopApi.loadList(v.activity, v.source, "", v.page, 0, "");
        if (state.status.success)
        {
          v.handler.post(new Runnable()
          {
            public void run()
            {
              v.state = state;
              if (v.clearOnLoad)
                v.entries.clear();
              v.entries.addAll(state.feedEntries);
              v.listAdapter.items = v.entries;
              v.listAdapter.notifyDataSetChanged();
              v.footerView.setVisibility(View.GONE);
              v.activity.applyState(state);
              v.loading = false;
            }
          });
          return;
        }
        error = state.status.message;
      }
      catch (Exception e)
      {
        error = e.getMessage();
      }
      final String message = error;
      v.handler.post(new Runnable()
      {
        public void run()
        {
          v.footerView.setVisibility(View.GONE);
          v.loading = false;
          Toast.makeText(v.activity, message, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }

  /** The activity. */
  public static BaseActivity getActivity(CListView v)
  {
    return v.activity;
  }

  /** The last page loaded. */
  public static ListPage getState(CListView v)
  {
    return v.state;
  }

  /** Loads page 1 again for activity, replacing the rows. */
  public static void reload(CListView v, BaseActivity activity)
  {
    v.page = 1;
    v.clearOnLoad = true;
    new Thread(getLoadTask(v)).start();
  }

  /** The list adapter. */
  public static ActionListAdapter getListAdapter(CListView v)
  {
    return v.listAdapter;
  }

  /** The last first visible. */
  public static int getLastFirstVisible(CListView v)
  {
    return v.lastFirstVisible;
  }

  /** Sets the last first visible. */
  public static void setLastFirstVisible(CListView v, int index)
  {
    v.lastFirstVisible = index;
  }

  /** The page. */
  public static int getPage(CListView v)
  {
    return v.page;
  }

  /** The page count. */
  public static int getPageCount(CListView v)
  {
    return v.state == null ? 1 : v.state.pageInfo.pageCount;
  }

  /** Whether loading. */
  public static boolean isLoading(CListView v)
  {
    return v.loading;
  }

  /** Whether the next page replaces the rows (true) or is appended. */
  public static void setClearOnLoad(CListView v, boolean clear)
  {
    v.clearOnLoad = clear;
  }

  /** Moves on to the next page. */
  public static void advancePage(CListView v)
  {
    v.page++;
  }

  /** The footer view. */
  public static View getFooterView(CListView v)
  {
    return v.footerView;
  }

  /** A load of the current page, to run on a new thread. */
  public static Runnable getLoadTask(CListView v)
  {
    return new LoadTask(v);
  }
}
