/*
 * Task that loads the content view's generated HTML into its WebView with network images blocked;
 * InnerWebViewClient.onPageFinished lifts the block. A failure runs ContentLoadErrorRunnable
 * directly, which requires loadContent to be a LoadContentTask.
 */
package unnamed;

import cn.zhui.client3295101.view.ContentShowView;

public final class LoadDataTask implements Runnable {
	private ContentShowView contentView;

	public LoadDataTask(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public void run() {
		try {
			contentView.webView.getSettings().setBlockNetworkImage(true);
			WeShopApi.logDebug("ZhuiDebug", "ReadyLoadData");
			this.contentView.webView.loadDataWithBaseURL("", contentView.getHtml(),"text/html","utf-8","");
			WeShopApi.logDebug("ZhuiDebug", "StartLoadData");
		} catch (Exception e) {
			e.printStackTrace();
			new ContentLoadErrorRunnable((LoadContentTask) this.contentView.loadContent, e).run();
		}
	}
}
