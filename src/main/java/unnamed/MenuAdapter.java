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

/**
 * Binds menu entries. Four fixed menu types get built-in icons and actions, and every other entry
 * gets its icon from its ids and name.
 */
public final class MenuAdapter extends BaseAdapter {
  private ArrayList items;
  String label;
  Activity activity;
  private LayoutInflater inflater;
  final BaseMenuBar menuBar;

  public MenuAdapter(BaseMenuBar bar, Activity paramActivity, ArrayList paramArrayList, String paramString) {
    this.menuBar = bar;
    this.activity = paramActivity;
    this.items = paramArrayList;
    this.label = paramString;
    this.inflater = ((LayoutInflater)paramActivity.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids are not stable across changes to the list.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    int res = 0;
    // For a null item the recycled view is returned untouched.
    if (localActionItem != null)
    {
      MenuItemHolder localHolder;
      // A recycled view is reused only if it carries a MenuItemHolder tag. Anything else is
      // inflated fresh.
      if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof MenuItemHolder)))
      {
        localHolder = new MenuItemHolder(this);
        paramView = this.inflater.inflate(2130903111, null);
        localHolder.icon = ((ImageView)paramView.findViewById(R.id.uni_menu_icon));
        localHolder.label = ((TextView)paramView.findViewById(R.id.uni_menu_text));
        paramView.setTag(localHolder);
      }
      else
      {
        localHolder = (MenuItemHolder)paramView.getTag();
      }
      // Types 100, 101, 102 and 105 use fixed icons, labels and listeners, and ignore the item's
      // own name and icon.
      switch (localActionItem.type)
      {
      case 100:
        localHolder.icon.setBackgroundResource(2130837617);
        localHolder.label.setText(this.menuBar.getResources().getString(2131165266));
        paramView.setOnClickListener(new MenuHomeClickListener(this));
        break;
      case 101:
        localHolder.icon.setBackgroundResource(2130837619);
        localHolder.label.setText(this.menuBar.getResources().getString(2131165242));
        paramView.setOnClickListener(new MenuSettingsClickListener(this));
        break;
      case 102:
        localHolder.icon.setBackgroundResource(2130837622);
        localHolder.label.setText(this.menuBar.getResources().getString(2131165241));
        paramView.setOnClickListener(new MenuCallbackClickListener(this));
        break;
      case 105:
        localHolder.icon.setBackgroundResource(2130837625);
        localHolder.label.setText(this.menuBar.getResources().getString(2131165342));
        paramView.setOnClickListener(new MenuFavoriteClickListener(this));
        break;
      default:
          // Pick a built-in icon from the action id and title; 0 means load the remote icon
          try
          {
            Context mContext = activity;
            int i = localActionItem.zid;
            int j = localActionItem.actionId;
            String s = localActionItem.title;
            // The order of the checks decides the icon. Action 401 and 800 win over any name
            // match, and the name tests only run when the earlier id tests fail.
            if (j == 401)
              res = 2130837612;
            else if (i == 5 && j == 1 && s.indexOf(mContext.getString(2131165239)) != -1)
              res = 2130837601;
            else if (j == 500 && s.indexOf(mContext.getString(2131165324)) != -1)
              res = 2130837630;
            else if (j == 500 && s.indexOf(mContext.getString(2131165240)) != -1)
              res = 2130837615;
            else if (j == 800)
              res = 2130837613;
            else if (j == 500 && s.indexOf(mContext.getString(2131165325)) != -1)
              res = 2130837624;
            else if (j == 500 && s.indexOf(mContext.getString(2131165227)) != -1)
              res = 2130837623;
            else if (j == 500 && s.indexOf(mContext.getString(2131165230)) != -1)
              res = 2130837616;
            else if (s.indexOf(mContext.getString(2131165231)) == -1 && s.indexOf(mContext.getString(2131165232)) == -1)
              if (s.indexOf(mContext.getString(2131165233)) != -1)
                res = 2130837620;
              else if (s.indexOf(mContext.getString(2131165234)) != -1)
                res = 2130837632;
              else if (s.indexOf(mContext.getString(2131165235)) != -1)
                res = 2130837631;
              else if (j == 500)
                res = 2130837634;
              else
                res = 0;
            else
              res = 2130837610;
          } catch (Exception localException) {
          }
	      // If an exception was thrown before res was assigned, res stays 0 and the remote icon is
	      // used.
	      if (res != 0)
	          localHolder.icon.setBackgroundResource(res);
	      else if (!localActionItem.iconUrl.equals(""))
	      {
	          // This rewrites the item's own URL. Calling it again leaves it unchanged, because
	          // "32x32" no longer appears.
	          localActionItem.iconUrl = localActionItem.iconUrl.replace("32x32", "64x64");
	          // The icon is requested at 128x128.
	          BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, localActionItem.iconUrl, localHolder.icon, null, 128, 128, null, 0);
	      }
	      // An empty name keeps whatever label the row already shows.
	      if (!localActionItem.title.equals(""))
	          localHolder.label.setText(localActionItem.title);
	      // A new listener is attached on every bind, so a recycled row never keeps the previous
	      // item's click target.
	      paramView.setOnClickListener(new MenuItemClickListener(this, localActionItem));
	  }
    }
    return paramView;
  }
}
