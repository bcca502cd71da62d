/*
 * Background task that loads the content view's page through WeShopApi.loadPage, reading options
 * from preferences and from the view's fields, then posts the result to the UI handler. The view's
 * loading flag keeps a second run from starting a load while one is in progress. Failures go to
 * the action dialog or to an error runnable.
 */
package unnamed;

import cn.zhui.client3295101.view.ContentShowView;

public final class LoadContentTask implements Runnable {
	final ContentShowView contentView;
	
	public LoadContentTask(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void run() {
		try {
			// A run that finds loading already set returns without doing anything.
			if (!contentView.loading) {
				WeShopApi.logDebug("ZhuiDebug",
						"screenwidth" + contentView.screenwidth + ":");
				contentView.loading = true;
				// Page 1 starts a fresh HTML buffer, while later pages keep the existing one.
				if (contentView.CurrentPage == 1) {
					contentView.webcontent = new StringBuilder();
				}
				int optimize = contentView.preferences.getInt("NoOptimize", 0);
				contentView.NightMode = contentView.preferences.getBoolean("NightMode",
						false);
				contentView.contentshowInfo = WeShopApi.loadPage(
						contentView.context, contentView.actionItem.zid,
						contentView.actionItem.actionId, contentView.url, contentView.actionItem.actionParam,
						contentView.CurrentPage, optimize,
						contentView.NavID, contentView.Refresh,
						contentView.screenwidth, contentView.actionItem,
						"1".equals(contentView.Refresh));
				// Refresh is consumed by this call: loadPage sees a "1" as a flag, and later loads
				// run with "0".
				contentView.Refresh = "0";
				contentView.progressDialog.dismiss();
				WeShopApi.logDebug("ZhuiDebug", "EndLoadingHtml");
				// On failure, the action dialog offers the result's actions and possibly a retry.
				if (!contentView.contentshowInfo.result.success) {
					contentView.progressDialog.dismiss();
					contentView.GetActionDialog(contentView.context, contentView.contentshowInfo.result);
				} else {
					contentView.mHandler.post(new ContentLoadedRunnable(this));
					contentView.loading = false;
				}
			}
		} catch (Exception ex) {
			// Any exception clears loading so that the next request can run, dismisses the
			// progress dialog and hands the error to the UI thread.
			ex.printStackTrace();
			contentView.loading = false;
			contentView.progressDialog.dismiss();
			contentView.mHandler.post(new ContentLoadErrorRunnable(this, ex));
		}
	}
}
