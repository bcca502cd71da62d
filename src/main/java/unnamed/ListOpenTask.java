package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListFullView;
import cn.zhui.client3295101.view.CListGMapView;
import cn.zhui.client3295101.view.CListGalleryView;
import cn.zhui.client3295101.view.CListGridImgTxtView;
import cn.zhui.client3295101.view.CListGridView;
import cn.zhui.client3295101.view.CListMapView;
import cn.zhui.client3295101.view.CListView;
import cn.zhui.client3295101.view.CShakeView;

/**
 * Opens a content list screen (action types 20 gallery, 21 picture grid, 22 full list, 23
 * image-and-text grid, 25 map, 26 Google map, 27 shake, 261 plain list): starts BaseActivity with
 * the action, whose list view then loads its own pages. Mode 1 starts it for result 60234, so a
 * plain list that opened it reloads when it returns.
 */
public final class ListOpenTask
{
  private final Context context;
  private final ActionItem item;
  private final int mode;
  private final InnerItem innerItem;

  /** Opens item from context; mode 1 starts it for a result. */
  public ListOpenTask(Context context, ActionItem item, int mode, InnerItem innerItem)
  {
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.innerItem = innerItem;
  }

  /** Starts the screen. */
  public void run()
  {
    Intent intent = new Intent(this.context, BaseActivity.class);
    intent.putExtra("ActionItem", this.item);
    intent.putExtra("ZID", this.item.zid);
    intent.putExtra("ActionID", this.item.actionId);
    intent.putExtra("SourceID", this.item.sourceId);
    intent.putExtra("ActionParam", this.item.actionParam);
    intent.putExtra("InnerItem", this.innerItem);
    if (!this.item.keepHistory)
      intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    if (this.mode == 1 && this.context instanceof Activity)
      ((Activity)this.context).startActivityForResult(intent, 60234);
    else
      this.context.startActivity(intent);
  }

  /** The list view for the action's type, loading its first page; null for other types. */
  public static View createView(BaseActivity activity, ActionItem item)
  {
    switch (item.type)
    {
    case 20:
      CListGalleryView gallery = new CListGalleryView(activity);
      activity.setTitleBar(item.title, refreshButton(activity, new GalleryRefreshButtonCallback(gallery)));
      gallery.setData(activity, item);
      return gallery;
    case 21:
      CListGridView grid = new CListGridView(activity);
      grid.setData(activity, item);
      return titled(activity, item, grid);
    case 22:
      CListFullView full = new CListFullView(activity);
      full.setData(activity, item);
      return titled(activity, item, full);
    case 23:
      CListGridImgTxtView imageText = new CListGridImgTxtView(activity);
      imageText.setData(activity, item);
      return titled(activity, item, imageText);
    case 25:
      CListMapView map = new CListMapView(activity);
      map.setData(activity, item);
      return titled(activity, item, map);
    case 26:
      CListGMapView googleMap = new CListGMapView(activity);
      googleMap.setData(activity, item);
      return titled(activity, item, googleMap);
    case 27:
      CShakeView shake = new CShakeView(activity);
      shake.setData(activity, item);
      return titled(activity, item, shake);
    case 261:
      CListView list = new CListView(activity);
      activity.setTitleBar(item.title, refreshButton(activity, new ListRefreshButtonCallback(list)));
      list.setData(activity, item);
      return list;
    default:
      return null;
    }
  }

  /** Shows the action's title, if any, over view. */
  private static View titled(BaseActivity activity, ActionItem item, View view)
  {
    if (item.title.length() > 0)
      activity.setTitleText(item.title);
    return view;
  }

  /** A title bar button that asks listener to load the list (or page) again. */
  public static View refreshButton(BaseActivity activity, final LoadListener listener)
  {
    Button button = new Button(activity);
    button.setText(R.string.refresh);
    button.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        listener.retry();
      }
    });
    return button;
  }
}
