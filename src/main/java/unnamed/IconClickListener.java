package unnamed;

import android.view.View;

import cn.zhui.client3295101.HtmlModeActivity;

/**
 * Clicking the icon dispatches its first action, cancels the pending hide
 * task and hides the hint view.
 */
final class IconClickListener implements View.OnClickListener {
    /**
     * An instance of the {@link IconLoadTask}.
     */
    private IconLoadTask parent;

    /**
     * Create a new {@link IconClickListener}.
     * 
     * @param parent
     *            the {@link IconLoadTask} instance to create this listener for.
     */
    IconClickListener(IconLoadTask parent) {
        this.parent = parent;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // With no actions a click does nothing. Otherwise only the first action is dispatched, the
        // pending hide task is removed and the hint view is hidden at once.
        if (parent.items.size() > 0) {
            ActionDispatcher.dispatch(this.parent.activity,
                    (ActionItem) this.parent.items.get(0), null);
            this.parent.activity.handler
                    .removeCallbacks(HtmlModeActivity
                            .getHideTask(this.parent.activity));
            HtmlModeActivity.getHintView(this.parent.activity).setVisibility(
                    View.GONE);
        }
    }
}
