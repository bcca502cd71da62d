package unnamed;

import cn.zhui.client3295101.MediaPlayerActivity;

/**
 * a timer task that posts a progress update to the activity's handler.
 */
final class ProgressTickTask implements Runnable {
    /**
     * An instance of the {@link PlaybackPreparedListener}.
     */
    final PlaybackPreparedListener playback;

    /**
     * Create a new {@link ProgressTickTask}.
     * 
     * @param playback
     *            the {@link PlaybackPreparedListener} instance to create this
     *            task for.
     */
    ProgressTickTask(PlaybackPreparedListener playback) {
        this.playback = playback;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // This runs on the scheduler's thread, so no view is touched here. The update is posted to
        // the activity's handler and runs on that handler's thread.
        MediaPlayerActivity.getHandler(playback.activity).post(
                new ProgressUpdateTask(this));
    }
}
