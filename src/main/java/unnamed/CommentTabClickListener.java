/*
 * Handles taps on the comment tab. Unless tab 2 is already current, it shows the progress dialog
 * and posts CommentTabUpdater on the view's handler to run 500 ms later.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeiboDetailPageView;

final class CommentTabClickListener implements View.OnClickListener {
	final WeiboDetailBinder binder;
	CommentTabClickListener(WeiboDetailBinder binder){
		this.binder = binder;
	}
	@Override
	public final void onClick(View v) {
		// A tap on the tab that is already shown does nothing.
		if (WeiboDetailPageView.getCurrentTab(this.binder.pageView) != 2) {
			WeiboDetailPageView.getProgressDialog(this.binder.pageView).show();
			WeiboDetailPageView.getHandler(this.binder.pageView).postDelayed(new CommentTabUpdater(this), 500);
		}
	}
}
