/*
 * Binds OptionItem rows to the option list. Each row shows the item's label and a menu icon looked
 * up by name, and the item's type chooses which click listener the row gets. All rows share one
 * layout, so any recycled row that has a tag is reused. Binding also reads the activity's
 * shiftMenuIcons flag and sets its listView's background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.OptionListActivity;
import cn.zhui.client3295101.R;

import java.util.ArrayList;

public final class OptionListAdapter
  extends BaseAdapter
{
  final OptionListActivity activity;
  /**
   * Replaced by the constructor's list; its elements are cast to OptionItem, so it may store only
   * OptionItem objects.
   */
  ArrayList items = new ArrayList();
  private LayoutInflater layoutInflater;
  
  public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.items = items;
    this.layoutInflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  public final long getItemId(int position)
  {
    // The id is the item's type, not its position, so two rows of the same type share an id.
    return ((OptionItem)this.items.get(position)).type;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    OptionItem item = (OptionItem)this.items.get(position);
    // A null element binds nothing and returns convertView as it was passed in.
    if (item != null)
    {
      OptionViewHolder holder;
      // The tag needs no type check, since every row here uses option_item.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (OptionViewHolder)convertView.getTag();
      }
      else
      {
        holder = new OptionViewHolder(this);
        convertView = this.layoutInflater.inflate(R.layout.option_item, null);
        holder.label = ((TextView)convertView.findViewById(R.id.label));
        holder.icon = ((ImageView)convertView.findViewById(R.id.icon));
        convertView.setTag(holder);
      }
      holder.label.setText(item.label);
      if (this.activity.shiftMenuIcons)
      {
        // After the first row the icon numbers are shifted up by one
        switch (position)
        {
        // Row 0 keeps icon_menu0, while rows 1 to 5 use icon_menu2 to icon_menu6; row 3, for
        // example, shows icon_menu4.
        case 0: 
          holder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + position));
          break;
        case 1: 
          holder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 2: 
          holder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 3: 
          holder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 4: 
          holder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 5: 
          holder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        // Rows past 5 get no setImageResource call in this mode.
        default: 
          break;
        }
      }
      else
      {
        // Without the shift the name is icon_menu plus the position, so row 2 shows icon_menu2.
        holder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + position));
      }
      // Types 1 to 7 each get their own listener class, all built with this adapter; any other
      // type sets no click listener.
      switch (item.type)
      {
      case 1: 
        convertView.setOnClickListener(new OpenSettingsClickListener(this));
        break;
      case 2: 
        convertView.setOnClickListener(new AccountOptionClickListener(this));
        break;
      case 3: 
        convertView.setOnClickListener(new HelpOptionClickListener(this));
        break;
      case 4: 
        convertView.setOnClickListener(new AboutOptionClickListener(this));
        break;
      case 5: 
        convertView.setOnClickListener(new UpdateClickListener(this));
        break;
      case 6: 
        convertView.setOnClickListener(new ShareOptionClickListener(this));
        break;
      case 7: 
        convertView.setOnClickListener(new LogoutOptionClickListener(this));
        break;
      default: 
        break;
      }
      // Every bound row gets a touch listener that carries its position, whatever its type.
      convertView.setOnTouchListener(new OptionTouchListener(this, position));
      // Runs for each bound row and sets the same background on the whole list each time.
      this.activity.listView.setBackgroundResource(R.drawable.option_list_background);
    }
    return convertView;
  }
}
