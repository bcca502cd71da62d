/*
 * Stand-in backend (see StandInServer): the user area — accounts (password and SMS-code login,
 * logout, password and name changes), the update check, the new-content check, the user centre
 * (user info, order counts, home page, friend dynamics, person pages, message history).
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class UserRequests
{
  private static int sessions;

  private UserRequests()
  {
  }

  static void register()
  {
    registerCentre();
    StandInServer.on("/passport/UserLogin", request -> {
      JSONObject user = find("name", request.field("u"));
      if (user == null || !user.getString("password").equals(request.field("p")))
        return StandInServer.fail("Wrong user name or password");
      return StandInServer.ok().put("LoginString", startSession(user));
    });
    StandInServer.on("/passport/UserPswEdit", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in first");
      if (!user.getString("password").equals(request.field("OldPassWord")))
        return StandInServer.fail("The old password is wrong");
      if (request.field("NewPassWord").length() < 6)
        return StandInServer.fail("The new password needs at least 6 characters");
      user.put("password", request.field("NewPassWord"));
      return message(StandInServer.ok(), "Password changed");
    });
    StandInServer.on("/passport/UserNameEdit", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in first");
      String name = request.get("NewUserName").trim();
      if (!user.getString("name").equals(request.get("OldUserName")))
        return StandInServer.fail("The old user name is wrong");
      if (name.length() == 0 || find("name", name) != null)
        return StandInServer.fail("That user name can't be used");
      user.put("name", name);
      return message(StandInServer.ok(), "User name changed");
    });
    StandInServer.on("/weshop/login/WsUserLoginSendPhoneCode", request -> {
      String phone = request.get("phone");
      if (!phone.matches("1\\d{10}"))
        return StandInServer.fail("Wrong phone number");
      String code = String.valueOf(100000 + (int)(Math.random() * 900000));
      codes().put(phone, code);
      return StandInServer.ok();
    });
    StandInServer.on("/weshop/login/WsUserLoginByPhone", request -> {
      String phone = request.get("phone");
      if (request.get("code").length() == 0 || !request.get("code").equals(codes().optString(phone)))
        return StandInServer.fail("Wrong code");
      codes().remove(phone);
      JSONObject user = find("phone", phone);
      if (user == null)
      {
        JSONArray users = StandInServer.data.getJSONArray("users");
        user = new JSONObject().put("id", users.length() + 1).put("name", phone).put("password", "").put("phone", phone);
        users.put(user);
      }
      return message(StandInServer.ok(), "Welcome, " + user.getString("name")).put("Token", startSession(user));
    });
    StandInServer.on("/weshop/login/WsUserLogout", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Not logged in");
      user.put("session", "");
      return StandInServer.ok();
    });
    StandInServer.on("/utility/Update", request -> {
      JSONObject update = StandInServer.data.getJSONObject("update");
      if (update.getString("Version").equals(update.getString("Installed")))
        return StandInServer.fail("You have the newest version");
      return StandInServer.ok().put("Version", update.getString("Version")).put("Description", update.getString("Description")).put("DownloadUrl", update.getString("DownloadUrl"));
    });
    StandInServer.on("/utility/CheckNew", request -> {
      JSONArray news = StandInServer.data.getJSONArray("news");
      JSONObject last = news.length() == 0 ? null : news.getJSONObject(news.length() - 1);
      if (last == null || last.getLong("NewLastID") <= Long.parseLong("0" + request.get("LastID")))
        return StandInServer.ok().put("HasNew", false);
      return new JSONObject(last.toString()).put("StatusInfo", StandInServer.ok().get("StatusInfo")).put("HasNew", true);
    });
  }

  /** The user-centre and personal-centre requests. */
  static void registerCentre()
  {
    StandInServer.on("/weshop/user/WsUserInfo", request -> {
      JSONObject user = request.user();
      if (user == null)
      {
        JSONObject answer = StandInServer.fail("Please log in first");
        answer.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(new JSONObject().put("Type", 240).put("Title", "Log in")));
        return answer;
      }
      JSONObject info = new JSONObject(StandInServer.data.getJSONObject("userCentre").toString());
      info.put("User", new JSONObject().put("UID", user.getInt("id")).put("UserName", user.getString("name")).put("Phone", user.optString("phone")).put("Avatar", user.optString("avatar")));
      info.put("HideAccount", user.optString("hideAccount", "0"));
      JSONObject shop = StandInServer.data.getJSONObject("userShops").optJSONObject(String.valueOf(user.getInt("id")));
      if (shop != null)
      {
        shop = new JSONObject(shop.toString());
        countOrders(user, shop.getJSONArray("Entries"));
        info.put("Shop", shop);
      }
      return StandInServer.ok().put("UserInfo", info);
    });
    StandInServer.on("/weshop/order/wsordernumber", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in first");
      String[] keys = { "Unpaid", "Unshipped", "Shipped", "Finished", "Refund" };
      int[] states = { 3, 5, 4, 6, 8 };
      JSONObject answer = StandInServer.ok();
      for (int k = 0; k < keys.length; k++)
        answer.put(keys[k], orderCount(user, states[k]));
      return answer;
    });
    StandInServer.on("/weshop/user/WsHomePage", request -> {
      JSONObject me = request.user();
      JSONObject user = request.get("hpUid").length() > 0 ? find("id", request.get("hpUid")) : me;
      if (user == null)
        return StandInServer.fail(me == null ? "Please log in first" : "No such user");
      JSONObject page = StandInServer.data.getJSONObject("homePages").optJSONObject(String.valueOf(user.getInt("id")));
      if (page == null)
        page = new JSONObject();
      JSONObject profile = new JSONObject().put("UID", user.getInt("id")).put("NickName", user.getString("name")).put("Avatar", user.optString("avatar"))
        .put("Level", page.optString("Level")).put("Points", page.optString("Points")).put("Phone", user == me ? user.optString("phone") : "");
      JSONArray entries = countOrders(user, new JSONArray(page.optJSONArray("Entries") == null ? "[]" : page.getJSONArray("Entries").toString()));
      return StandInServer.ok().put("User", profile).put("Banners", page.optJSONArray("Banners") == null ? new JSONArray() : page.getJSONArray("Banners"))
        .put("Entries", entries);
    });
    StandInServer.on("/weshop/user/WsMessageHistory", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in first");
      JSONArray all = StandInServer.data.getJSONArray("messages");
      JSONArray items = new JSONArray();
      for (int i = all.length() - 1; i >= 0; i--)
      {
        JSONObject m = all.getJSONObject(i);
        if (m.getInt("From") == user.getInt("id") || m.getInt("To") == user.getInt("id"))
          items.put(new JSONObject().put("From", find("id", String.valueOf(m.getInt("From"))).getString("name")).put("Time", m.getString("Time")).put("Text", m.getString("Text")));
      }
      return StandInServer.ok().put("Items", items);
    });
    StandInServer.on("/weshop/user/WsFriendDynamic", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in first");
      JSONArray friends = user.optJSONArray("friends");
      JSONArray all = StandInServer.data.getJSONArray("friendDynamics");
      JSONArray mine = new JSONArray();
      for (int i = all.length() - 1; i >= 0; i--)
        for (int f = 0; friends != null && f < friends.length(); f++)
          if (all.getJSONObject(i).getInt("UID") == friends.getInt(f))
          {
            JSONObject item = new JSONObject(all.getJSONObject(i).toString());
            item.put("NickName", find("id", String.valueOf(item.getInt("UID"))).getString("name"));
            mine.put(item);
          }
      int size = Math.max(1, request.getInt("PageSize"));
      int page = Math.max(1, request.getInt("CurrentPage"));
      JSONArray items = new JSONArray();
      for (int i = (page - 1) * size; i < Math.min(mine.length(), page * size); i++)
        items.put(mine.get(i));
      return StandInServer.ok().put("Items", items).put("PageInfo", new JSONObject().put("CurrentPage", page).put("PageCount", (mine.length() + size - 1) / size));
    });
  }

  /** A person's detail page (content DetailShow with PersonID): name, level, points, posts. */
  static JSONObject personDetail(String id) throws Exception
  {
    JSONObject user = find("id", id);
    if (user == null)
      return StandInServer.fail("No such person");
    JSONObject page = StandInServer.data.getJSONObject("homePages").optJSONObject(id);
    int posts = 0;
    JSONArray all = StandInServer.data.getJSONArray("friendDynamics");
    for (int i = 0; i < all.length(); i++)
      if (String.valueOf(all.getJSONObject(i).getInt("UID")).equals(id))
        posts++;
    String level = page == null ? "" : page.optString("Level") + ", " + page.optString("Points") + " points";
    return StandInServer.ok().put("Title", user.getString("name")).put("Content", "<h3>" + user.getString("name") + "</h3><p>" + level + "</p><p>" + posts + " posts</p>");
  }

  /** Entries, where each entry opening user's orders shows how many there are. */
  private static JSONArray countOrders(JSONObject user, JSONArray entries) throws Exception
  {
    for (int i = 0; i < entries.length(); i++)
    {
      JSONObject action = entries.getJSONObject(i).optJSONObject("Action");
      if (action != null && action.getInt("Type") == 232)
        entries.getJSONObject(i).put("Value", String.valueOf(orderCount(user, Integer.parseInt(action.getString("ActionParam").replace("FilterType=", "")))));
    }
    return entries;
  }

  /** How many of user's orders have status (0: all of them). */
  private static int orderCount(JSONObject user, int status) throws Exception
  {
    JSONArray orders = StandInServer.data.getJSONObject("shopOrders").getJSONArray("orders");
    int count = 0;
    for (int i = 0; i < orders.length(); i++)
      if (orders.getJSONObject(i).optInt("Buyer") == user.getInt("id") && (status == 0 || orders.getJSONObject(i).getInt("Status") == status))
        count++;
    return count;
  }

  /** The user whose key equals value; null when none. */
  private static JSONObject find(String key, String value) throws Exception
  {
    JSONArray users = StandInServer.data.getJSONArray("users");
    for (int i = 0; i < users.length(); i++)
      if (users.getJSONObject(i).optString(key).equals(value))
        return users.getJSONObject(i);
    return null;
  }

  /** A new session string for user, which request.user() then matches. */
  private static String startSession(JSONObject user) throws Exception
  {
    String session = "s" + user.getInt("id") + "-" + (++sessions) + "-" + (int)(Math.random() * 100000);
    user.put("session", session);
    return session;
  }

  /** The SMS codes sent, by phone. */
  private static JSONObject codes() throws Exception
  {
    if (!StandInServer.data.has("phoneCodes"))
      StandInServer.data.put("phoneCodes", new JSONObject());
    return StandInServer.data.getJSONObject("phoneCodes");
  }

  private static JSONObject message(JSONObject answer, String message) throws Exception
  {
    answer.getJSONObject("StatusInfo").put("Message", message);
    return answer;
  }
}
