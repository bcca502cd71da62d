/*
 * Supplies the rows of a menu list, one per ActionItem, each inflated from uni_menu_item with an
 * icon and a label. Types 100, 101, 102 and 105 get fixed icons, labels and click listeners for
 * home, settings, refresh and favourite. Any other item gets an icon chosen from its action id and
 * title keywords, or else loaded from its iconUrl, plus a MenuItemClickListener. The
 * package-visible menuBar and activity fields let those listeners reach the menu bar and activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
  private ArrayList items;
  String label;
  Activity activity;
  private LayoutInflater inflater;
  final BaseMenuBar menuBar;

  public MenuAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String label) {
    this.menuBar = bar;
    this.activity = activity;
    this.items = items;
    this.label = label;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem item = (ActionItem)this.items.get(position);
    // 0 means no built-in icon matched. It stays 0 if the matching below throws.
    int res = 0;
    // A null item returns convertView as it was passed in.
    if (item != null)
    {
      MenuItemHolder holder;
      // A recycled view is reused only if its tag is a MenuItemHolder. Otherwise a fresh row is
      // inflated and tagged with a new holder.
      if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof MenuItemHolder)))
      {
        holder = new MenuItemHolder(this);
        convertView = this.inflater.inflate(R.layout.uni_menu_item, null);
        holder.icon = ((ImageView)convertView.findViewById(R.id.uni_menu_icon));
        holder.label = ((TextView)convertView.findViewById(R.id.uni_menu_text));
        convertView.setTag(holder);
      }
      else
      {
        holder = (MenuItemHolder)convertView.getTag();
      }
      switch (item.type)
      {
      case 100:
        holder.icon.setBackgroundResource(R.drawable.menu_icon_homepage);
        holder.label.setText(this.menuBar.getResources().getString(R.string.menu_home));
        convertView.setOnClickListener(new MenuHomeClickListener(this));
        break;
      case 101:
        holder.icon.setBackgroundResource(R.drawable.menu_icon_settings);
        holder.label.setText(this.menuBar.getResources().getString(R.string.menu_settings));
        convertView.setOnClickListener(new MenuSettingsClickListener(this));
        break;
      case 102:
        holder.icon.setBackgroundResource(R.drawable.menu_icon_refresh);
        holder.label.setText(this.menuBar.getResources().getString(R.string.menu_refresh));
        convertView.setOnClickListener(new MenuCallbackClickListener(this));
        break;
      case 105:
        holder.icon.setBackgroundResource(R.drawable.menu_icon_favorite);
        holder.label.setText(this.menuBar.getResources().getString(R.string.menu_favorite));
        convertView.setOnClickListener(new MenuFavoriteClickListener(this));
        break;
      default:
          // Pick a built-in icon from the action id and title; 0 means load the remote icon
          try
          {
            Context context = activity;
            int zid = item.zid;
            int actionId = item.actionId;
            String title = item.title;
            // Checks run in order and the first match wins, so actionId 500 with a title holding
            // both the map and contact keywords gets the map icon. Titles holding the more or
            // about keyword get the more icon, because the final else pairs with that outer test.
            if (actionId == 401)
              res = R.drawable.menu_icon_user;
            else if (zid == 5 && actionId == 1 && title.indexOf(context.getString(R.string.menu_kw_home)) != -1)
              res = R.drawable.menu_icon_home;
            else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_kw_map)) != -1)
              res = R.drawable.menu_icon_map;
            else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_kw_contact)) != -1)
              res = R.drawable.menu_icon_contact;
            else if (actionId == 800)
              res = R.drawable.menu_icon_cart;
            else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_kw_message)) != -1)
              res = R.drawable.menu_icon_message;
            else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_kw_shop)) != -1)
              res = R.drawable.menu_icon_shop;
            else if (actionId == 500 && title.indexOf(context.getString(R.string.menu_kw_news)) != -1)
              res = R.drawable.menu_icon_news;
            else if (title.indexOf(context.getString(R.string.menu_kw_more)) == -1 && title.indexOf(context.getString(R.string.menu_kw_about)) == -1)
              if (title.indexOf(context.getString(R.string.menu_kw_photo)) != -1)
                res = R.drawable.menu_icon_photo;
              else if (title.indexOf(context.getString(R.string.menu_kw_video)) != -1)
                res = R.drawable.menu_icon_video;
              else if (title.indexOf(context.getString(R.string.menu_kw_music)) != -1)
                res = R.drawable.menu_icon_music;
              else if (actionId == 500)
                res = R.drawable.menu_icon_default;
              else
                res = 0;
            else
              res = R.drawable.menu_icon_more;
          } catch (Exception e) {
          }
	      // The built-in icon takes priority. The remote icon is fetched only when no rule matched
	      // and the item has a non-empty iconUrl.
	      if (res != 0)
	          holder.icon.setBackgroundResource(res);
	      else if (!item.iconUrl.equals(""))
	      {
	          // replace swaps every occurrence, so a URL ending "_32x32.png" becomes "_64x64.png".
	          // The result is stored back on the item, so later calls find no 32x32 left to
	          // change.
	          item.iconUrl = item.iconUrl.replace("32x32", "64x64");
	          BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
	      }
	      // An empty title keeps whatever label text the row already has.
	      if (!item.title.equals(""))
	          holder.label.setText(item.title);
	      // Every default-type row gets a MenuItemClickListener bound to its item, replacing any
	      // listener left on a reused row.
	      convertView.setOnClickListener(new MenuItemClickListener(this, item));
	  }
    }
    return convertView;
  }
}
