package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3295101.MyCouponActivity;

/**
 * dismisses the dialog and reloads the coupon activity.
 */
public final class DismissAndReloadClickListener implements View.OnClickListener {
    /**
     * An instance of the {@link MyCouponActivity}.
     */
    private MyCouponActivity activity;

    /**
     * An instance of the {@link Dialog}.
     */
    private Dialog dialog;

    /**
     * Create a new {@link DismissAndReloadClickListener}.
     * 
     * @param activity
     *            the {@link MyCouponActivity} instance to create this listener
     *            for.
     * @param dialog
     *            the {@link Dialog} instance to create this listener for.
     */
    public DismissAndReloadClickListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismiss first, then reload, on every click. Unlike the coupon tasks, the reload here
        // does not depend on any server result.
        this.dialog.dismiss();
        MyCouponActivity.reload(this.activity);
    }
}
