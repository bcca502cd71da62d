package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3295101.HtmlModeActivity;
import cn.zhui.client3295101.R;

/**
 * This listener lets the user drag a view vertically together with the
 * overlay. A tap without dragging goes back in the web view, or asks whether
 * to quit when there is no page to go back to.
 */
final class HtmlDragTouchListener implements View.OnTouchListener {
    /**
     * An instance of the class definition's holding object
     * {@link HtmlModeInitializer}.
     */
    final HtmlModeInitializer initializer;

    /**
     * Create a new {@link HtmlDragTouchListener}.
     * 
     * @param initializer
     *            the {@link HtmlModeInitializer} that creates this instance.
     */
    HtmlDragTouchListener(HtmlModeInitializer initializer) {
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
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is relative to the screen, so it stays stable while the view moves under
                // the finger. Moved is cleared so that an up with no real move counts as a tap.
                HtmlModeActivity.setLastTouchY(this.initializer.holder.activity,
                        (int) event.getRawY());
                HtmlModeActivity.setDragging(this.initializer.holder.activity, true);
                HtmlModeActivity.setMoved(this.initializer.holder.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Offset from the stored origin; both edges of the view are shifted by it.
                int dragDiffY = (int) event.getRawY()
                        - HtmlModeActivity.getLastTouchY(this.initializer.holder.activity);
                int left = v.getLeft();
                int right = v.getRight();
                int top = v.getTop();
                int bottom = v.getBottom();
                int oLeft = HtmlModeActivity.getOverlay(this.initializer.holder.activity)
                        .getLeft();
                int oRight = HtmlModeActivity.getOverlay(this.initializer.holder.activity)
                        .getRight();
                top = top + dragDiffY;
                bottom = bottom + dragDiffY;
                // When the activity reports the view as not dragging, moves change nothing and
                // moved stays false, so the up still counts as a tap.
                if (HtmlModeActivity.isDragging(this.initializer.holder.activity)) {
                    // Shifts of 5 px or less are ignored, so a tap with slight jitter does not set
                    // moved.
                    if ((Math.abs(top - v.getTop()) > 5)
                            || (Math.abs(bottom - v.getBottom()) > 5)) {
                        // Clamp to [0, maxBottom] while keeping the height. Example: height 100,
                        // maxBottom 800. A top of -20 gives 0..100; a bottom of 830 gives
                        // 700..800.
                        if (top < 0) {
                            top = 0;
                            bottom = 0 + v.getHeight();
                        }
                        if (bottom > HtmlModeActivity
                                .getMaxBottom(this.initializer.holder.activity)) {
                            bottom = HtmlModeActivity
                                    .getMaxBottom(this.initializer.holder.activity);
                            top = bottom - v.getHeight();
                        }
                        v.layout(left, top, right, bottom);
                        // The overlay takes the same vertical span but keeps its own left and
                        // right.
                        HtmlModeActivity.getOverlay(this.initializer.holder.activity)
                                .layout(oLeft, top, oRight, bottom);
                        HtmlModeActivity.setLastTouchY(this.initializer.holder.activity,
                                (int) event.getRawY());
                        HtmlModeActivity.setMoved(this.initializer.holder.activity, true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap goes back in the web view when there is history. The quit dialog appears
                // only when there is none.
                if (!HtmlModeActivity.isMoved(this.initializer.holder.activity)) {
                    if (this.initializer.holder.activity.webView.canGoBack()) {
                        this.initializer.holder.activity.webView.goBack();
                        // Consumes the up event, as after the quit dialog, so no click follows.
                        return true;
                    }
                    new AlertDialog.Builder(this.initializer.holder.activity)
                            .setIcon(R.drawable.weshop_icon)
                            .setTitle(R.string.dialog)
                            .setMessage(R.string.quit_html_mode)
                            .setPositiveButton(R.string.yes,
                                    new ExitConfirmListener(HtmlDragTouchListener.this))
                            .setNegativeButton(R.string.no,
                                    new DismissDialogListener(HtmlDragTouchListener.this))
                            .show();
                    return true;
                } else {
                    HtmlModeActivity.setDragging(this.initializer.holder.activity, false);
                }
                break;
            default:
        }
        return false;
    }
}
