package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopOrderDetailPage;

/**
 * Backs the order detail list with detail.items. Summary rows read the order-wide fee and total,
 * not their own entry.
 */
public final class OrderDetailAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	private OrderDetailData detail;

	public OrderDetailAdapter(WeShopOrderDetailPage weshoporderdetailpage,
			BaseActivity paramBaseActivity, OrderDetailData paramOrderDetailData) {
		this.activity = paramBaseActivity;
		this.inflater = ((LayoutInflater) paramBaseActivity
				.getSystemService("layout_inflater"));
		this.detail = paramOrderDetailData;
	}

	@Override
	public final int getCount() {
		// detail.items must be non-null. An empty list shows no rows.
		return detail.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return detail.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// The position doubles as the id, so ids change when entries are added or removed.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		OrderDetailItem localOrderDetailItem = (OrderDetailItem) detail.items
				.get(paramInt);

		// For a null entry the passed view is returned unchanged.
		if (localOrderDetailItem != null) {
			// rows with a commodity use the item layout, the others show the order summary
			if (localOrderDetailItem.commodityId != null) {
				OrderItemHolder itemholder;
				// A recycled view is reused only when it carries a holder tag. Without one, a
				// fresh row is inflated and its views are looked up again.
				if ((paramView == null) || !(paramView.getTag() instanceof OrderItemHolder)) {
					itemholder = new OrderItemHolder(this);
					paramView = inflater.inflate(2130903209, null);
					itemholder.iconView = ((ImageView) paramView
							.findViewById(R.id.wshopordersubmititem_commdity_icon));
					itemholder.shopNameView = ((TextView) paramView
							.findViewById(R.id.wshoporderdetailitem_belongshop_name));
					itemholder.nameView = ((TextView) paramView
							.findViewById(R.id.wshoporderdetailitem_commodity_name));
					itemholder.specificationView = ((TextView) paramView
							.findViewById(R.id.wshoporderdetailitem_specification_value));
					itemholder.amountView = ((TextView) paramView
							.findViewById(R.id.wshoporderdetailitem_amount_value));
					itemholder.quantityView = ((TextView) paramView
							.findViewById(R.id.wshoporderdetailitem_quantity_value));
					itemholder.leftActionView = ((TextView) paramView
							.findViewById(R.id.wshoporderdetailitem_action_left_btn));
					itemholder.rightActionView = ((TextView) paramView
							.findViewById(R.id.wshoporderdetailitem_action_right_btn));
					paramView.setTag(itemholder);
				} else {
					itemholder = (OrderItemHolder) paramView.getTag();
				}
				// The icon path is turned into a full image URL before loading, and the loader
				// binds it to the holder's icon view.
				this.activity
						.imageLoader
						.loadImage(this.activity,
								WeShopApi.getImageUrl(this.activity,
										localOrderDetailItem.iconPath, 0),
								itemholder.iconView, 0, 0, null, 0);
				// A null or empty shop name hides the label, so a recycled row never keeps the
				// previous shop's name.
				if ((localOrderDetailItem.shopName == null)
						|| (localOrderDetailItem.shopName.equals(""))) {
					itemholder.shopNameView.setVisibility(8);
				} else {
					itemholder.shopNameView.setVisibility(0);
					itemholder.shopNameView.setText(localOrderDetailItem.shopName);
				}
				itemholder.nameView.setText(localOrderDetailItem.name);
				itemholder.specificationView.setText(localOrderDetailItem.specification);
				itemholder.amountView.setText(localOrderDetailItem.amount.getText());
				// The label is the resource prefix with the quantity appended; quantity 3 gives
				// the prefix followed by "3".
				itemholder.quantityView.setText(this.activity
						.getString(2131165553)
						+ localOrderDetailItem.quantity);
				// The first action fills the left button and the second fills the right. A missing
				// or null entry hides its button, and a null list hides both.
				if (localOrderDetailItem.actions != null) {
					if ((localOrderDetailItem.actions.size() > 0)
							&& (localOrderDetailItem.actions.get(0) != null)) {
						itemholder.leftActionView.setVisibility(0);
						itemholder.leftActionView
								.setText(((ActionItem) localOrderDetailItem.actions
										.get(0)).title);
						// Types 244 and 245 get one background and a resource colour. Every other
						// type gets the other background with white text.
						if ((((ActionItem) localOrderDetailItem.actions.get(0)).type == 244)
								|| (((ActionItem) localOrderDetailItem.actions.get(0)).type == 245)) {
							itemholder
									.leftActionView
									.setBackgroundResource(2130837549);
							itemholder.leftActionView
									.setTextColor(this.activity.getResources()
											.getColor(2131230817));
						} else {
							itemholder
									.leftActionView
									.setBackgroundResource(2130837565);
							itemholder.leftActionView.setTextColor(-1);
						}
						// A new listener is attached on every bind, so a click acts on this row's
						// entry and not on one from a recycled view.
						itemholder.leftActionView
								.setOnClickListener(new OrderItemLeftActionListener(this,
										localOrderDetailItem));
					} else {
						itemholder.leftActionView.setVisibility(8);
					}
					if ((localOrderDetailItem.actions.size() > 1)
							&& (localOrderDetailItem.actions.get(1) != null)) {
						itemholder.rightActionView.setVisibility(0);
						itemholder.rightActionView
								.setText(((ActionItem) localOrderDetailItem.actions
										.get(1)).title);
						if ((((ActionItem) localOrderDetailItem.actions.get(1)).type == 244)
								|| (((ActionItem) localOrderDetailItem.actions.get(1)).type == 245)) {
							itemholder
									.rightActionView
									.setBackgroundResource(2130837549);
							itemholder.rightActionView
									.setTextColor(this.activity.getResources()
											.getColor(2131230817));
						} else {
							itemholder
									.rightActionView
									.setBackgroundResource(2130837565);
							itemholder.rightActionView.setTextColor(-1);
						}
						itemholder.rightActionView
								.setOnClickListener(new OrderItemRightActionListener(this,
										localOrderDetailItem));
					} else {
						itemholder.rightActionView.setVisibility(8);
					}
				} else {
					itemholder.leftActionView.setVisibility(8);
					itemholder.rightActionView.setVisibility(8);
				}
				// The whole row gets its own click listener, separate from the two action buttons.
				paramView.setOnClickListener(new OrderItemClickListener(this, localOrderDetailItem));
			} else {
				OrderSummaryHolder osh;
				if ((paramView == null) || !(paramView.getTag() instanceof OrderSummaryHolder)) {
					osh = new OrderSummaryHolder(this);
					paramView = inflater.inflate(2130903210, null);
					osh.priceView = ((TextView) paramView
							.findViewById(R.id.wshop_order_detail_summary_price_value));
					osh.freightView = ((TextView) paramView
							.findViewById(R.id.wshop_order_detail_summary_freight_value));
					osh.privilegeView = ((TextView) paramView
							.findViewById(R.id.wshop_order_detail_summary_privilege_value));
					osh.totalView = ((TextView) paramView
							.findViewById(R.id.wshop_order_detail_summary_total_value));
					osh.orderTotalView = ((TextView) paramView
							.findViewById(R.id.wshop_order_detail_summary_order_total));
					paramView.setTag(osh);
				} else {
					osh = (OrderSummaryHolder) paramView.getTag();
				}
				// These values come from the order itself, so every summary row shows the same
				// figures.
				osh.priceView.setText(detail.fee.price);
				osh.freightView.setText(detail.fee.freight);
				osh.privilegeView.setText(detail.fee.privilege);
				osh.totalView.setText(detail.total.value);
				osh.orderTotalView.setText(detail.total.orderTotal);
			}
		}
		return paramView;
	}
}
