/*
 * Starts BaseActivity with the shop's pictures under the "Pictures" extra and a new ActionItem of
 * type 200002 under the "ActionItem" extra, so the started activity receives both.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShopPicturesClickListener implements View.OnClickListener
{
	
	private WeShopDetailPageView view;
	
	public ShopPicturesClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}
	
	
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), 
				BaseActivity.class);
		
		intent.putExtra("Pictures", 
				WeShopDetailPageView.getShopDetail(this.view).pictures);
		
		// Only the type is set on this action, and no parameter string is added.
		ActionItem action = new ActionItem();
		
		action.type = 200002;
		
		intent.putExtra("ActionItem", action);
		
		WeShopDetailPageView.getActivity(this.view)
			.startActivity(intent);
	}
}
