package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3295101.MyCouponActivity;

/**
 * This handler reloads the coupon activity when a message with what == 1
 * arrives, which is sent after a coupon was accepted or rejected.
 */
public final class CouponResultHandler extends Handler {
    /**
     * An instance of the {@link MyCouponActivity}.
     */
    private MyCouponActivity activity;

    /**
     * Create a new {@link CouponResultHandler}.
     * 
     * @param activity
     *            the {@link MyCouponActivity} instance to create this handler
     *            for.
     */
    public CouponResultHandler(MyCouponActivity activity) {
        // The no-argument Handler constructor binds to the looper of the creating thread, so
        // reload runs on that thread.
        super();
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {
        // 1 is the code the accept and reject coupon tasks send on success. Other messages go only
        // to the base handler.
        if (msg.what == 1) {
            MyCouponActivity.reload(activity);
        }
        super.handleMessage(msg);
    }
}
