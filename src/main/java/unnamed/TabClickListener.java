/*
 * Selects the tab at a fixed position in the base activity when its view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.BaseActivity;

public final class TabClickListener implements View.OnClickListener
{
	private BaseActivity activity;
	private int position;

	public TabClickListener(BaseActivity activity, int position)
	{
		this.activity = activity;
		// Set once here, and passed unchanged on every click.
		this.position = position;
	}

	public final void onClick(View v)
	{
		activity.selectItem(position, true);
	}
}
