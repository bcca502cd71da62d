/*
 * Click handler for a list's trailing header row. It shows the page's progress dialog and runs the
 * page's load-more task on a new background thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeiboDetailPageView;

final class RetryClickListener implements View.OnClickListener {

	DetailItemAdapter adapter;
	RetryClickListener(DetailItemAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View v) {
		WeiboDetailPageView.getProgressDialog(adapter.pageView).show();
		new Thread(WeiboDetailPageView.getLoadMoreTask(adapter.pageView)).start();
	}

}
