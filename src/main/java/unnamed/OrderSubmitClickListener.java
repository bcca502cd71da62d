/*
 * On a click, passes the action held in the order submit view's submit info to ActionDispatcher,
 * together with the view's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener
	implements View.OnClickListener
{
	private WeShopOrderSubmitView submitView;
	
	public OrderSubmitClickListener(WeShopOrderSubmitView view) {
		submitView=view;
	}
	
	@Override
	public final void onClick(View view) {
		   ActionDispatcher.dispatch(WeShopOrderSubmitView.activityOf(submitView), WeShopOrderSubmitView.submitInfoOf(submitView).action, null);
	}
}
