package unnamed;

import cn.zhui.client3295101.view.ContentShowView;

/**
 * Callback that hands the view's loaded contentshowInfo to applyState on the view's context.
 */
public final class ContentInfoCallback implements Loadable {
	private ContentShowView contentView;
	public ContentInfoCallback(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public void onLoad() {
		this.contentView.context.applyState(this.contentView.contentshowInfo);
	}
}
