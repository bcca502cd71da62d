package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.OptionListActivity;

import java.util.ArrayList;

public final class OptionListAdapter
  extends BaseAdapter
{
  final OptionListActivity activity;
  ArrayList items = new ArrayList();
  private LayoutInflater layoutInflater;
  
  public OptionListAdapter(OptionListActivity paramOptionListActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramOptionListActivity;
    this.items = paramArrayList;
    this.layoutInflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return ((OptionItem)this.items.get(paramInt)).type;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    OptionItem localOptionItem = (OptionItem)this.items.get(paramInt);
    if (localOptionItem != null)
    {
      OptionViewHolder localOptionViewHolder;
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localOptionViewHolder = (OptionViewHolder)paramView.getTag();
      }
      else
      {
        localOptionViewHolder = new OptionViewHolder(this);
        paramView = this.layoutInflater.inflate(2130903148, null);
        localOptionViewHolder.label = ((TextView)paramView.findViewById(2131361877));
        localOptionViewHolder.icon = ((ImageView)paramView.findViewById(2131361868));
        paramView.setTag(localOptionViewHolder);
      }
      localOptionViewHolder.label.setText(localOptionItem.label);
      if (this.activity.shiftMenuIcons)
      {
        // After the first row the icon numbers are shifted up by one
        switch (paramInt)
        {
        case 0: 
          localOptionViewHolder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + paramInt));
          break;
        case 1: 
          localOptionViewHolder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + (paramInt + 1)));
          break;
        case 2: 
          localOptionViewHolder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + (paramInt + 1)));
          break;
        case 3: 
          localOptionViewHolder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + (paramInt + 1)));
          break;
        case 4: 
          localOptionViewHolder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + (paramInt + 1)));
          break;
        case 5: 
          localOptionViewHolder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + (paramInt + 1)));
          break;
        default: 
          break;
        }
      }
      else
      {
        localOptionViewHolder.icon.setImageResource(ContextUtil.drawableId(this.activity, "icon_menu" + paramInt));
      }
      switch (localOptionItem.type)
      {
      case 1: 
        paramView.setOnClickListener(new OpenSettingsClickListener(this));
        break;
      case 2: 
        paramView.setOnClickListener(new AccountOptionClickListener(this));
        break;
      case 3: 
        paramView.setOnClickListener(new HelpOptionClickListener(this));
        break;
      case 4: 
        paramView.setOnClickListener(new AboutOptionClickListener(this));
        break;
      case 5: 
        paramView.setOnClickListener(new UpdateClickListener(this));
        break;
      case 6: 
        paramView.setOnClickListener(new ShareOptionClickListener(this));
        break;
      case 7: 
        paramView.setOnClickListener(new LogoutOptionClickListener(this));
        break;
      default: 
        break;
      }
      paramView.setOnTouchListener(new OptionTouchListener(this, paramInt));
      this.activity.listView.setBackgroundResource(2130837825);
    }
    return paramView;
  }
}
