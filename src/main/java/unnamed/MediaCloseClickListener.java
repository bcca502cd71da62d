/*
 * Finishes the media player activity when the close view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.MediaPlayerActivity;

public final class MediaCloseClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public MediaCloseClickListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		activity.finish();
	}
}
