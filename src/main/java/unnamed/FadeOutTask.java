package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3295101.HtmlModeActivity;

/**
 * Fades out the hint view over one second and hides it.
 */
public final class FadeOutTask implements Runnable {
    /**
     * An instance of the {@link HtmlModeActivity}.
     */
    private HtmlModeActivity activity;

    /**
     * Create a new {@link FadeOutTask}.
     * 
     * @param activity
     *            the {@link HtmlModeActivity} instance to create this task for.
     */
    public FadeOutTask(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        // A new animation is made on each run, going from alpha 1.0 (opaque) to 0.0 (transparent)
        // over 1000 ms. GONE then also removes the view from layout.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(1000);
        HtmlModeActivity.getHintView(this.activity).startAnimation(fadeOut);
        HtmlModeActivity.getHintView(this.activity).setVisibility(View.GONE);
    }
}
