/*
 * Row 0 is built from the HomePageData as a whole, and each later row shows a pair of its entries
 * side by side. Views are built in code on first use, and their holder is kept in the tag so
 * recycled views are only refilled. Each bind attaches fresh click listeners carrying the adapter
 * and the entry shown. setData swaps the whole data set and redraws every row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.LayoutImageView;
import cn.zhui.client3295101.component.RoundImageView;
import cn.zhui.client3295101.view.WeShopPersonalCenterView;

/**
 * The personal centre's rows: the header (avatar, nickname, level and points, phone, banner),
 * then the tiles two to a row; a tile opens its action.
 */
public final class PersonalCenterAdapter extends BaseAdapter
{
  final BaseActivity activity;
  final WeShopPersonalCenterView centerView;
  private HomePageData data;

  /** Reads it from the answer. */
  public PersonalCenterAdapter(BaseActivity activity, WeShopPersonalCenterView centerView, HomePageData data)
  {
    this.activity = activity;
    this.centerView = centerView;
    this.data = data;
  }

  /** Shows data instead. */
  public void setData(HomePageData data)
  {
    this.data = data;
    notifyDataSetChanged();
  }

  /** The count. */
  public int getCount()
  {
    // One header row plus one row per pair of entries, rounded up. For example, 5 entries give 1 +
    // 3 = 4 rows, and no entries give only the header.
    return 1 + (this.data.entries.size() + 1) / 2;
  }

  /** The item. */
  public Object getItem(int position)
  {
    // A tile row reports only its first entry. For example, position 2 gives entry 2.
    return position == 0 ? this.data : this.data.entries.get((position - 1) * 2);
  }

  /** The item id. */
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public int getViewTypeCount()
  {
    return 2;
  }

  @Override
  public int getItemViewType(int position)
  {
    // Type 0 is the header and type 1 a tile row. Together with getViewTypeCount, this stops a
    // recycled header from being handed to a tile row.
    return position == 0 ? 0 : 1;
  }

  /** The view. */
  public View getView(int position, View view, ViewGroup parent)
  {
    return position == 0 ? header(view) : row(position, view);
  }

  private TextView text(LinearLayout parent)
  {
    TextView view = new TextView(this.activity);
    // setPadding takes raw pixels, not dip.
    view.setPadding(8, 8, 8, 8);
    parent.addView(view);
    return view;
  }

  private View header(View view)
  {
    PersonalCenterHeaderHolder holder;
    // The header tree is built only when no view is offered for reuse. Later binds read the holder
    // back from the tag.
    if (view == null)
    {
      LinearLayout box = new LinearLayout(this.activity);
      box.setOrientation(LinearLayout.VERTICAL);
      holder = new PersonalCenterHeaderHolder(this.centerView);
      holder.avatar = new RoundImageView(this.activity);
      int size = ContextUtil.dipToPx(this.activity, 70);
      box.addView(holder.avatar, new LinearLayout.LayoutParams(size, size));
      holder.nicknameView = text(box);
      holder.vipLayout = new LinearLayout(this.activity);
      box.addView(holder.vipLayout);
      holder.levelView = text(holder.vipLayout);
      holder.pointsView = text(holder.vipLayout);
      holder.phoneView = text(box);
      holder.bannerImage = new LayoutImageView(this.activity);
      box.addView(holder.bannerImage);
      view = box;
      view.setTag(holder);
    }
    holder = (PersonalCenterHeaderHolder)view.getTag();
    holder.nicknameView.setText(this.data.nickname);
    holder.levelView.setText(this.data.level);
    holder.pointsView.setText(this.data.points);
    holder.phoneView.setText(this.data.phone);
    // The level and points line is hidden when the level is empty. The level must be non-null
    // here.
    holder.vipLayout.setVisibility(this.data.level.length() > 0 ? View.VISIBLE : View.GONE);
    holder.bannerImage.setImages(this.activity, this.data.banners);
    int size = ContextUtil.dipToPx(this.activity, 70);
    // The avatar is requested as a square thumbnail at 70 dip, the same size as its view.
    this.activity.imageLoader.loadImage(this.activity, WeShopApi.getSquareThumbnailUrl(this.activity, this.data.avatarUrl, size), holder.avatar, size, size, null, 0);
    return view;
  }

  private View row(int position, View view)
  {
    PersonalCenterRowHolder holder;
    if (view == null)
    {
      LinearLayout row = new LinearLayout(this.activity);
      holder = new PersonalCenterRowHolder(this.centerView);
      holder.firstRowLayout = tile(row);
      // Children 0, 1 and 2 follow the order tile adds them in: icon, label, value.
      holder.firstIcon = (ImageView)holder.firstRowLayout.getChildAt(0);
      holder.firstLabel = (TextView)holder.firstRowLayout.getChildAt(1);
      holder.firstValue = (TextView)holder.firstRowLayout.getChildAt(2);
      holder.secondRowLayout = tile(row);
      holder.secondIcon = (ImageView)holder.secondRowLayout.getChildAt(0);
      holder.secondLabel = (TextView)holder.secondRowLayout.getChildAt(1);
      holder.secondValue = (TextView)holder.secondRowLayout.getChildAt(2);
      view = row;
      view.setTag(holder);
    }
    holder = (PersonalCenterRowHolder)view.getTag();
    PersonalCenterEntry first = this.data.entries.get((position - 1) * 2);
    fill(first, holder.firstIcon, holder.firstLabel, holder.firstValue);
    // A new listener is set on every bind, so a recycled row opens the entry it now shows.
    holder.firstRowLayout.setOnClickListener(new PersonalCenterFirstClickListener(this, first));
    boolean hasSecond = (position - 1) * 2 + 1 < this.data.entries.size();
    // With an odd count the last row has no second entry. For example, with 5 entries at position
    // 3, index 5 is not below 5. INVISIBLE rather than GONE keeps the first tile at half width.
    holder.secondRowLayout.setVisibility(hasSecond ? View.VISIBLE : View.INVISIBLE);
    if (hasSecond)
    {
      PersonalCenterEntry second = this.data.entries.get((position - 1) * 2 + 1);
      fill(second, holder.secondIcon, holder.secondLabel, holder.secondValue);
      holder.secondRowLayout.setOnClickListener(new PersonalCenterSecondClickListener(this, second));
    }
    return view;
  }

  private LinearLayout tile(LinearLayout row)
  {
    LinearLayout tile = new LinearLayout(this.activity);
    tile.addView(new ImageView(this.activity));
    text(tile);
    text(tile);
    // Width 0 with weight 1 splits the row evenly between the two tiles.
    row.addView(tile, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    return tile;
  }

  private void fill(PersonalCenterEntry entry, ImageView icon, TextView label, TextView value)
  {
    // A placeholder shows until the load finishes. PersonalCenterEntry always puts at least one
    // URL in images, so get(0) cannot fail.
    icon.setImageResource(R.drawable.icon_menu0);
    int size = ContextUtil.dipToPx(this.activity, 32);
    this.activity.imageLoader.loadImage(this.activity, WeShopApi.getSquareThumbnailUrl(this.activity, entry.images.get(0), size), icon, size, size, null, 0);
    label.setText(entry.title);
    value.setText(entry.value);
  }
}
