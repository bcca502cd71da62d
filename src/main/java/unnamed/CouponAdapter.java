package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.MyCouponActivity;

import java.util.ArrayList;

public final class CouponAdapter
  extends BaseAdapter
{
  final MyCouponActivity activity;
  private ArrayList coupons;
  private Context context;
  private LayoutInflater inflater;
  
  public CouponAdapter(MyCouponActivity paramMyCouponActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramMyCouponActivity;
    this.coupons = paramArrayList;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(this.context);
  }
  
  public final int getCount()
  {
    return this.coupons.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.coupons.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CouponInfo localCouponInfo = (CouponInfo)this.coupons.get(paramInt);
    switch (localCouponInfo.type)
    {
    case 1: 
    case 3: 
    {
      if (localCouponInfo.logId == 0)
      {
        CouponViewHolder localCouponViewHolder;
        if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponViewHolder)))
        {
          localCouponViewHolder = (CouponViewHolder)paramView.getTag();
        }
        else
        {
          localCouponViewHolder = new CouponViewHolder(this.activity);
          paramView = this.inflater.inflate(2130903141, null);
          localCouponViewHolder.icon = ((ImageView)paramView.findViewById(2131362050));
          localCouponViewHolder.titleView = ((TextView)paramView.findViewById(2131362008));
          localCouponViewHolder.infoView = ((TextView)paramView.findViewById(2131362133));
          localCouponViewHolder.amountView = ((TextView)paramView.findViewById(2131361976));
          localCouponViewHolder.dateView = ((TextView)paramView.findViewById(2131362132));
          paramView.setTag(localCouponViewHolder);
        }
        localCouponViewHolder.titleView.setText(localCouponInfo.title);
        localCouponViewHolder.infoView.setText("");
        if (localCouponInfo.detail != null) {
          localCouponViewHolder.infoView.setText(localCouponInfo.detail.getText());
        }
        if (localCouponInfo.discount != null)
        {
          localCouponViewHolder.amountView.setVisibility(0);
          localCouponViewHolder.amountView.setText(String.format(this.activity.getResources().getString(2131165670), new Object[] { localCouponInfo.discount.amount }));
        }
        else
        {
          localCouponViewHolder.amountView.setVisibility(8);
        }
        if (localCouponInfo.hasRange) {
          localCouponViewHolder.dateView.setText(this.context.getResources().getString(2131165669) + localCouponInfo.startDate.replace("-", ".") + "-" + localCouponInfo.endDate.replace("-", "."));
        } else {
          localCouponViewHolder.dateView.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
        }
        if (localCouponInfo.type == 1) {
          localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
        } else if (localCouponInfo.type == 3) {
          localCouponViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
        }
        break;
      }
      CouponDetailViewHolder localCouponDetailViewHolder;
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponDetailViewHolder)))
      {
        localCouponDetailViewHolder = (CouponDetailViewHolder)paramView.getTag();
      }
      else
      {
        localCouponDetailViewHolder = new CouponDetailViewHolder(this.activity);
        paramView = this.inflater.inflate(2130903142, null);
        localCouponDetailViewHolder.icon = ((ImageView)paramView.findViewById(2131362050));
        localCouponDetailViewHolder.titleView = ((TextView)paramView.findViewById(2131362008));
        localCouponDetailViewHolder.infoView = ((TextView)paramView.findViewById(2131362133));
        localCouponDetailViewHolder.amountView = ((TextView)paramView.findViewById(2131361976));
        localCouponDetailViewHolder.extraView = ((TextView)paramView.findViewById(2131362135));
        localCouponDetailViewHolder.acceptButton = ((TextView)paramView.findViewById(2131362137));
        localCouponDetailViewHolder.rejectButton = ((TextView)paramView.findViewById(2131362136));
        localCouponDetailViewHolder.priceTag = ((TextView)paramView.findViewById(2131362134));
        paramView.setTag(localCouponDetailViewHolder);
      }
      localCouponDetailViewHolder.infoView.setVisibility(0); localCouponDetailViewHolder.infoView.setText(""); localCouponDetailViewHolder.extraView.setText("");
      localCouponDetailViewHolder.titleView.setText(localCouponInfo.title);
      if (localCouponInfo.type == 1) {
        localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
      } else if (localCouponInfo.type == 3) {
        localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
      }
      if (localCouponInfo.detail != null) {
        localCouponDetailViewHolder.infoView.setText(localCouponInfo.detail.getText());
      }
      localCouponDetailViewHolder.amountView.setText(String.format(this.activity.getResources().getString(2131165680), new Object[] { localCouponInfo.value, localCouponInfo.unit }));
      if ((localCouponInfo.note != null) && (!localCouponInfo.note.equals(""))) {
        localCouponDetailViewHolder.extraView.setText(localCouponInfo.note);
      }
      if (localCouponInfo.discount != null)
      {
        localCouponDetailViewHolder.priceTag.setVisibility(0);
        localCouponDetailViewHolder.priceTag.setText(String.format(this.activity.getResources().getString(2131165670), new Object[] { localCouponInfo.discount.amount }));
      }
      else
      {
        localCouponDetailViewHolder.priceTag.setVisibility(8);
      }
      localCouponDetailViewHolder.acceptButton.setOnClickListener(new CouponAcceptClickListener(this, localCouponInfo));
      localCouponDetailViewHolder.rejectButton.setOnClickListener(new CouponRejectClickListener(this, localCouponInfo));
      break;
    }
    case 2: 
    {
      if (localCouponInfo.logId == 0)
      {
        CouponSimpleViewHolder localCouponSimpleViewHolder;
        if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponSimpleViewHolder)))
        {
          localCouponSimpleViewHolder = (CouponSimpleViewHolder)paramView.getTag();
        }
        else
        {
          localCouponSimpleViewHolder = new CouponSimpleViewHolder(this.activity);
          paramView = this.inflater.inflate(2130903140, null);
          localCouponSimpleViewHolder.icon = ((ImageView)paramView.findViewById(2131362050));
          localCouponSimpleViewHolder.titleView = ((TextView)paramView.findViewById(2131362008));
          localCouponSimpleViewHolder.textView = ((TextView)paramView.findViewById(2131362132));
          paramView.setTag(localCouponSimpleViewHolder);
        }
        localCouponSimpleViewHolder.titleView.setText(localCouponInfo.title);
        localCouponSimpleViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
        if (localCouponInfo.hasRange)
        {
          localCouponSimpleViewHolder.textView.setText(this.context.getResources().getString(2131165669) + localCouponInfo.startDate.replace("-", ".") + "-" + localCouponInfo.endDate.replace("-", "."));
          break;
        }
        localCouponSimpleViewHolder.textView.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
        break;
      }
      CouponDetailViewHolder localCouponDetailViewHolder;
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponDetailViewHolder)))
      {
        localCouponDetailViewHolder = (CouponDetailViewHolder)paramView.getTag();
      }
      else
      {
        localCouponDetailViewHolder = new CouponDetailViewHolder(this.activity);
        paramView = this.inflater.inflate(2130903142, null);
        localCouponDetailViewHolder.icon = ((ImageView)paramView.findViewById(2131362050));
        localCouponDetailViewHolder.titleView = ((TextView)paramView.findViewById(2131362008));
        localCouponDetailViewHolder.infoView = ((TextView)paramView.findViewById(2131362133));
        localCouponDetailViewHolder.amountView = ((TextView)paramView.findViewById(2131361976));
        localCouponDetailViewHolder.extraView = ((TextView)paramView.findViewById(2131362135));
        localCouponDetailViewHolder.acceptButton = ((TextView)paramView.findViewById(2131362137));
        localCouponDetailViewHolder.rejectButton = ((TextView)paramView.findViewById(2131362136));
        localCouponDetailViewHolder.priceTag = ((TextView)paramView.findViewById(2131362134));
        paramView.setTag(localCouponDetailViewHolder);
      }
      localCouponDetailViewHolder.priceTag.setVisibility(8);
      localCouponDetailViewHolder.infoView.setVisibility(8);
      localCouponDetailViewHolder.extraView.setText("");
      localCouponDetailViewHolder.titleView.setText(localCouponInfo.title);
      localCouponDetailViewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
      if (localCouponInfo.detail != null) {
        localCouponDetailViewHolder.infoView.setText(localCouponInfo.detail.getText());
      }
      localCouponDetailViewHolder.amountView.setText(String.format(this.activity.getResources().getString(2131165680), new Object[] { localCouponInfo.value, localCouponInfo.unit }));
      if ((localCouponInfo.note != null) && (!localCouponInfo.note.equals(""))) {
        localCouponDetailViewHolder.extraView.setText(localCouponInfo.note);
      }
      localCouponDetailViewHolder.acceptButton.setOnClickListener(new CouponAcceptClickListener(this, localCouponInfo));
      localCouponDetailViewHolder.rejectButton.setOnClickListener(new CouponRejectClickListener(this, localCouponInfo));
      break;
    }
    default: 
      break;
    }
    return paramView;
  }
}
