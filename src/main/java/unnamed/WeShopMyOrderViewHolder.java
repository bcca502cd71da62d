package unnamed;

import cn.zhui.client3295101.view.WeShopMyOrderView;

public class WeShopMyOrderViewHolder
{
	public final WeShopMyOrderView orderView;

	public WeShopMyOrderViewHolder(WeShopMyOrderView view)
	{
		orderView = view;
	}

	public void showOrder(OrderListResult orderList)
	{
		orderView.showOrderList(orderList);
	}
}
