package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import cn.zhui.client3295101.MyCouponActivity;
import cn.zhui.client3295101.R;

/**
 * This object accepts a coupon.
 */
public final class AcceptCouponTask implements Runnable {
    /**
     * An instance of the {@link MyCouponActivity}.
     */
    private MyCouponActivity activity;

    /**
     * The ID this coupon gets identified by.
     */
    private int logId;

    /**
     * Create a new {@link AcceptCouponTask}.
     * 
     * @param activity
     *            the {@link MyCouponActivity} instance to create this listener
     *            for.
     * @param logId
     *            the ID this coupon gets identified by.
     */
    public AcceptCouponTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(activity);
            // Example: logId 42 gives the base URL +
            // /weshop/coupon/WsAcceptCoupon.json?logId=42, followed directly by the common
            // parameters.
            String url = UrlConfig.getBaseUrl(context, "")
                    + "/weshop/coupon/WsAcceptCoupon.json" + "?logId="
                    + this.logId + UrlConfig.getCommonParams(context);

            // Only the StatusInfo value of the response is read. A failed request or parse ends in
            // the catch: no message is sent, and a toast tells of the network error.
            LoadResult load = new LoadResult(HttpClient.request(context, url,
                    0, true, false).getNode("StatusInfo"));
            if (load.success) {
                // send a message to the handler to update the
                // activity.
                Message msg = new Message();
                // 1 is the code CouponResultHandler reacts to by reloading the activity.
                msg.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(msg);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            MyCouponActivity.getHandler(this.activity).post(() -> Toast.makeText(MyCouponActivity.getContext(this.activity), R.string.network_error, Toast.LENGTH_SHORT).show());
        }
    }
}
