package cn.zhui.client3295101.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionItem;
import unnamed.ChoiceDialogListener;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.ListPage;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.TagListAdapter;

/**
 * The picture grid (action type 21): a strip of tag tabs over a grid of square cells, pictures
 * or entries. A picture tap loads its children in place; an entry tap opens its action; a tag
 * tap reloads with that tag.
 */
public final class CListGridView extends LinearLayout
{
  private final Handler handler = new Handler();
  private BaseActivity activity;
  private ActionItem requestParams;
  private String queryOption = "";
  private ListPage pageData;
  private final ArrayList feedEntries = new ArrayList();
  private final ArrayList imageItems = new ArrayList();
  private final GridView gridView;
  private final LinearLayout tagStrip;
  private LoadingDialog progressDialog;
  private int page = 1;
  private int selectedTab;
  private int cellSize;
  private boolean clearPending;
  private boolean loading;
  private boolean firstLoad = true;

  /** An empty grid; setData fills it. */
  public CListGridView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.tagStrip = new LinearLayout(context);
    addView(this.tagStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    this.gridView = new GridView(context);
    this.gridView.setNumColumns(3);
    addView(this.gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /** Shows the list item names and loads its first page. */
  public void setData(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.requestParams = item;
    this.cellSize = activity.screenWidth / 3;
    this.progressDialog = LoadingDialog.create(activity);
    this.progressDialog.show();
    new Thread(getLoadTask(this)).start();
  }

  /** Builds the tag strip for the tab actions. */
  public void showHeader(ArrayList tabs)
  {
    this.tagStrip.removeAllViews();
    TagListAdapter adapter = new TagListAdapter(this, tabs);
    for (int i = 0; i < adapter.getCount(); i++)
      this.tagStrip.addView(adapter.getView(i, null, this.tagStrip), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
  }

  /** Rebuilds the tag strip for tabs. */
  public static void updateHeader(CListGridView v, ArrayList tabs)
  {
    v.showHeader(tabs);
  }

  /** Shows a failed load: its actions, then retry unless the status disables it. */
  public void showLoadError(Activity context, LoadResult result)
  {
    this.loading = false;
    this.progressDialog.dismiss();
    int count = result.actions.size();
    CharSequence[] items = new CharSequence[result.retryDisabled ? count : count + 1];
    for (int i = 0; i < count; i++)
      items[i] = result.actions.get(i).title;
    if (!result.retryDisabled)
      items[count] = context.getString(R.string.retry);
    new AlertDialog.Builder(context).setTitle(result.message).setItems(items, new ChoiceDialogListener(this, result, context, items)).show();
  }

  /** The activity. */
  public static BaseActivity getActivity(CListGridView v)
  {
    return v.activity;
  }

  /** The FeedEntry items of all loaded pages. */
  public static ArrayList getFeedEntries(CListGridView v)
  {
    return v.feedEntries;
  }

  /** The ImageItem items of all loaded pages. */
  public static ArrayList getImageItems(CListGridView v)
  {
    return v.imageItems;
  }

  /** A cell's side in pixels. */
  public static int getCellSize(CListGridView v)
  {
    return v.cellSize;
  }

  /** The grid view. */
  public static GridView getGridView(CListGridView v)
  {
    return v.gridView;
  }

  /** The handler. */
  public static Handler getHandler(CListGridView v)
  {
    return v.handler;
  }

  /** Called on the load thread: merges the loaded page on the main thread. */
  public static void postRefresh(CListGridView v)
  {
    v.handler.post(new GridRefreshTask(v));
  }

  /** A load of the current page, to run on a new thread. */
  public static Runnable getLoadTask(CListGridView v)
  {
    return new GridLoadTask(v);
  }

  /** The page. */
  public static int getPage(CListGridView v)
  {
    return v.page;
  }

  /** Sets the page. */
  public static void setPage(CListGridView v, int page)
  {
    v.page = page;
  }

  /** The page data. */
  public static ListPage getPageData(CListGridView v)
  {
    return v.pageData;
  }

  /** Sets the page data. */
  public static void setPageData(CListGridView v, ListPage pageData)
  {
    v.pageData = pageData;
  }

  /** The progress dialog. */
  public static LoadingDialog getProgressDialog(CListGridView v)
  {
    return v.progressDialog;
  }

  /** The action the pages load: the list's, the selected tag's, or a picture's children. */
  public static ActionItem getRequestParams(CListGridView v)
  {
    return v.requestParams;
  }

  /** The query option. */
  public static String getQueryOption(CListGridView v)
  {
    return v.queryOption;
  }

  /** The selected tab. */
  public static int getSelectedTab(CListGridView v)
  {
    return v.selectedTab;
  }

  /** Makes tab the action the pages load. */
  public static void setSelectedAction(CListGridView v, ActionItem tab)
  {
    v.selectedTab = v.pageData.tabs.indexOf(tab);
    v.requestParams = tab;
  }

  /** Loads page 1 of the selected tag, replacing what is shown. */
  public static void reloadTab(CListGridView v)
  {
    v.page = 1;
    v.clearPending = true;
    v.progressDialog.show();
    new Thread(getLoadTask(v)).start();
  }

  /** Whether clear pending. */
  public static boolean isClearPending(CListGridView v)
  {
    return v.clearPending;
  }

  /** Sets the clear pending. */
  public static void setClearPending(CListGridView v, boolean clearPending)
  {
    v.clearPending = clearPending;
  }

  /** Sets the first load. */
  public static void setFirstLoad(CListGridView v, boolean firstLoad)
  {
    v.firstLoad = firstLoad;
  }

  /** Sets the loading. */
  public static void setLoading(CListGridView v, boolean loading)
  {
    v.loading = loading;
  }
}
