/*
 * Handles taps on the promote tab. Unless tab 1 is already current, it shows the progress dialog
 * and posts PromoteTabUpdater on the view's handler to run 500 ms later.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeiboDetailPageView;

final class PromoteTabClickListener implements View.OnClickListener {
	final WeiboDetailBinder binder;
	PromoteTabClickListener(WeiboDetailBinder binder){
		this.binder = binder;
	}
	@Override
	public final void onClick(View v) {
		// A tap on the tab that is already shown does nothing.
		if (WeiboDetailPageView.getCurrentTab(this.binder.pageView) != 1) {
			WeiboDetailPageView.getProgressDialog(this.binder.pageView).show();
			WeiboDetailPageView.getHandler(this.binder.pageView).postDelayed(new PromoteTabUpdater(this), 500);
		}
	}
}
