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
  
  public CouponAdapter(MyCouponActivity activity, Context context, ArrayList coupons)
  {
    this.activity = activity;
    this.coupons = coupons;
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }
  
  public final int getCount()
  {
    return this.coupons.size();
  }
  
  public final Object getItem(int position)
  {
    return this.coupons.get(position);
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CouponInfo coupon = (CouponInfo)this.coupons.get(position);
    switch (coupon.type)
    {
    case 1: 
    case 3: 
    {
      if (coupon.logId == 0)
      {
        CouponViewHolder holder;
        if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponViewHolder)))
        {
          holder = (CouponViewHolder)convertView.getTag();
        }
        else
        {
          holder = new CouponViewHolder(this.activity);
          convertView = this.inflater.inflate(2130903141, null);
          holder.icon = ((ImageView)convertView.findViewById(2131362050));
          holder.titleView = ((TextView)convertView.findViewById(2131362008));
          holder.infoView = ((TextView)convertView.findViewById(2131362133));
          holder.amountView = ((TextView)convertView.findViewById(2131361976));
          holder.dateView = ((TextView)convertView.findViewById(2131362132));
          convertView.setTag(holder);
        }
        holder.titleView.setText(coupon.title);
        holder.infoView.setText("");
        if (coupon.detail != null) {
          holder.infoView.setText(coupon.detail.getText());
        }
        if (coupon.discount != null)
        {
          holder.amountView.setVisibility(0);
          holder.amountView.setText(String.format(this.activity.getResources().getString(2131165670), new Object[] { coupon.discount.amount }));
        }
        else
        {
          holder.amountView.setVisibility(8);
        }
        if (coupon.hasRange) {
          holder.dateView.setText(this.context.getResources().getString(2131165669) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
        } else {
          holder.dateView.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
        }
        if (coupon.type == 1) {
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
        } else if (coupon.type == 3) {
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
        }
        break;
      }
      CouponDetailViewHolder detailHolder;
      if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponDetailViewHolder)))
      {
        detailHolder = (CouponDetailViewHolder)convertView.getTag();
      }
      else
      {
        detailHolder = new CouponDetailViewHolder(this.activity);
        convertView = this.inflater.inflate(2130903142, null);
        detailHolder.icon = ((ImageView)convertView.findViewById(2131362050));
        detailHolder.titleView = ((TextView)convertView.findViewById(2131362008));
        detailHolder.infoView = ((TextView)convertView.findViewById(2131362133));
        detailHolder.amountView = ((TextView)convertView.findViewById(2131361976));
        detailHolder.extraView = ((TextView)convertView.findViewById(2131362135));
        detailHolder.acceptButton = ((TextView)convertView.findViewById(2131362137));
        detailHolder.rejectButton = ((TextView)convertView.findViewById(2131362136));
        detailHolder.priceTag = ((TextView)convertView.findViewById(2131362134));
        convertView.setTag(detailHolder);
      }
      detailHolder.infoView.setVisibility(0); detailHolder.infoView.setText(""); detailHolder.extraView.setText("");
      detailHolder.titleView.setText(coupon.title);
      if (coupon.type == 1) {
        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
      } else if (coupon.type == 3) {
        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
      }
      if (coupon.detail != null) {
        detailHolder.infoView.setText(coupon.detail.getText());
      }
      detailHolder.amountView.setText(String.format(this.activity.getResources().getString(2131165680), new Object[] { coupon.value, coupon.unit }));
      if ((coupon.note != null) && (!coupon.note.equals(""))) {
        detailHolder.extraView.setText(coupon.note);
      }
      if (coupon.discount != null)
      {
        detailHolder.priceTag.setVisibility(0);
        detailHolder.priceTag.setText(String.format(this.activity.getResources().getString(2131165670), new Object[] { coupon.discount.amount }));
      }
      else
      {
        detailHolder.priceTag.setVisibility(8);
      }
      detailHolder.acceptButton.setOnClickListener(new CouponAcceptClickListener(this, coupon));
      detailHolder.rejectButton.setOnClickListener(new CouponRejectClickListener(this, coupon));
      break;
    }
    case 2: 
    {
      if (coupon.logId == 0)
      {
        CouponSimpleViewHolder simpleHolder;
        if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponSimpleViewHolder)))
        {
          simpleHolder = (CouponSimpleViewHolder)convertView.getTag();
        }
        else
        {
          simpleHolder = new CouponSimpleViewHolder(this.activity);
          convertView = this.inflater.inflate(2130903140, null);
          simpleHolder.icon = ((ImageView)convertView.findViewById(2131362050));
          simpleHolder.titleView = ((TextView)convertView.findViewById(2131362008));
          simpleHolder.textView = ((TextView)convertView.findViewById(2131362132));
          convertView.setTag(simpleHolder);
        }
        simpleHolder.titleView.setText(coupon.title);
        simpleHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
        if (coupon.hasRange)
        {
          simpleHolder.textView.setText(this.context.getResources().getString(2131165669) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
          break;
        }
        simpleHolder.textView.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
        break;
      }
      CouponDetailViewHolder detailHolder;
      if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponDetailViewHolder)))
      {
        detailHolder = (CouponDetailViewHolder)convertView.getTag();
      }
      else
      {
        detailHolder = new CouponDetailViewHolder(this.activity);
        convertView = this.inflater.inflate(2130903142, null);
        detailHolder.icon = ((ImageView)convertView.findViewById(2131362050));
        detailHolder.titleView = ((TextView)convertView.findViewById(2131362008));
        detailHolder.infoView = ((TextView)convertView.findViewById(2131362133));
        detailHolder.amountView = ((TextView)convertView.findViewById(2131361976));
        detailHolder.extraView = ((TextView)convertView.findViewById(2131362135));
        detailHolder.acceptButton = ((TextView)convertView.findViewById(2131362137));
        detailHolder.rejectButton = ((TextView)convertView.findViewById(2131362136));
        detailHolder.priceTag = ((TextView)convertView.findViewById(2131362134));
        convertView.setTag(detailHolder);
      }
      detailHolder.priceTag.setVisibility(8);
      detailHolder.infoView.setVisibility(8);
      detailHolder.extraView.setText("");
      detailHolder.titleView.setText(coupon.title);
      detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
      if (coupon.detail != null) {
        detailHolder.infoView.setText(coupon.detail.getText());
      }
      detailHolder.amountView.setText(String.format(this.activity.getResources().getString(2131165680), new Object[] { coupon.value, coupon.unit }));
      if ((coupon.note != null) && (!coupon.note.equals(""))) {
        detailHolder.extraView.setText(coupon.note);
      }
      detailHolder.acceptButton.setOnClickListener(new CouponAcceptClickListener(this, coupon));
      detailHolder.rejectButton.setOnClickListener(new CouponRejectClickListener(this, coupon));
      break;
    }
    default: 
      break;
    }
    return convertView;
  }
}
