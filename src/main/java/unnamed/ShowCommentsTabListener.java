/*
 * Switches the detail page to tab 0 when clicked, through setTab on the stored view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShowCommentsTabListener implements View.OnClickListener {
	public ShowCommentsTabListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.setTab(0);
	}

	private WeShopDetailPageView view;
}
