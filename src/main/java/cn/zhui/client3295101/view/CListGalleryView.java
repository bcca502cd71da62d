package cn.zhui.client3295101.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionItem;
import unnamed.GalleryChoiceDialogListener;
import unnamed.GalleryHandler;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryTextAdapter;
import unnamed.GalleryUpdateTask;
import unnamed.ListPage;
import unnamed.LoadResult;
import unnamed.LoadingDialog;

/**
 * The big-picture gallery (action type 20): a tab strip over a Gallery of entries (photo or
 * commodity cards) or pictures. Selecting the last loaded item loads the next page; a picture
 * tap loads its children; a tab tap reloads with that tab.
 */
public final class CListGalleryView extends LinearLayout
{
  /** Runs the update and the dialogs the load thread posts. */
  public final GalleryHandler handler = new GalleryHandler(this);
  private BaseActivity activity;
  private ActionItem actionItem;
  private String extraParam = "";
  private ListPage state;
  private final ArrayList entries = new ArrayList();
  private final ArrayList images = new ArrayList();
  private final Gallery gallery;
  private final LinearLayout tabStrip;
  private LoadingDialog loadingDialog;
  private int page = 1;
  private int selectedIndex;
  private int itemWidth;
  private boolean clearing;
  private boolean loading;
  private boolean firstLoad = true;

  /** An empty gallery; setData fills it. */
  public CListGalleryView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.tabStrip = new LinearLayout(context);
    addView(this.tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    this.gallery = new Gallery(context);
    addView(this.gallery, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /** Shows the list item names and loads its first page. */
  public void setData(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.actionItem = item;
    this.itemWidth = activity.screenWidth * 3 / 4;
    this.gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, this.state));
    activity.addResumeCallback(new GalleryRefreshCallback(this));
    this.loadingDialog = LoadingDialog.create(activity);
    this.loadingDialog.show();
    new Thread(getLoadTask(this)).start();
  }

  /** Builds the tab strip for tabs. */
  public void initTabs(ArrayList tabs)
  {
    this.tabStrip.removeAllViews();
    GalleryTextAdapter adapter = new GalleryTextAdapter(this, tabs);
    for (int i = 0; i < adapter.getCount(); i++)
      this.tabStrip.addView(adapter.getView(i, null, this.tabStrip), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
  }

  /** Rebuilds the tab strip for tabs. */
  public static void updateTabs(CListGalleryView v, ArrayList tabs)
  {
    v.initTabs(tabs);
  }

  /** Shows a failed load: its actions, then retry unless the status disables it. */
  public void showResultDialog(Activity context, LoadResult result)
  {
    this.loading = false;
    int count = result.actions.size();
    CharSequence[] items = new CharSequence[result.retryDisabled ? count : count + 1];
    for (int i = 0; i < count; i++)
      items[i] = result.actions.get(i).title;
    if (!result.retryDisabled)
      items[count] = context.getString(R.string.retry);
    new AlertDialog.Builder(context).setTitle(result.message).setItems(items, new GalleryChoiceDialogListener(this, result, context, items)).show();
  }

  /** The activity. */
  public static BaseActivity getActivity(CListGalleryView v)
  {
    return v.activity;
  }

  /** The action the pages load: the list's, or the selected tab's. */
  public static ActionItem getActionItem(CListGalleryView v)
  {
    return v.actionItem;
  }

  /** The extra param. */
  public static String getExtraParam(CListGalleryView v)
  {
    return v.extraParam;
  }

  /** The state. */
  public static ListPage getState(CListGalleryView v)
  {
    return v.state;
  }

  /** Sets the state. */
  public static void setState(CListGalleryView v, ListPage state)
  {
    v.state = state;
  }

  /** The FeedEntry items of all loaded pages. */
  public static ArrayList getEntries(CListGalleryView v)
  {
    return v.entries;
  }

  /** The ImageItem items of all loaded pages. */
  public static ArrayList getImages(CListGalleryView v)
  {
    return v.images;
  }

  /** The gallery. */
  public static Gallery getGallery(CListGalleryView v)
  {
    return v.gallery;
  }

  /** The item width. */
  public static int getItemWidth(CListGalleryView v)
  {
    return v.itemWidth;
  }

  /** The item height. */
  public static int getItemHeight(CListGalleryView v)
  {
    return v.itemWidth;
  }

  /** A load of the current page, to run on a new thread. */
  public static Runnable getLoadTask(CListGalleryView v)
  {
    return new GalleryLoadTask(v);
  }

  /** The loading dialog. */
  public static LoadingDialog getLoadingDialog(CListGalleryView v)
  {
    return v.loadingDialog;
  }

  /** Sets the loading dialog. */
  public static void setLoadingDialog(CListGalleryView v, LoadingDialog dialog)
  {
    v.loadingDialog = dialog;
  }

  /** The page. */
  public static int getPage(CListGalleryView v)
  {
    return v.page;
  }

  /** Sets the page. */
  public static void setPage(CListGalleryView v, int page)
  {
    v.page = page;
  }

  /** Moves on to the next page. */
  public static void nextPage(CListGalleryView v)
  {
    v.page++;
  }

  /** The page count. */
  public static int getPageCount(CListGalleryView v)
  {
    return v.state == null ? 1 : v.state.pageInfo.pageCount;
  }

  /** The selected index. */
  public static int getSelectedIndex(CListGalleryView v)
  {
    return v.selectedIndex;
  }

  /** Makes tab the action the pages load. */
  public static void setSelectedAction(CListGalleryView v, ActionItem tab)
  {
    v.selectedIndex = v.state.tabs.indexOf(tab);
    v.actionItem = tab;
  }

  /** Loads page 1 again, replacing what is shown. */
  public static void reload(CListGalleryView v)
  {
    v.page = 1;
    v.clearing = true;
    v.loadingDialog.show();
    new Thread(getLoadTask(v)).start();
  }

  /** Whether clearing. */
  public static boolean isClearing(CListGalleryView v)
  {
    return v.clearing;
  }

  /** Sets the clearing. */
  public static void setClearing(CListGalleryView v, boolean clearing)
  {
    v.clearing = clearing;
  }

  /** Whether loading. */
  public static boolean isLoading(CListGalleryView v)
  {
    return v.loading;
  }

  /** Sets the loading. */
  public static void setLoading(CListGalleryView v, boolean loading)
  {
    v.loading = loading;
  }

  /** Sets the first load. */
  public static void setFirstLoad(CListGalleryView v, boolean firstLoad)
  {
    v.firstLoad = firstLoad;
  }

  /** Called on the load thread: merges the loaded page on the main thread. */
  public static void onDataLoaded(CListGalleryView v)
  {
    v.handler.post(new GalleryUpdateTask(v));
  }
}
