package unnamed;

import cn.zhui.client3295101.MediaPlayerActivity;

/**
 * Update the time text and the progress bar while playing.
 */
final class ProgressUpdateTask implements Runnable {
    /**
     * An instance of the {@link ProgressTickTask}.
     */
    private ProgressTickTask task;

    /**
     * Create a new {@link ProgressUpdateTask}.
     * 
     * @param task
     *            the {@link ProgressTickTask} instance to create this task for.
     */
    ProgressUpdateTask(ProgressTickTask task) {
        this.task = task;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // Skipped while the player is not playing, so the text and the bar keep their last values.
        if (MediaPlayerActivity.getPlayer(task.playback.activity).isPlaying()) {
            float current = (float) MediaPlayerActivity
                    .getPlayer(task.playback.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(
                    task.playback.activity).getDuration();
            MediaPlayerActivity.getTimeView(task.playback.activity).setText(
                    MediaPlayerActivity.formatTime((int) current) + " / "
                            + MediaPlayerActivity.formatTime(duration));
            // Position is scaled to the bar's max. Example: 30000 ms of 120000 ms with max 100
            // gives 0.25 * 100 = 25. Float division keeps the fraction; integer division would
            // give 0.
            MediaPlayerActivity
                    .getProgressBar(task.playback.activity)
                    .setProgress(
                            (int) (current / (float) duration * (float) MediaPlayerActivity
                                    .getProgressBar(task.playback.activity)
                                    .getMax()));
        }
    }
}
