package cn.zhui.client3295101.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.component.XListView;
import unnamed.ActionItem;
import unnamed.AdapterHelper;
import unnamed.ContentAdapter;
import unnamed.CouponListResult;
import unnamed.Loadable;
import unnamed.MListLoadTask;
import unnamed.MListReloadTask;
import unnamed.MListUpdateTask;

/**
 * The paged entry list (icon, title, price; 20 per page) that CouponListTask shows: the first
 * page comes with the screen, the list's footer loads the next; a row tap opens the entry's
 * action.
 */
public final class MListView extends FrameLayout
{
  private final Handler handler = new Handler();
  private final XListView listView;
  private final AdapterHelper adapterHelper = new AdapterHelper();
  private BaseActivity activity;
  private ActionItem actionItem;
  private CouponListResult result;
  private List items = new ArrayList();
  private ContentAdapter adapter;
  private int currentPage = 1;
  private int pageCount = 1;

  public MListView(Context context)
  {
    super(context);
    this.listView = new XListView(context);
    this.listView.setLoadMoreListener(new Loadable()
    {
      public void onLoad()
      {
        MListView.this.currentPage++;
        MListView.this.handler.post(new MListReloadTask(MListView.this));
      }
    });
    addView(this.listView);
  }

  /** Shows result, the first page of item's list. */
  public void setData(BaseActivity activity, ActionItem item, CouponListResult result)
  {
    this.activity = activity;
    this.actionItem = item;
    this.result = result;
    if (result.pageInfo != null)
    {
      this.currentPage = result.pageInfo.currentPage;
      this.pageCount = result.pageInfo.pageCount;
    }
    new MListUpdateTask(this).run();
    this.listView.stopLoadMore(this.currentPage < this.pageCount);
  }

  public static BaseActivity getActivity(MListView v)
  {
    return v.activity;
  }

  public static ActionItem getActionItem(MListView v)
  {
    return v.actionItem;
  }

  public static int getCurrentPage(MListView v)
  {
    return v.currentPage;
  }

  public static void setCurrentPage(MListView v, int page)
  {
    v.currentPage = page;
  }

  public static int getPageCount(MListView v)
  {
    return v.pageCount;
  }

  public static void setPageCount(MListView v, int count)
  {
    v.pageCount = count;
  }

  /** The last page loaded. */
  public static CouponListResult getResult(MListView v)
  {
    return v.result;
  }

  public static void setResult(MListView v, CouponListResult result)
  {
    v.result = result;
  }

  public static Handler getHandler(MListView v)
  {
    return v.handler;
  }

  /** Called on the load thread: shows the loaded page on the main thread. */
  public static void postUpdate(final MListView v)
  {
    v.handler.post(new Runnable()
    {
      public void run()
      {
        new MListUpdateTask(v).run();
        v.listView.stopLoadMore(!v.listView.allLoaded);
      }
    });
  }

  /** Called on the load thread when a page failed: the list is as before that page's load. */
  public static void postFailure(final MListView v)
  {
    v.handler.post(new Runnable()
    {
      public void run()
      {
        v.currentPage--;
        v.listView.stopLoadMore(true);
      }
    });
  }

  public static XListView getListView(MListView v)
  {
    return v.listView;
  }

  /** The entries of all loaded pages. */
  public static List getItems(MListView v)
  {
    return v.items;
  }

  public static void setItems(MListView v, List items)
  {
    v.items = items;
  }

  public static ContentAdapter getAdapter(MListView v)
  {
    return v.adapter;
  }

  public static void setAdapter(MListView v, ContentAdapter adapter)
  {
    v.adapter = adapter;
  }

  public static AdapterHelper getAdapterHelper(MListView v)
  {
    return v.adapterHelper;
  }

  /** Loads the current page on a new thread. */
  public static void startLoad(MListView v)
  {
    new Thread(new MListLoadTask(v)).start();
  }
}
