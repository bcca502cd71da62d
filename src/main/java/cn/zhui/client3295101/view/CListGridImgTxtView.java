package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.FeedEntry;
import unnamed.FullGridScrollListener;
import unnamed.GridReloadCallback;
import unnamed.GridRetryCallback;
import unnamed.ListPage;
import unnamed.LoadingDialog;
import unnamed.WeShopApi;

/**
 * The image-and-text grid (action type 23): two columns of entry cards; reaching the bottom loads
 * the next page behind a loading dialog; a failed load offers retry.
 */
public final class CListGridImgTxtView extends FrameLayout
{
  private final Handler handler = new Handler();
  private BaseActivity activity;
  private ActionItem source;
  private final ArrayList entries = new ArrayList();
  private final GridView gridView;
  private GridAdapter gridAdapter;
  private LoadingDialog loadingDialog;
  private int page = 1;
  private int pageCount = 1;
  private int lastVisibleIndex = -1;
  private boolean clearOnLoad;
  private boolean loading;

  /** An empty grid; setData fills it. */
  public CListGridImgTxtView(Context context)
  {
    super(context);
    this.gridView = new GridView(context);
    this.gridView.setNumColumns(2);
    this.gridView.setOnScrollListener(new FullGridScrollListener(this));
    addView(this.gridView);
  }

  /** Shows the list item names and loads its first page. */
  public void setData(BaseActivity activity, ActionItem item)
  {
    this.activity = activity;
    this.source = item;
    this.gridAdapter = new GridAdapter(activity);
    this.gridView.setAdapter(this.gridAdapter);
    activity.addResumeCallback(new GridReloadCallback(this));
    this.loadingDialog = LoadingDialog.create(activity);
    retryLoad(this);
  }

  /** The grid's cards: an entry's picture and title; a tap opens its default action. */
  public static final class GridAdapter extends BaseAdapter
  {
    private final BaseActivity activity;
    private ArrayList items = new ArrayList();

    GridAdapter(BaseActivity activity)
    {
      this.activity = activity;
    }

    /** Shows entries. */
    public void update(ArrayList entries)
    {
      this.items = entries;
      notifyDataSetChanged();
    }

    /** The count. */
    public int getCount()
    {
      return this.items.size();
    }

    /** The item. */
    public Object getItem(int position)
    {
      return this.items.get(position);
    }

    /** The item id. */
    public long getItemId(int position)
    {
      return position;
    }

    /** The view. */
    public View getView(int position, View convertView, ViewGroup parent)
    {
      final FeedEntry entry = (FeedEntry)this.items.get(position);
      LinearLayout cell = new LinearLayout(this.activity);
      cell.setOrientation(LinearLayout.VERTICAL);
      ImageView image = new ImageView(this.activity);
      int size = this.activity.screenWidth / 2;
      cell.addView(image, size, size * 3 / 4);
      this.activity.imageLoader.loadImage(this.activity, WeShopApi.getImageUrl(this.activity, entry.imageUrl, size, 0), image, this.activity.defaultImage, size, 0, null, 0);
      TextView title = new TextView(this.activity);
      title.setText(Html.fromHtml(entry.title));
      cell.addView(title);
      cell.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          ActionDispatcher.dispatch(GridAdapter.this.activity, entry.defaultAction(), null);
        }
      });
      return cell;
    }
  }

  /** Loads the current page on its thread and shows it, or the failure, on the main thread. */
  private static final class LoadTask implements Runnable
  {
    private final CListGridImgTxtView view;

    LoadTask(CListGridImgTxtView view)
    {
      this.view = view;
    }

    public void run()
    {
      final CListGridImgTxtView v = this.view;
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
              if (v.clearOnLoad)
                v.entries.clear();
              v.entries.addAll(state.feedEntries);
              v.pageCount = state.pageInfo.pageCount;
              v.gridAdapter.update(v.entries);
              v.activity.applyState(state);
              v.loadingDialog.dismiss();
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
          v.loadingDialog.dismiss();
          v.loading = false;
          new AlertDialog.Builder(v.activity).setTitle(R.string.dialog).setMessage(message).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener()
          {
            public void onClick(DialogInterface dialog, int which)
            {
              new GridRetryCallback(v).retry();
            }
          }).setNegativeButton(R.string.cancel, null).show();
        }
      });
    }
  }

  /** The grid adapter. */
  public static GridAdapter getGridAdapter(CListGridImgTxtView v)
  {
    return v.gridAdapter;
  }

  /** The entries of all loaded pages. */
  public static ArrayList getGridData(CListGridImgTxtView v)
  {
    return v.entries;
  }

  /** Loads the current page again behind the loading dialog. */
  public static void retryLoad(CListGridImgTxtView v)
  {
    v.loadingDialog.show();
    new Thread(getLoadTask(v)).start();
  }

  /** The last visible index. */
  public static int getLastVisibleIndex(CListGridImgTxtView v)
  {
    return v.lastVisibleIndex;
  }

  /** Sets the last visible index. */
  public static void setLastVisibleIndex(CListGridImgTxtView v, int index)
  {
    v.lastVisibleIndex = index;
  }

  /** The page. */
  public static int getPage(CListGridImgTxtView v)
  {
    return v.page;
  }

  /** The page count. */
  public static int getPageCount(CListGridImgTxtView v)
  {
    return v.pageCount;
  }

  /** Whether loading. */
  public static boolean isLoading(CListGridImgTxtView v)
  {
    return v.loading;
  }

  /** Sets the clear on load. */
  public static void setClearOnLoad(CListGridImgTxtView v, boolean clear)
  {
    v.clearOnLoad = clear;
  }

  /** Moves on to the next page. */
  public static void nextPage(CListGridImgTxtView v)
  {
    v.page++;
  }

  /** The loading dialog. */
  public static LoadingDialog getLoadingDialog(CListGridImgTxtView v)
  {
    return v.loadingDialog;
  }

  /** A load of the current page, to run on a new thread. */
  public static Runnable getLoadTask(CListGridImgTxtView v)
  {
    return new LoadTask(v);
  }
}
