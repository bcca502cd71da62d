/*
 * Lets the user drag a view up and down with the side panel following it, and turns a tap into
 * showing the toolbar. Down records the raw Y and resets the moved and dragging flags kept on the
 * activity, the same ones other touch listeners there use. Move shifts both views by the Y
 * difference once it exceeds 5 pixels, clamped between 0 and the activity's max bottom. Up counts
 * as a tap only when no move happened. Returning false lets other handlers still see each event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3295101.HtmlModeActivity;

/**
 * This listener lets the user drag a view vertically together with the side
 * panel. A tap without dragging shows the toolbar and hides the side panel and
 * the overlay.
 */
final class HtmlToolbarTouchListener implements View.OnTouchListener {
    /**
     * An instance of the class definition's holding object
     * {@link HtmlModeInitializer}.
     */
    private HtmlModeInitializer initializer;

    /**
     * Create a new {@link HtmlToolbarTouchListener}.
     * 
     * @param initializer
     *            the {@link HtmlModeInitializer} that creates this instance.
     */
    HtmlToolbarTouchListener(HtmlModeInitializer initializer) {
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
                HtmlModeActivity.setLastTouchY(this.initializer.holder.activity,
                        (int) event.getRawY());
                HtmlModeActivity.setMoved(this.initializer.holder.activity, false);
                HtmlModeActivity.setDragging(this.initializer.holder.activity, true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: view at top 100, bottom 200, last Y 300; raw Y 304 gives 4, under the
                // threshold, so nothing moves and last Y stays 300; raw Y 310 gives 10 and the
                // view goes to 110 to 210.
                int dragDiffY = (int) event.getRawY()
                        - HtmlModeActivity.getLastTouchY(this.initializer.holder.activity);
                int left = v.getLeft();
                int right = v.getRight();
                int top = v.getTop();
                int bottom = v.getBottom();
                int panelLeft = HtmlModeActivity.getSidePanel(this.initializer.holder.activity)
                        .getLeft();
                int panelRight = HtmlModeActivity
                        .getSidePanel(this.initializer.holder.activity).getRight();
                top = top + dragDiffY;
                bottom = bottom + dragDiffY;
                if (HtmlModeActivity.isDragging(this.initializer.holder.activity)) {
                    if ((Math.abs(top - v.getTop()) > 5)
                            || (Math.abs(bottom - v.getBottom()) > 5)) {
                        // Clamping keeps the height: top 0 gives bottom equal to the height; with
                        // height 100 and max bottom 800, a bottom of 850 becomes 800 and top 700.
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
                        HtmlModeActivity.getSidePanel(this.initializer.holder.activity)
                                .layout(panelLeft, top, panelRight, bottom);
                        // Last Y advances only after a real move, so small steps add up until one
                        // passes the threshold.
                        HtmlModeActivity.setLastTouchY(this.initializer.holder.activity,
                                (int) event.getRawY());
                        HtmlModeActivity.setMoved(this.initializer.holder.activity, true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap while the toolbar is already visible changes nothing.
                if (HtmlModeActivity.isMoved(this.initializer.holder.activity) == false
                        && HtmlModeActivity
                                .getToolbar(this.initializer.holder.activity)
                                .getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getToolbar(this.initializer.holder.activity)
                            .setVisibility(View.VISIBLE);
                    HtmlModeActivity.getSidePanel(this.initializer.holder.activity)
                            .setVisibility(View.GONE);
                    HtmlModeActivity.getOverlay(this.initializer.holder.activity)
                            .setVisibility(View.GONE);
                }
                // Dragging is cleared on every up, tap or drag alike, so moves before the next
                // down are ignored.
                HtmlModeActivity.setDragging(this.initializer.holder.activity, false);
                break;
            default:
        }
        return false;
    }
}
