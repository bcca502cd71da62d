package unnamed;

import android.content.Context;

import cn.zhui.client3295101.MyCouponActivity;

import java.net.URLEncoder;

/**
 * Redeems a coupon key off the main thread. Both outcomes go through the handler, and each result
 * runnable dismisses the progress dialog.
 */
public final class DrawCouponTask implements Runnable
{
  final MyCouponActivity activity;
  private String couponKey;

  public DrawCouponTask(MyCouponActivity activity, String couponKey)
  {
    this.activity = activity;
    this.couponKey = couponKey;
  }

  public final void run() {
    try {
      Context localContext = MyCouponActivity.getContext(this.activity);
      String localKey = this.couponKey;
      String localBaseUrl = UrlConfig.getBaseUrl(localContext, "");
      // The key goes into the query URL-encoded, as typed.
      String str1 = localBaseUrl + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(localKey) + UrlConfig.getCommonParams(localContext);

      DrawCouponResult localResult = new DrawCouponResult(HttpClient.request(localContext, str1, 0, true, false));
      boolean success = localResult.status.success;
      if (success){
        MyCouponActivity.getHandler(this.activity).post(new DrawCouponSuccessRunnable(DrawCouponTask.this, localResult));
        return;
      }
      MyCouponActivity.getHandler(this.activity).post(new DrawCouponFailRunnable(DrawCouponTask.this, localResult));
      return;
    } catch (Exception localException) {
      // A failed request or an unreadable answer fails as a network error (no result).
      localException.printStackTrace();
      MyCouponActivity.getHandler(this.activity).post(new DrawCouponFailRunnable(DrawCouponTask.this, null));
    }
  }
}
