/*
 * Click handler that moves the content view forward in its history by calling forward().
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public ForwardClickListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(View view) {
		this.contentView.forward();
	}

}
