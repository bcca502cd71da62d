/*
 * LoadListener whose retry reloads the current WebView page in place, without going back through
 * the content loader.
 */
package unnamed;

import cn.zhui.client3295101.view.ContentShowView;

public final class ReloadCallback implements LoadListener {
	private ContentShowView contentView;
	
	public ReloadCallback(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void retry() {
		this.contentView.webView.reload();
	}
}
