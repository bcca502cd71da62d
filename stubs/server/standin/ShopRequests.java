/*
 * Stand-in backend (see StandInServer): the shop requests. Coupons: the user's list (all, or
 * paged with the offers after the last page), accepting or rejecting an offer, redeeming a code.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class ShopRequests
{
  private ShopRequests()
  {
  }

  static void register()
  {
    StandInServer.on("/weshop/coupon/wsusercouponlist", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in first");
      JSONArray held = new JSONArray();
      JSONArray offered = new JSONArray();
      JSONArray coupons = StandInServer.data.getJSONArray("coupons");
      for (int i = 0; i < coupons.length(); i++)
      {
        JSONObject coupon = coupons.getJSONObject(i);
        if (coupon.getInt("UserID") == user.getInt("id"))
        {
          if (coupon.getString("State").equals("held"))
            held.put(shown(coupon));
          else if (coupon.getString("State").equals("offered"))
            offered.put(shown(coupon));
        }
      }
      if (request.get("ft").equals("-2"))
      {
        for (int i = 0; i < held.length(); i++)
          offered.put(held.get(i));
        return StandInServer.ok().put("Coupons", offered);
      }
      int size = request.getInt("PageSize") > 0 ? request.getInt("PageSize") : 20;
      int count = Math.max(1, (held.length() + size - 1) / size);
      int page = Math.min(Math.max(1, request.getInt("CurrentPage")), count);
      JSONArray part = new JSONArray();
      for (int i = (page - 1) * size; i < Math.min(held.length(), page * size); i++)
        part.put(held.get(i));
      JSONObject answer = StandInServer.ok().put("Coupons", part)
          .put("PageInfo", new JSONObject().put("CurrentPage", page).put("PageCount", count));
      if (page == count)
        answer.put("ExtraCoupons", offered);
      return answer;
    });
    StandInServer.on("/weshop/coupon/WsAcceptCoupon", request -> answerOffer(request, "held"));
    StandInServer.on("/weshop/coupon/WsRejectCoupon", request -> answerOffer(request, "rejected"));
    StandInServer.on("/weshop/coupon/WsDrawCoupon", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in first");
      JSONArray codes = StandInServer.data.getJSONArray("couponCodes");
      for (int i = 0; i < codes.length(); i++)
      {
        JSONObject code = codes.getJSONObject(i);
        if (!code.getString("Key").equalsIgnoreCase(request.get("key").trim()))
          continue;
        if (code.getBoolean("Used"))
          return StandInServer.fail("This code has already been used");
        code.put("Used", true);
        JSONArray coupons = StandInServer.data.getJSONArray("coupons");
        JSONObject coupon = new JSONObject(code.getJSONObject("Coupon").toString());
        coupon.put("ID", coupons.length() + 1).put("UserID", user.getInt("id")).put("State", "held").put("LogID", 0);
        coupons.put(coupon);
        return StandInServer.ok().put("Content", "You got a coupon: " + coupon.getString("Title"));
      }
      return StandInServer.fail("No coupon has this code");
    });
  }

  /** A coupon as the list shows it: an offer keeps its log id, a held coupon has none. */
  private static JSONObject shown(JSONObject coupon) throws Exception
  {
    JSONObject shown = new JSONObject(coupon.toString());
    shown.remove("UserID");
    shown.remove("State");
    if (!coupon.getString("State").equals("offered"))
      shown.put("LogID", 0);
    return shown;
  }

  /** Accepts or rejects the user's open offer with the request's log id. */
  private static JSONObject answerOffer(StandInServer.Request request, String state) throws Exception
  {
    JSONObject user = request.user();
    if (user == null)
      return StandInServer.fail("Please log in first");
    JSONArray coupons = StandInServer.data.getJSONArray("coupons");
    for (int i = 0; i < coupons.length(); i++)
    {
      JSONObject coupon = coupons.getJSONObject(i);
      if (coupon.getInt("LogID") == request.getInt("logId") && coupon.getInt("UserID") == user.getInt("id")
          && coupon.getString("State").equals("offered"))
      {
        coupon.put("State", state);
        return StandInServer.ok();
      }
    }
    return StandInServer.fail("This offer is no longer open");
  }
}
