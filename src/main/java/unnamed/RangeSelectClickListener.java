/*
 * Confirms the quantity picked in a range dialog. It closes the dialog, stores the range's value
 * as the buy count in the order params, and shows that value in the range label through the
 * buy_count format string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.MyRange;
import cn.zhui.client3295101.view.WeShopOrderSubmitView;

public final class RangeSelectClickListener
	implements View.OnClickListener
{
	private WeShopOrderSubmitView orderSubmitView;
	private Dialog dialog;
	private MyRange range;
	
	public RangeSelectClickListener(WeShopOrderSubmitView view,Dialog dialog,MyRange range)
	{
		this.orderSubmitView = view;
		this.dialog = dialog;
		this.range = range;
	}
	
	@Override
	public final void onClick(View view)
	{
		  dialog.dismiss();
		  WeShopOrderSubmitView.orderParamsOf(orderSubmitView).buyCount = range.getValue();
		  // The value is read again rather than reused, and fills the format's single placeholder.
		  // For example, a value of 3 is inserted as 3.
		  WeShopOrderSubmitView.rangeLabelOf(orderSubmitView).setText(String.format(orderSubmitView.getResources().getString(R.string.buy_count), new Object[] { Integer.valueOf(range.getValue()) }));
	}
}
