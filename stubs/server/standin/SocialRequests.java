/*
 * Stand-in backend (see StandInServer): the social area's requests - receiver addresses and the
 * region list, comments and replies, evaluations, nearby shop details and picture lists.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class SocialRequests
{
  private SocialRequests()
  {
  }

  static void register()
  {
    // the children of a region; the provinces have parent 1
    StandInServer.on("/weshop/user/WsCityList", request -> {
      JSONArray children = new JSONArray();
      JSONArray cities = StandInServer.data.getJSONArray("cities");
      for (int i = 0; i < cities.length(); i++)
        if (cities.getJSONObject(i).getInt("Parent") == request.getInt("ParentID"))
          children.put(new JSONObject().put("ID", cities.getJSONObject(i).getInt("ID")).put("Name", cities.getJSONObject(i).getString("Name")));
      return StandInServer.ok().put("HasChildren", children.length() > 0).put("Cities", children);
    });
    StandInServer.on("/weshop/user/WsReceiverList", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in");
      JSONArray list = new JSONArray();
      JSONArray receivers = StandInServer.data.getJSONArray("receivers");
      for (int i = 0; i < receivers.length(); i++)
        if (receivers.getJSONObject(i).getInt("User") == user.getInt("id"))
          list.put(new JSONObject(receivers.getJSONObject(i).toString()).put("FullAddress", fullAddress(receivers.getJSONObject(i))));
      return StandInServer.ok().put("Receivers", list);
    });
    StandInServer.on("/weshop/user/WsReceiverAdd", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in");
      int id = StandInServer.data.getInt("nextReceiverId");
      JSONObject receiver = new JSONObject().put("ReceiverID", id).put("User", user.getInt("id"));
      String error = fill(receiver, request);
      if (error != null)
        return StandInServer.fail(error);
      StandInServer.data.put("nextReceiverId", id + 1);
      StandInServer.data.getJSONArray("receivers").put(receiver);
      keepOneDefault(receiver);
      return StandInServer.ok().put("ReceiverID", id);
    });
    StandInServer.on("/weshop/user/WsReceiverModify", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in");
      JSONObject receiver = null;
      JSONArray receivers = StandInServer.data.getJSONArray("receivers");
      for (int i = 0; i < receivers.length(); i++)
        if (receivers.getJSONObject(i).getInt("ReceiverID") == request.getInt("ReceiverID") && receivers.getJSONObject(i).getInt("User") == user.getInt("id"))
          receiver = receivers.getJSONObject(i);
      if (receiver == null)
        return StandInServer.fail("No such address");
      JSONObject changed = new JSONObject(receiver.toString());
      String error = fill(changed, request);
      if (error != null)
        return StandInServer.fail(error);
      for (String key : new String[] {"Province", "City", "District", "PostCode", "Address", "ReceiverName", "MobileNumber", "AreaCode", "PhoneNumber", "PhoneExt", "IsDefault"})
        receiver.put(key, changed.get(key));
      keepOneDefault(receiver);
      return StandInServer.ok();
    });
  }

  /** Copies the address fields of the request; the error when one is missing or wrong. */
  private static String fill(JSONObject receiver, StandInServer.Request request) throws Exception
  {
    JSONObject province = city(request.getInt("Province"), 1);
    JSONObject city = province == null ? null : city(request.getInt("City"), province.getInt("ID"));
    if (city == null || city(request.getInt("District"), city.getInt("ID")) == null)
      return "Choose province, city and district";
    if (request.get("address").length() == 0 || request.get("receiverName").length() == 0 || request.get("mobileNumber").length() == 0)
      return "Address, receiver and mobile are required";
    receiver.put("Province", request.getInt("Province")).put("City", request.getInt("City")).put("District", request.getInt("District"))
        .put("PostCode", request.get("postCode")).put("Address", request.get("address")).put("ReceiverName", request.get("receiverName"))
        .put("MobileNumber", request.get("mobileNumber")).put("AreaCode", request.get("areaCode")).put("PhoneNumber", request.get("phoneNumber"))
        .put("PhoneExt", request.get("phoneExt")).put("IsDefault", "true".equals(request.get("IsDefault")));
    return null;
  }

  /** The region with that id under parent, or null. */
  private static JSONObject city(int id, int parent) throws Exception
  {
    JSONArray cities = StandInServer.data.getJSONArray("cities");
    for (int i = 0; i < cities.length(); i++)
      if (cities.getJSONObject(i).getInt("ID") == id && cities.getJSONObject(i).getInt("Parent") == parent)
        return cities.getJSONObject(i);
    return null;
  }

  private static String fullAddress(JSONObject receiver) throws Exception
  {
    JSONObject province = city(receiver.getInt("Province"), 1);
    JSONObject city = city(receiver.getInt("City"), receiver.getInt("Province"));
    JSONObject district = city(receiver.getInt("District"), receiver.getInt("City"));
    return province.getString("Name") + " " + city.getString("Name") + " " + district.getString("Name") + " " + receiver.getString("Address");
  }

  /** A new default address clears the user's other defaults; a first address is the default. */
  private static void keepOneDefault(JSONObject receiver) throws Exception
  {
    JSONArray receivers = StandInServer.data.getJSONArray("receivers");
    boolean other = false;
    for (int i = 0; i < receivers.length(); i++)
    {
      JSONObject each = receivers.getJSONObject(i);
      if (each == receiver || each.getInt("User") != receiver.getInt("User"))
        continue;
      if (receiver.getBoolean("IsDefault"))
        each.put("IsDefault", false);
      other |= each.getBoolean("IsDefault");
    }
    if (!other)
      receiver.put("IsDefault", true);
  }
}
