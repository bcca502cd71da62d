/*
 * Feeds a list of CouponInfo rows to a ListView and picks one of three row layouts for each
 * coupon. The coupon's type and logId choose the layout. Types 1 and 3 with logId 0 use
 * coupon_item, and type 2 with logId 0 uses coupon_simple_item. Any nonzero logId uses
 * coupon_detail_item, which has accept and reject buttons. Each layout has its own holder class,
 * stored as the row's tag, so a recycled row is reused only when its tag matches the layout
 * needed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.MyCouponActivity;
import cn.zhui.client3295101.R;

import java.util.ArrayList;

public final class CouponAdapter
  extends BaseAdapter
{
  /**
   * Passed to each new holder and used to load the format strings for amounts and values.
   */
  final MyCouponActivity activity;
  /**
   * A raw list whose elements getView casts to CouponInfo, so it must hold only CouponInfo
   * objects.
   */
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
    // The id is just the row index, so it changes if the list is reordered.
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CouponInfo coupon = (CouponInfo)this.coupons.get(position);
    // Types other than 1, 2 and 3 fall to default, and the passed-in convertView is returned as it
    // came.
    switch (coupon.type)
    {
    case 1: 
    case 3: 
    {
      // logId 0 takes the plain layout; any other logId takes the detail layout below.
      if (coupon.logId == 0)
      {
        CouponViewHolder holder;
        // The instanceof test is needed because rows of all three layouts share one recycler. A
        // recycled row whose tag is a different holder type is not reused, and a fresh coupon_item
        // row is inflated instead.
        if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponViewHolder)))
        {
          holder = (CouponViewHolder)convertView.getTag();
        }
        else
        {
          holder = new CouponViewHolder(this.activity);
          convertView = this.inflater.inflate(R.layout.coupon_item, null);
          holder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
          holder.titleView = ((TextView)convertView.findViewById(R.id.title));
          holder.infoView = ((TextView)convertView.findViewById(R.id.coupon_info));
          holder.amountView = ((TextView)convertView.findViewById(R.id.coupon_amount));
          holder.dateView = ((TextView)convertView.findViewById(R.id.coupon_validity));
          convertView.setTag(holder);
        }
        holder.titleView.setText(coupon.title);
        // Cleared first so a recycled row does not keep the previous coupon's detail when this
        // coupon has none.
        holder.infoView.setText("");
        if (coupon.detail != null) {
          holder.infoView.setText(coupon.detail.getText());
        }
        // The amount line shows only when a discount exists; GONE hides it so it takes no space in
        // the row.
        if (coupon.discount != null)
        {
          holder.amountView.setVisibility(View.VISIBLE);
          // coupon_amount is a format string filled with the discount amount as its one argument.
          holder.amountView.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount), new Object[] { coupon.discount.amount }));
        }
        else
        {
          holder.amountView.setVisibility(View.GONE);
        }
        // With a range, each hyphen in the start and end dates becomes a dot, and the two dates
        // are joined by a hyphen after the coupon_valid prefix. Without a range, coupon_no_limit
        // follows the prefix.
        if (coupon.hasRange) {
          holder.dateView.setText(this.context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
        } else {
          holder.dateView.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_limit));
        }
        // Type 1 gets the gift icon and type 3 the cash icon; no other type reaches this branch.
        if (coupon.type == 1) {
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_gift));
        } else if (coupon.type == 3) {
          holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_cash));
        }
        break;
      }
      // Reached for type 1 or 3 with a nonzero logId.
      CouponDetailViewHolder detailHolder;
      if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponDetailViewHolder)))
      {
        detailHolder = (CouponDetailViewHolder)convertView.getTag();
      }
      else
      {
        detailHolder = new CouponDetailViewHolder(this.activity);
        convertView = this.inflater.inflate(R.layout.coupon_detail_item, null);
        detailHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
        detailHolder.titleView = ((TextView)convertView.findViewById(R.id.title));
        detailHolder.infoView = ((TextView)convertView.findViewById(R.id.coupon_info));
        detailHolder.amountView = ((TextView)convertView.findViewById(R.id.coupon_amount));
        detailHolder.extraView = ((TextView)convertView.findViewById(R.id.coupon_note));
        detailHolder.acceptButton = ((TextView)convertView.findViewById(R.id.coupon_accept));
        detailHolder.rejectButton = ((TextView)convertView.findViewById(R.id.coupon_reject));
        detailHolder.priceTag = ((TextView)convertView.findViewById(R.id.coupon_min_amount));
        convertView.setTag(detailHolder);
      }
      // Reset because a recycled detail row may come from a type 2 coupon, which hides infoView
      // and leaves its old texts behind.
      detailHolder.infoView.setVisibility(View.VISIBLE); detailHolder.infoView.setText(""); detailHolder.extraView.setText("");
      detailHolder.titleView.setText(coupon.title);
      if (coupon.type == 1) {
        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_gift));
      } else if (coupon.type == 3) {
        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_cash));
      }
      if (coupon.detail != null) {
        detailHolder.infoView.setText(coupon.detail.getText());
      }
      // coupon_value takes two arguments, the coupon's value and then its unit.
      detailHolder.amountView.setText(String.format(this.activity.getResources().getString(R.string.coupon_value), new Object[] { coupon.value, coupon.unit }));
      // A null or empty note leaves the note line blank, as it was cleared above.
      if ((coupon.note != null) && (!coupon.note.equals(""))) {
        detailHolder.extraView.setText(coupon.note);
      }
      if (coupon.discount != null)
      {
        detailHolder.priceTag.setVisibility(View.VISIBLE);
        detailHolder.priceTag.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount), new Object[] { coupon.discount.amount }));
      }
      else
      {
        detailHolder.priceTag.setVisibility(View.GONE);
      }
      // New listeners are attached on every bind, so a recycled row's buttons act on this coupon
      // and not the one it showed before.
      detailHolder.acceptButton.setOnClickListener(new CouponAcceptClickListener(this, coupon));
      detailHolder.rejectButton.setOnClickListener(new CouponRejectClickListener(this, coupon));
      break;
    }
    case 2: 
    {
      // Type 2 also splits on logId: 0 uses the simple layout and anything else uses the detail
      // layout.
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
          convertView = this.inflater.inflate(R.layout.coupon_simple_item, null);
          simpleHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
          simpleHolder.titleView = ((TextView)convertView.findViewById(R.id.title));
          simpleHolder.textView = ((TextView)convertView.findViewById(R.id.coupon_validity));
          convertView.setTag(simpleHolder);
        }
        simpleHolder.titleView.setText(coupon.title);
        // Type 2 rows always use the discount icon, in both layouts.
        simpleHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_discount));
        if (coupon.hasRange)
        {
          // The same date text as in the plain layout, written into the simple row's single text
          // view.
          simpleHolder.textView.setText(this.context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
          break;
        }
        simpleHolder.textView.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_limit));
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
        convertView = this.inflater.inflate(R.layout.coupon_detail_item, null);
        detailHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
        detailHolder.titleView = ((TextView)convertView.findViewById(R.id.title));
        detailHolder.infoView = ((TextView)convertView.findViewById(R.id.coupon_info));
        detailHolder.amountView = ((TextView)convertView.findViewById(R.id.coupon_amount));
        detailHolder.extraView = ((TextView)convertView.findViewById(R.id.coupon_note));
        detailHolder.acceptButton = ((TextView)convertView.findViewById(R.id.coupon_accept));
        detailHolder.rejectButton = ((TextView)convertView.findViewById(R.id.coupon_reject));
        detailHolder.priceTag = ((TextView)convertView.findViewById(R.id.coupon_min_amount));
        convertView.setTag(detailHolder);
      }
      // Type 2 detail rows show no minimum-amount tag and no info line, whatever the coupon holds.
      detailHolder.priceTag.setVisibility(View.GONE);
      detailHolder.infoView.setVisibility(View.GONE);
      detailHolder.extraView.setText("");
      detailHolder.titleView.setText(coupon.title);
      detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_discount));
      if (coupon.detail != null) {
        detailHolder.infoView.setText(coupon.detail.getText());
      }
      detailHolder.amountView.setText(String.format(this.activity.getResources().getString(R.string.coupon_value), new Object[] { coupon.value, coupon.unit }));
      if ((coupon.note != null) && (!coupon.note.equals(""))) {
        detailHolder.extraView.setText(coupon.note);
      }
      // The same per-bind listeners as for types 1 and 3.
      detailHolder.acceptButton.setOnClickListener(new CouponAcceptClickListener(this, coupon));
      detailHolder.rejectButton.setOnClickListener(new CouponRejectClickListener(this, coupon));
      break;
    }
    default: 
      break;
    }
    // Returns the inflated or recycled row; only the default case leaves convertView exactly as it
    // was passed in.
    return convertView;
  }
}
