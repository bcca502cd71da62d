/*
 * Feeds a list view with the rows of an order detail. Each OrderDetailItem with a commodityId
 * becomes a product row, and any other item becomes a summary row filled from the order's fee and
 * total. Each layout keeps its looked-up views in a holder set as the view's tag. Product rows
 * load their icon through the activity's image loader and get up to two action buttons. Those
 * buttons, like the row itself, get listeners built from this adapter and the item.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	private OrderDetailData detail;

	public OrderDetailAdapter(WeShopOrderDetailPage page,
			BaseActivity activity, OrderDetailData detail) {
		this.activity = activity;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater) activity
				.getSystemService("layout_inflater"));
		this.detail = detail;
	}

	@Override
	public final int getCount() {
		// Counts summary entries too, since they sit in the same items list as the products.
		return detail.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return detail.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an id stays tied to an item only while the list is
		// unchanged.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		OrderDetailItem item = detail.items
				.get(position);

		if (item != null) {
			// rows with a commodity use the item layout, the others show the order summary
			if (item.commodityId != null) {
				OrderItemHolder itemHolder;
				// Both row layouts share one recycling pool. A summary view handed back for a
				// product position fails this check and is inflated anew rather than cast.
				if ((convertView == null) || !(convertView.getTag() instanceof OrderItemHolder)) {
					itemHolder = new OrderItemHolder(this);
					// Inflated with no parent, so the layout params of the XML root are not
					// applied.
					convertView = inflater.inflate(R.layout.order_detail_item, null);
					itemHolder.iconView = ((ImageView) convertView
							.findViewById(R.id.wshopordersubmititem_commdity_icon));
					itemHolder.shopNameView = ((TextView) convertView
							.findViewById(R.id.wshoporderdetailitem_belongshop_name));
					itemHolder.nameView = ((TextView) convertView
							.findViewById(R.id.wshoporderdetailitem_commodity_name));
					itemHolder.specificationView = ((TextView) convertView
							.findViewById(R.id.wshoporderdetailitem_specification_value));
					itemHolder.amountView = ((TextView) convertView
							.findViewById(R.id.wshoporderdetailitem_amount_value));
					itemHolder.quantityView = ((TextView) convertView
							.findViewById(R.id.wshoporderdetailitem_quantity_value));
					itemHolder.leftActionView = ((TextView) convertView
							.findViewById(R.id.wshoporderdetailitem_action_left_btn));
					itemHolder.rightActionView = ((TextView) convertView
							.findViewById(R.id.wshoporderdetailitem_action_right_btn));
					convertView.setTag(itemHolder);
				} else {
					itemHolder = (OrderItemHolder) convertView.getTag();
				}
				// Runs on every bind, reused rows included, so the icon always follows the current
				// item.
				this.activity
						.imageLoader
						.loadImage(this.activity,
								WeShopApi.getImageUrl(this.activity,
										item.iconPath, 0),
								itemHolder.iconView, 0, 0, null, 0);
				// A null or empty shop name hides the label. The else branch makes it visible
				// again on a reused row that had hidden it.
				if ((item.shopName == null)
						|| (item.shopName.equals(""))) {
					itemHolder.shopNameView.setVisibility(View.GONE);
				} else {
					itemHolder.shopNameView.setVisibility(View.VISIBLE);
					itemHolder.shopNameView.setText(item.shopName);
				}
				itemHolder.nameView.setText(item.name);
				itemHolder.specificationView.setText(item.specification);
				itemHolder.amountView.setText(item.amount.getText());
				// The quantity is appended right after the order_item_action string. For example,
				// quantity 2 gives that string followed by "2".
				itemHolder.quantityView.setText(this.activity
						.getString(R.string.order_item_action)
						+ item.quantity);
				// Buttons map to actions by index: the first action drives the left button and the
				// second the right one. A missing or null entry hides its button, and a null list
				// hides both.
				if (item.actions != null) {
					if ((item.actions.size() > 0)
							&& (item.actions.get(0) != null)) {
						itemHolder.leftActionView.setVisibility(View.VISIBLE);
						itemHolder.leftActionView
								.setText(item.actions
										.get(0).title);
						// Type 244 or 245 gets the primary background with red text, and any other
						// type gets the normal background with white text. Both branches set the
						// style, so a reused button never keeps the previous row's look.
						if ((item.actions.get(0).type == 244)
								|| (item.actions.get(0).type == 245)) {
							itemHolder
									.leftActionView
									.setBackgroundResource(R.drawable.order_button_primary);
							itemHolder.leftActionView
									.setTextColor(this.activity.getResources()
											.getColor(R.color.primary_text_red));
						} else {
							itemHolder
									.leftActionView
									.setBackgroundResource(R.drawable.order_button_normal);
							itemHolder.leftActionView.setTextColor(Color.WHITE);
						}
						// A new listener is set on each bind, so a recycled button acts on the
						// current item.
						itemHolder.leftActionView
								.setOnClickListener(new OrderItemLeftActionListener(this,
										item));
					} else {
						itemHolder.leftActionView.setVisibility(View.GONE);
					}
					if ((item.actions.size() > 1)
							&& (item.actions.get(1) != null)) {
						itemHolder.rightActionView.setVisibility(View.VISIBLE);
						itemHolder.rightActionView
								.setText(item.actions
										.get(1).title);
						if ((item.actions.get(1).type == 244)
								|| (item.actions.get(1).type == 245)) {
							itemHolder
									.rightActionView
									.setBackgroundResource(R.drawable.order_button_primary);
							itemHolder.rightActionView
									.setTextColor(this.activity.getResources()
											.getColor(R.color.primary_text_red));
						} else {
							itemHolder
									.rightActionView
									.setBackgroundResource(R.drawable.order_button_normal);
							itemHolder.rightActionView.setTextColor(Color.WHITE);
						}
						itemHolder.rightActionView
								.setOnClickListener(new OrderItemRightActionListener(this,
										item));
					} else {
						itemHolder.rightActionView.setVisibility(View.GONE);
					}
				} else {
					itemHolder.leftActionView.setVisibility(View.GONE);
					itemHolder.rightActionView.setVisibility(View.GONE);
				}
				// The whole row's listener is also replaced on each bind.
				convertView.setOnClickListener(new OrderItemClickListener(this, item));
			} else {
				OrderSummaryHolder summaryHolder;
				if ((convertView == null) || !(convertView.getTag() instanceof OrderSummaryHolder)) {
					summaryHolder = new OrderSummaryHolder(this);
					convertView = inflater.inflate(R.layout.order_detail_summary, null);
					summaryHolder.priceView = ((TextView) convertView
							.findViewById(R.id.wshop_order_detail_summary_price_value));
					summaryHolder.freightView = ((TextView) convertView
							.findViewById(R.id.wshop_order_detail_summary_freight_value));
					summaryHolder.privilegeView = ((TextView) convertView
							.findViewById(R.id.wshop_order_detail_summary_privilege_value));
					summaryHolder.totalView = ((TextView) convertView
							.findViewById(R.id.wshop_order_detail_summary_total_value));
					summaryHolder.orderTotalView = ((TextView) convertView
							.findViewById(R.id.wshop_order_detail_summary_order_total));
					convertView.setTag(summaryHolder);
				} else {
					summaryHolder = (OrderSummaryHolder) convertView.getTag();
				}
				// These values come from the shared detail, not from the item, so every summary
				// row shows the same fees and totals.
				summaryHolder.priceView.setText(detail.fee.price);
				summaryHolder.freightView.setText(detail.fee.freight);
				summaryHolder.privilegeView.setText(detail.fee.privilege);
				summaryHolder.totalView.setText(detail.total.value);
				summaryHolder.orderTotalView.setText(detail.total.orderTotal);
			}
		}
		return convertView;
	}
}
