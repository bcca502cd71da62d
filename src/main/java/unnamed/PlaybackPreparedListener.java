package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3295101.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * Runs once the media is prepared: hides the loading view, shows the time
 * view, sets the title text, starts playback and schedules a progress update
 * every second.
 */
public final class PlaybackPreparedListener implements
        MediaPlayer.OnPreparedListener {
    /**
     * An instance of the {@link MediaPlayerActivity}.
     */
    final MediaPlayerActivity activity;

    /**
     * Create a new {@link PlaybackPreparedListener}.
     * 
     * @param activity
     *            the {@link MediaPlayerActivity} instance to create this
     *            listener for.
     */
    public PlaybackPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.media.MediaPlayer.OnPreparedListener#onPrepared(android.media
     * .MediaPlayer)
     */
    @Override
    public final void onPrepared(MediaPlayer player) {
        // The loading view is removed from layout and the time view shown before playback starts,
        // so the first progress tick has a visible target.
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(activity).setVisibility(
                View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");

        // This runs from the prepared callback, so the player is ready and start() is valid here.
        player.start();
        // First tick after 1000 ms, then every 1000 ms. The task only posts work to the handler
        // and touches no views itself.
        MediaPlayerActivity.getTimer(activity).scheduleAtFixedRate(
                new ProgressTickTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
