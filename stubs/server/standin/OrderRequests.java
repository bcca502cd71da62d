/*
 * Stand-in backend (see StandInServer): the cart, order confirm and submit, my orders by status,
 * order detail, shipping, disputes and payment (PayGet, WsOrderPayCheck), on the state under
 * "shopOrders" in data.json. Order status codes are the app's filter types: 3 awaiting payment,
 * 5 awaiting shipment, 4 shipped, 6 finished, 8 disputed. An order goes to the receiver the
 * confirm names (ReceiverID), else to the buyer's default address.
 */
package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

final class OrderRequests
{
  private OrderRequests()
  {
  }

  private static JSONObject shop() throws Exception
  {
    return StandInServer.data.getJSONObject("shopOrders");
  }

  private static JSONObject goods(int id) throws Exception
  {
    return shop().getJSONObject("goods").getJSONObject(String.valueOf(id));
  }

  private static JSONObject action(int type, String title, String param) throws Exception
  {
    return new JSONObject().put("Type", type).put("Title", title).put("ActionParam", param);
  }

  /** A line (GoodsID, Count) as the app shows it, with the money it adds up to in Sum. */
  private static JSONObject line(JSONObject line) throws Exception
  {
    JSONObject goods = goods(line.getInt("GoodsID"));
    BigDecimal sum = new BigDecimal(goods.getString("Price")).multiply(new BigDecimal(line.getInt("Count")));
    return new JSONObject().put("Name", goods.getString("Name")).put("Spec", goods.getString("Spec")).put("Shop", goods.getString("Shop")).put("Price", goods.getString("Price")).put("Count", line.getInt("Count")).put("Sum", sum.toPlainString());
  }

  private static BigDecimal sum(JSONArray lines) throws Exception
  {
    BigDecimal total = BigDecimal.ZERO;
    for (int i = 0; i < lines.length(); i++)
      total = total.add(new BigDecimal(line(lines.getJSONObject(i)).getString("Sum")));
    return total.setScale(2);
  }

  private static JSONObject cartAnswer() throws Exception
  {
    JSONArray cart = shop().getJSONArray("cart");
    JSONArray items = new JSONArray();
    JSONArray checked = new JSONArray();
    for (int i = 0; i < cart.length(); i++)
    {
      JSONObject entry = cart.getJSONObject(i);
      String id = "&ItemID=" + entry.getInt("ItemID");
      JSONArray actions = new JSONArray().put(action(250, entry.getBoolean("Checked") ? "Unselect" : "Select", "Cmd=check" + id)).put(action(250, "Remove", "Cmd=remove" + id));
      items.put(line(entry).put("Checked", entry.getBoolean("Checked")).put("Actions", actions));
      if (entry.getBoolean("Checked"))
        checked.put(entry);
    }
    return StandInServer.ok().put("Items", items).put("AllChecked", cart.length() > 0 && checked.length() == cart.length()).put("Total", sum(checked).toPlainString()).put("CheckAllAction", action(260, "All", "Cmd=checkall")).put("SettleAction", action(230, "Settle", "FromCart=1"));
  }

  private static JSONObject order(int tid) throws Exception
  {
    JSONArray orders = shop().getJSONArray("orders");
    for (int i = 0; i < orders.length(); i++)
      if (orders.getJSONObject(i).getInt("TID") == tid)
        return orders.getJSONObject(i);
    return null;
  }

  /** The user's address that ReceiverID names, else their default one; null when none. */
  private static JSONObject receiver(StandInServer.Request request) throws Exception
  {
    JSONObject user = request.user();
    JSONArray receivers = StandInServer.data.getJSONArray("receivers");
    for (int i = 0; user != null && i < receivers.length(); i++)
    {
      JSONObject receiver = receivers.getJSONObject(i);
      if (receiver.getInt("User") == user.getInt("id") && (request.getInt("ReceiverID") > 0 ? receiver.getInt("ReceiverID") == request.getInt("ReceiverID") : receiver.getBoolean("IsDefault")))
        return receiver;
    }
    return null;
  }

  private static String statusText(int status)
  {
    switch (status)
    {
    case 3: return "Awaiting payment";
    case 5: return "Awaiting shipment";
    case 4: return "Shipped";
    case 6: return "Finished";
    default: return "Disputed";
    }
  }

  private static JSONObject payAction(JSONObject order) throws Exception
  {
    return action(14, "Pay", "TID=" + order.getInt("TID") + "&toUID=" + order.getInt("ToUID")).put("PayTypes", new JSONArray().put(1).put(2));
  }

  static void register()
  {
    StandInServer.on("/weshop/order/WsShopCartList", request -> cartAnswer());

    // cart commands: check (toggle a row), remove, checkall (Checked=1/0), add (GoodsID, Count)
    StandInServer.on("/weshop/order/WsShopCartCommand", request -> {
      JSONArray cart = shop().getJSONArray("cart");
      String cmd = request.get("Cmd");
      if (cmd.equals("checkall"))
      {
        if (request.get("Checked").length() == 0)
          return StandInServer.fail("Checked is missing");
        for (int i = 0; i < cart.length(); i++)
          cart.getJSONObject(i).put("Checked", request.get("Checked").equals("1"));
        return cartAnswer();
      }
      if (cmd.equals("add"))
      {
        if (!shop().getJSONObject("goods").has(request.get("GoodsID")))
          return StandInServer.fail("No such commodity");
        int id = shop().getInt("nextItemId");
        shop().put("nextItemId", id + 1);
        cart.put(new JSONObject().put("ItemID", id).put("GoodsID", request.getInt("GoodsID")).put("Count", Math.max(1, request.getInt("Count"))).put("Checked", true));
        return cartAnswer();
      }
      for (int i = 0; i < cart.length(); i++)
        if (cart.getJSONObject(i).getInt("ItemID") == request.getInt("ItemID"))
        {
          if (cmd.equals("remove"))
            cart.remove(i);
          else if (cmd.equals("check"))
            cart.getJSONObject(i).put("Checked", !cart.getJSONObject(i).getBoolean("Checked"));
          else
            return StandInServer.fail("Unknown cart command");
          return cartAnswer();
        }
      return StandInServer.fail("No such cart item");
    });

    StandInServer.on("/weshop/order/WsShopCartListSimple", request -> {
      JSONArray cart = shop().getJSONArray("cart");
      int count = 0;
      for (int i = 0; i < cart.length(); i++)
        count += cart.getJSONObject(i).getInt("Count");
      return StandInServer.ok().put("Count", count);
    });

    // FromCart=1 (the checked rows) or GoodsID=..&BuyCount=..; Submit=1 creates the order
    StandInServer.on("/weshop/order/WsOrderConfirm", request -> {
      JSONArray lines = new JSONArray();
      ArrayList<Integer> fromCart = new ArrayList<Integer>();
      String query;
      if (request.get("FromCart").equals("1"))
      {
        query = "FromCart=1";
        JSONArray cart = shop().getJSONArray("cart");
        for (int i = 0; i < cart.length(); i++)
          if (cart.getJSONObject(i).getBoolean("Checked"))
          {
            lines.put(new JSONObject().put("GoodsID", cart.getJSONObject(i).getInt("GoodsID")).put("Count", cart.getJSONObject(i).getInt("Count")));
            fromCart.add(0, i);
          }
      }
      else
      {
        // from a commodity page the goods is the chosen SKU
        String goodsId = request.get("GoodsID").length() > 0 ? request.get("GoodsID") : request.get("SkuID");
        query = "GoodsID=" + goodsId + "&BuyCount=" + request.get("BuyCount");
        if (shop().getJSONObject("goods").has(goodsId) && request.getInt("BuyCount") > 0)
          lines.put(new JSONObject().put("GoodsID", Integer.parseInt(goodsId)).put("Count", request.getInt("BuyCount")));
      }
      if (lines.length() == 0)
        return StandInServer.fail("Nothing to order");
      JSONArray items = new JSONArray();
      for (int i = 0; i < lines.length(); i++)
        items.put(line(lines.getJSONObject(i)));
      JSONObject receiver = receiver(request);
      if (receiver != null && request.getInt("ReceiverID") > 0)
        query += "&ReceiverID=" + request.getInt("ReceiverID");
      String shipTo = receiver == null ? "" : receiver.getString("ReceiverName") + ", " + SocialRequests.fullAddress(receiver) + ", " + receiver.getString("MobileNumber");
      JSONObject answer = StandInServer.ok().put("Items", items).put("Receiver", shipTo).put("Total", sum(lines).toPlainString());
      if (fromCart.isEmpty())
        answer.put("BuyCount", request.getInt("BuyCount"));
      if (!request.get("Submit").equals("1"))
        return answer.put("Action", action(230, "Submit order", query + "&Submit=1"));
      int tid = shop().getInt("nextTid");
      shop().put("nextTid", tid + 1);
      JSONObject order = new JSONObject().put("TID", tid).put("Buyer", request.user() == null ? 0 : request.user().getInt("id")).put("Receiver", shipTo).put("ToUID", shop().getInt("shopUser")).put("Status", 3).put("Lines", lines).put("Freight", "0.00").put("Privilege", "0.00").put("Paid", false).put("VerifyKey", UUID.randomUUID().toString()).put("Argue", "");
      shop().getJSONArray("orders").put(order);
      for (int i : fromCart)
        shop().getJSONArray("cart").remove(i);
      return answer.put("OrderNo", String.valueOf(tid)).put("Action", payAction(order).put("Title", "Pay now"));
    });

    StandInServer.on("/weshop/order/WsOrderList", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in first");
      int filter = request.getInt("FilterType");
      boolean all = filter != 3 && filter != 4 && filter != 5 && filter != 6 && filter != 8;
      JSONArray orders = shop().getJSONArray("orders");
      ArrayList<JSONObject> chosen = new ArrayList<JSONObject>();
      for (int i = orders.length() - 1; i >= 0; i--)
        if (orders.getJSONObject(i).optInt("Buyer") == user.getInt("id") && (all || orders.getJSONObject(i).getInt("Status") == filter))
          chosen.add(orders.getJSONObject(i));
      int size = Math.max(1, request.getInt("PageSize"));
      int page = Math.max(1, request.getInt("CurrentPage"));
      JSONArray rows = new JSONArray();
      for (int i = (page - 1) * size; i < Math.min(chosen.size(), page * size); i++)
      {
        JSONObject order = chosen.get(i);
        int tid = order.getInt("TID");
        JSONArray lines = order.getJSONArray("Lines");
        JSONArray actions = new JSONArray().put(action(9, "Details", "TID=" + tid));
        if (order.getInt("Status") == 3)
          actions.put(payAction(order));
        if (order.getInt("Status") == 4)
          actions.put(action(7, "Tracking", "TID=" + tid));
        String title = line(lines.getJSONObject(0)).getString("Name") + (lines.length() > 1 ? " and " + (lines.length() - 1) + " more" : "");
        rows.put(new JSONObject().put("OrderNo", String.valueOf(tid)).put("StatusText", statusText(order.getInt("Status"))).put("Title", title).put("Total", sum(lines).toPlainString()).put("Actions", actions));
      }
      return StandInServer.ok().put("Orders", rows).put("PageInfo", new JSONObject().put("CurrentPage", page).put("PageCount", (chosen.size() + size - 1) / size));
    });

    StandInServer.on("/weshop/order/WsOrderDetail", request -> {
      JSONObject order = order(request.getInt("TID"));
      if (order == null)
        return StandInServer.fail("No such order");
      int tid = order.getInt("TID");
      int status = order.getInt("Status");
      JSONArray lines = order.getJSONArray("Lines");
      JSONArray items = new JSONArray();
      for (int i = 0; i < lines.length(); i++)
      {
        JSONObject line = lines.getJSONObject(i);
        JSONObject shown = line(line);
        JSONArray actions = new JSONArray();
        if (status == 4)
          actions.put(action(7, "Tracking", "TID=" + tid));
        actions.put(action(230, "Buy again", "GoodsID=" + line.getInt("GoodsID") + "&BuyCount=" + line.getInt("Count")));
        items.put(new JSONObject().put("CommodityID", line.getInt("GoodsID")).put("Icon", "").put("Shop", shown.getString("Shop")).put("Name", shown.getString("Name")).put("Spec", shown.getString("Spec")).put("Amount", shown.getString("Sum")).put("Quantity", line.getInt("Count")).put("Actions", actions));
      }
      BigDecimal price = sum(lines);
      BigDecimal total = price.add(new BigDecimal(order.getString("Freight"))).subtract(new BigDecimal(order.getString("Privilege")));
      boolean canArgue = (status == 4 || status == 5 || status == 6) && order.getString("Argue").length() == 0;
      return StandInServer.ok().put("Items", items).put("Fee", new JSONObject().put("Price", price.toPlainString()).put("Freight", order.getString("Freight")).put("Privilege", order.getString("Privilege"))).put("Total", new JSONObject().put("Value", total.toPlainString()).put("OrderTotal", "Order total " + total.toPlainString())).put("OrderNo", String.valueOf(tid)).put("StatusText", statusText(status)).put("Params", "TID=" + tid).put("CanArgue", canArgue);
    });

    StandInServer.on("/weshop/order/WsLogistic", request -> {
      JSONObject order = order(request.getInt("TID"));
      JSONArray parcels = order == null ? null : order.optJSONArray("Parcels");
      if (parcels == null || parcels.length() == 0)
        return StandInServer.fail("Not shipped yet");
      int selected = Math.min(Math.max(1, request.getInt("Parcel")), parcels.length());
      JSONArray tabs = new JSONArray();
      for (int i = 1; i <= parcels.length(); i++)
        tabs.put(action(7, "Parcel " + i, "TID=" + order.getInt("TID") + "&Parcel=" + i).put("Selected", i == selected));
      JSONObject parcel = parcels.getJSONObject(selected - 1);
      return StandInServer.ok().put("Tabs", tabs).put("Company", parcel.getString("Company")).put("Number", parcel.getString("Number")).put("Traces", parcel.getJSONArray("Traces"));
    });

    StandInServer.on("/weshop/order/WsOrderArgue", request -> {
      JSONObject order = order(request.getInt("TID"));
      if (order == null)
        return StandInServer.fail("No such order");
      if (request.get("msg").trim().length() == 0)
        return StandInServer.fail("Please give a reason");
      int status = order.getInt("Status");
      if ((status != 4 && status != 5 && status != 6) || order.getString("Argue").length() > 0)
        return StandInServer.fail("This order can't be disputed");
      order.put("Argue", request.get("msg").trim()).put("Status", 8);
      return StandInServer.ok();
    });

    StandInServer.on("/pay/PayGet", request -> {
      JSONObject order = order(request.getInt("TID"));
      if (order == null)
        return StandInServer.fail("No such order");
      if (order.getBoolean("Paid"))
        return StandInServer.fail("The order is paid already");
      int tid = order.getInt("TID");
      String info;
      if (request.getInt("PayType") == 1)
        info = "partner=\"zhui\"&out_trade_no=\"" + tid + "\"&subject=\"Order " + tid + "\"&total_fee=\"" + sum(order.getJSONArray("Lines")).toPlainString() + "\"";
      else if (request.getInt("PayType") == 2)
        info = "TN" + tid;
      else
        return StandInServer.fail("Unknown pay type");
      return StandInServer.ok().put("OrderInfo", info).put("VerifyKey", order.getString("VerifyKey"));
    });

    // Paid is set by the payment service's notice (in tests, by the test)
    StandInServer.on("/weshop/order/WsOrderPayCheck", request -> {
      JSONObject order = order(request.getInt("TID"));
      if (order == null)
        return StandInServer.fail("No such order");
      if (order.getBoolean("Paid") && order.getInt("Status") == 3)
        order.put("Status", 5);
      return StandInServer.ok().put("Paid", order.getBoolean("Paid"));
    });
  }
}
