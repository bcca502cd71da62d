package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3295101.HtmlModeActivity;

/**
 * On touch, hides the toolbar and shows the side panel and overlay when the
 * state flag is set and the toolbar is visible, then gives the touched view
 * focus on down and up events.
 */
final class HtmlFocusTouchListener implements View.OnTouchListener {
    /**
     * An instance of the class definition's holding object
     * {@link HtmlModeInitializer}.
     */
    private HtmlModeInitializer initializer;

    /**
     * Create a new {@link HtmlFocusTouchListener}.
     * 
     * @param initializer
     *            the {@link HtmlModeInitializer} that creates this instance.
     */
    HtmlFocusTouchListener(HtmlModeInitializer initializer) {
        this.initializer = initializer;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View.OnTouchListener#onTouch(android.view.View,
     * android.view.MotionEvent)
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Runs on every touch action, not only on down. While state.visible is set and the toolbar
        // shows, the touch swaps the toolbar for the side panel and overlay.
        if (this.initializer.holder.activity.state.visible == true
                && HtmlModeActivity.getToolbar(this.initializer.holder.activity)
                        .getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getToolbar(this.initializer.holder.activity).setVisibility(
                    View.GONE);
            HtmlModeActivity.getSidePanel(this.initializer.holder.activity).setVisibility(
                    View.VISIBLE);
            HtmlModeActivity.getOverlay(this.initializer.holder.activity).setVisibility(
                    View.VISIBLE);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Focus is requested on down and up, and only when missing. Returning false keeps
                // the view's own touch handling.
                if (!v.hasFocus()) v.requestFocus();
                break;
            default:
        }
        return false;
    }
}
