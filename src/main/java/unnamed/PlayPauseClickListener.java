package unnamed;

import android.view.View;

import cn.zhui.client3295101.MediaPlayerActivity;
import cn.zhui.client3295101.R;

/**
 * This listener changes the media player state between playing and paused
 * according to its current state.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    /**
     * An instance of the media player activity.
     */
    private MediaPlayerActivity activity;

    /**
     * Create a new {@link PlayPauseClickListener}.
     * 
     * @param activity
     *            the {@link MediaPlayerActivity} instance to create this
     *            listener for.
     */
    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // The image set depends only on whether the player was playing at the moment of the click.
        // Each branch sets the button image first and then switches the player, so both change
        // together on every click.
        if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(
                    R.drawable.media_pause);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(
                    R.drawable.media_play);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }
}
