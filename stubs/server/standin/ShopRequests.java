/*
 * Stand-in backend (see StandInServer): the shop requests. Coupons: the user's list (all, or
 * paged with the offers after the last page), accepting or rejecting an offer, redeeming a code.
 * Commodities: the detail page (pictures, SKUs, shop, the three newest comments), the shop poster,
 * posting and deleting comments, a shop's goods.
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
      // the same page as entries (icon, title, price, action) for the paged entry list
      JSONArray items = new JSONArray();
      for (int i = 0; i < part.length(); i++)
      {
        JSONObject coupon = part.getJSONObject(i);
        JSONObject entry = new JSONObject().put("Title", coupon.optString("Title")).put("Images", new JSONArray().put("")).put("Action", coupon.optJSONObject("Action"));
        items.put(coupon.has("Value") ? entry.put("Price", coupon.getString("Value")) : entry);
      }
      JSONObject answer = StandInServer.ok().put("Coupons", part).put("Items", items)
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
    registerCommodities();
  }

  /** The commodity requests; registered with the coupon ones. */
  static void registerCommodities()
  {
    StandInServer.on("/weshop/commodity/WsCommodityDetail", request -> {
      JSONObject commodity = find("commodities", "ID", request.getInt("CommodityID"));
      if (commodity == null)
        return StandInServer.fail("This item is no longer on sale");
      JSONObject user = request.user();
      JSONObject detail = new JSONObject(commodity.toString());
      detail.put("Shop", new JSONObject(find("shops", "ShopID", commodity.getInt("ShopID")).toString()));
      detail.put("Product", new JSONObject().put("ActionUrl", "CommodityID=" + commodity.getInt("ID")));
      JSONArray all = StandInServer.data.getJSONArray("commodityComments");
      JSONArray newest = new JSONArray();
      int count = 0;
      for (int i = all.length() - 1; i >= 0; i--)
        if (all.getJSONObject(i).getInt("CommodityID") == commodity.getInt("ID") && count++ < 3)
          newest.put(comment(all.getJSONObject(i), user));
      detail.put("Comments", new JSONObject().put("Count", count).put("List", newest));
      return StandInServer.ok().put("Detail", detail);
    });
    StandInServer.on("/weshop/commodity/WsShopPoster", request -> {
      JSONArray shops = StandInServer.data.getJSONArray("shops");
      for (int i = 0; i < shops.length(); i++)
        if (shops.getJSONObject(i).getJSONObject("Poster").getInt("ID") == request.getInt("PosterID"))
          return StandInServer.ok().put("Poster", shops.getJSONObject(i).getJSONObject("Poster"));
      return StandInServer.fail("No such poster");
    });
    StandInServer.on("/weshop/commodity/WsAddComment", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in first");
      if (find("commodities", "ID", request.getInt("CommodityID")) == null)
        return StandInServer.fail("This item is no longer on sale");
      if (request.get("Content").trim().length() == 0)
        return StandInServer.fail("Please write something first");
      JSONArray all = StandInServer.data.getJSONArray("commodityComments");
      int id = 1;
      for (int i = 0; i < all.length(); i++)
        id = Math.max(id, all.getJSONObject(i).getInt("ID") + 1);
      JSONObject comment = new JSONObject().put("ID", id).put("CommodityID", request.getInt("CommodityID"))
          .put("UserID", user.getInt("id")).put("Nickname", user.getString("name")).put("Avatar", "")
          .put("Content", request.get("Content")).put("Time", "just now").put("LikeType", 0)
          .put("ReplyCommentID", request.getInt("ReplyCommentID"));
      all.put(comment);
      return StandInServer.ok().put("Comment", comment(comment, user));
    });
    StandInServer.on("/weshop/commodity/WsDeleteComment", request -> {
      JSONObject user = request.user();
      JSONArray all = StandInServer.data.getJSONArray("commodityComments");
      for (int i = 0; i < all.length(); i++)
      {
        JSONObject comment = all.getJSONObject(i);
        if (comment.getInt("ID") != request.getInt("CommentID"))
          continue;
        if (user == null || comment.getInt("UserID") != user.getInt("id"))
          return StandInServer.fail("You can only delete your own comments");
        all.remove(i);
        return StandInServer.ok();
      }
      return StandInServer.fail("This comment is already gone");
    });
    StandInServer.on("/weshop/shop/WsShopGoods", request -> {
      JSONObject shop = find("shops", "ShopID", request.getInt("shopId"));
      if (shop == null)
        return StandInServer.fail("No such shop");
      JSONArray goods = new JSONArray();
      JSONArray all = StandInServer.data.getJSONArray("commodities");
      java.util.ArrayList<JSONObject> commodities = new java.util.ArrayList<JSONObject>();
      for (int i = 0; i < all.length(); i++)
        if (all.getJSONObject(i).getInt("ShopID") == shop.getInt("ShopID"))
          commodities.add(all.getJSONObject(i));
      // Sort=new: the newest (highest ID) first; Sort=sales: the most sold first
      String key = request.get("Sort").equals("sales") ? "Sales" : "ID";
      if (request.get("Sort").length() > 0)
        commodities.sort((x, y) -> y.optInt(key) - x.optInt(key));
      for (JSONObject c : commodities)
      {
        JSONObject action = new JSONObject().put("Type", 3).put("ZID", 1).put("ActionID", 400 + c.getInt("ID"))
            .put("ViewType", 2).put("Title", c.getString("Title")).put("ActionParam", "&CommodityID=" + c.getInt("ID"));
        JSONArray images = new JSONArray();
        if (c.getJSONArray("Pictures").length() > 0)
          images.put(c.getJSONArray("Pictures").getString(0));
        goods.put(new JSONObject().put("Title", c.getString("Title")).put("Price", c.getString("Price"))
            .put("Images", images).put("Action", action));
      }
      return StandInServer.ok().put("Title", shop.getString("Name")).put("Goods", goods);
    });
  }

  /** The first object of the state list under key whose field equals value; null when none. */
  private static JSONObject find(String key, String field, int value) throws Exception
  {
    JSONArray list = StandInServer.data.getJSONArray(key);
    for (int i = 0; i < list.length(); i++)
      if (list.getJSONObject(i).getInt(field) == value)
        return list.getJSONObject(i);
    return null;
  }

  /** A comment as the detail page shows it; the viewer may delete their own. */
  private static JSONObject comment(JSONObject comment, JSONObject user) throws Exception
  {
    return new JSONObject(comment.toString()).put("CanDelete", user != null && comment.getInt("UserID") == user.getInt("id"));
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
