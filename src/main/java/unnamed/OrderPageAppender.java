/*
 * Passes a loaded order list to the order view given at construction, which then displays it.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopMyOrderView;

public class OrderPageAppender
{
	public final WeShopMyOrderView orderView;

	public OrderPageAppender(WeShopMyOrderView view)
	{
		orderView = view;
	}

	public void showOrder(OrderListResult orderList)
	{
		orderView.showOrderList(orderList);
	}
}
