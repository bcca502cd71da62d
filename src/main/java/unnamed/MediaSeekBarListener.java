/*
 * Seeks the player when the user drags or taps the seek bar.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3295101.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	public final void onStopTrackingTouch(SeekBar seekBar)
	{
	}

	public final void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Progress set by code is ignored, so only user input moves the playback position.
		if (fromUser)
		{
			// Multiplying by 1.0 forces floating-point division. Progress 50 of max 100 with a
			// duration of 240000 gives seekTo(120000), where plain integer division would give 0.
			MediaPlayerActivity.getPlayer(activity).seekTo((int)(1.0 * progress / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}
}
