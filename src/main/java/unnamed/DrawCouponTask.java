/*
 * Draws a coupon for a typed key through the draw endpoint and reports back through the activity's
 * handler. A success posts DrawCouponSuccessRunnable with the parsed result. A failed status posts
 * DrawCouponFailRunnable with that result, so the server's message can be shown.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3295101.MyCouponActivity;

import java.net.URLEncoder;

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
      Context context = MyCouponActivity.getContext(this.activity);
      String baseUrl = UrlConfig.getBaseUrl(context, "");
      // The key goes into the query URL-encoded, as typed.
      String url = baseUrl + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(this.couponKey) + UrlConfig.getCommonParams(context);

      DrawCouponResult result = new DrawCouponResult(HttpClient.request(context, url, 0, true, false));
      if (result.status.success) {
        MyCouponActivity.getHandler(this.activity).post(new DrawCouponSuccessRunnable(DrawCouponTask.this, result));
        // Returning here keeps the failure post below from also running.
        return;
      }
      // A failed status still carries a parsed result, so the toast shows the server's own status
      // message.
      MyCouponActivity.getHandler(this.activity).post(new DrawCouponFailRunnable(DrawCouponTask.this, result));
      return;
    } catch (Exception e) {
      // A failed request or an unreadable answer fails as a network error (no result).
      e.printStackTrace();
      MyCouponActivity.getHandler(this.activity).post(new DrawCouponFailRunnable(DrawCouponTask.this, null));
    }
  }
}
