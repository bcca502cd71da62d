/*
 * Click handler that reloads the content view through its refresh method; all of the refresh logic
 * lives in the content view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	
	public RefreshClickListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void onClick(View view) {
		this.contentView.refresh();
	}

}
