/*
 * Builds each friend-dynamic row in code rather than from a layout. getView creates a vertical
 * LinearLayout only when there is no row to reuse, keeps its child views in a holder set as the
 * row's tag, and refills them from the Dynamic at that position on every call. Rows are of two
 * view types, decided by whether the post has images, so a reused row carries the holder class
 * that matches its type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.component.LayoutImageView;
import cn.zhui.client3295101.component.RoundImageView;
import cn.zhui.client3295101.view.WeShopFriendDynamicView;

/**
 * The rows of friend dynamics: avatar, nickname, time, text, then the images (or the post's
 * state when it has none) and the likes; a tap opens the friend's home page.
 */
public final class FriendDynamicAdapter extends BaseAdapter
{
  private final BaseActivity activity;
  private final WeShopFriendDynamicView view;
  private final ArrayList<FriendDynamicResult.Dynamic> items;

  /** Reads it from the answer. */
  public FriendDynamicAdapter(BaseActivity activity, WeShopFriendDynamicView view, ArrayList<FriendDynamicResult.Dynamic> items)
  {
    this.activity = activity;
    this.view = view;
    this.items = items;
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

  @Override
  public int getViewTypeCount()
  {
    // Two kinds of row: 0 for posts with images (FriendDynamicHolder with a LayoutImageView), 1
    // for posts without (FriendDynamicSimpleHolder with a status line).
    return 2;
  }

  @Override
  public int getItemViewType(int position)
  {
    // Must agree with the simple test in getView, because the list hands back only a row built for
    // the same type, which keeps the holder casts below from failing.
    return this.items.get(position).images.isEmpty() ? 1 : 0;
  }

  /**
   * Appends a padded TextView as parent's last child, so the order of calls sets the order on
   * screen.
   */
  private TextView text(LinearLayout parent)
  {
    TextView text = new TextView(this.activity);
    text.setPadding(8, 4, 8, 4);
    parent.addView(text);
    return text;
  }

  /** The view. */
  public View getView(int position, View row, ViewGroup parent)
  {
    final FriendDynamicResult.Dynamic dynamic = this.items.get(position);
    boolean simple = dynamic.images.isEmpty();
    // The order of addView calls gives avatar, icon, nickname, time and content, then the status
    // line or the images, then the like and comment boxes.
    if (row == null)
    {
      LinearLayout box = new LinearLayout(this.activity);
      box.setOrientation(LinearLayout.VERTICAL);
      RoundImageView avatar = new RoundImageView(this.activity);
      // The avatar is a 40 dp square converted to pixels, and the same size is asked of the
      // thumbnail below.
      int size = ContextUtil.dipToPx(this.activity, 40);
      box.addView(avatar, new LinearLayout.LayoutParams(size, size));
      ImageView icon = new ImageView(this.activity);
      box.addView(icon);
      TextView nickname = text(box);
      TextView time = text(box);
      TextView content = text(box);
      LinearLayout like = new LinearLayout(this.activity);
      LinearLayout comment = new LinearLayout(this.activity);
      if (simple)
      {
        FriendDynamicSimpleHolder h = new FriendDynamicSimpleHolder(this.view);
        h.avatar = avatar; h.icon = icon; h.nickname = nickname; h.time = time; h.content = content;
        h.status = text(box);
        box.addView(like); box.addView(comment);
        h.praiseCount = text(like); h.likeLayout = like; h.commentLayout = comment;
        box.setTag(h);
      }
      else
      {
        FriendDynamicHolder h = new FriendDynamicHolder(this.view);
        h.avatar = avatar; h.icon = icon; h.nickname = nickname; h.time = time; h.content = content;
        h.images = new LayoutImageView(this.activity);
        box.addView(h.images);
        box.addView(like); box.addView(comment);
        h.praiseCount = text(like); h.likeLayout = like; h.commentLayout = comment;
        box.setTag(h);
      }
      row = box;
    }
    // From here the row, new or reused, is refilled from this position's dynamic.
    RoundImageView avatar;
    if (simple)
    {
      FriendDynamicSimpleHolder h = (FriendDynamicSimpleHolder)row.getTag();
      avatar = h.avatar;
      h.nickname.setText(dynamic.nickname); h.time.setText(dynamic.time); h.content.setText(dynamic.content);
      h.status.setText(dynamic.state);
      // praiseCount is an int joined after a heart, so 12 shows as "♥ 12".
      h.praiseCount.setText("♥ " + dynamic.praiseCount);
    }
    else
    {
      FriendDynamicHolder h = (FriendDynamicHolder)row.getTag();
      avatar = h.avatar;
      h.nickname.setText(dynamic.nickname); h.time.setText(dynamic.time); h.content.setText(dynamic.content);
      h.images.setImages(this.activity, dynamic.images);
      h.praiseCount.setText("♥ " + dynamic.praiseCount);
    }
    int size = ContextUtil.dipToPx(this.activity, 40);
    // Requests a square thumbnail of the avatar's pixel size, so the image matches the view built
    // above.
    this.activity.imageLoader.loadImage(this.activity, WeShopApi.getSquareThumbnailUrl(this.activity, dynamic.avatarUrl, size), avatar, size, size, null, 0);
    // A new listener is set on every bind, so a tap uses this position's dynamic and not the one
    // the row was first built for.
    row.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        ActionItem home = new ActionItem();
        home.type = 200009;
        // Carries the friend's uid as a query part: uid 42 gives "&hpUid=42".
        home.actionParam = "&hpUid=" + dynamic.uid;
        ActionDispatcher.dispatch(activity, home, null);
      }
    });
    return row;
  }
}
