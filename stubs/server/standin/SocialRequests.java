/*
 * Stand-in backend (see StandInServer): the social area's requests - receiver addresses and the
 * region list, comments and replies, evaluations, nearby shop details and picture lists.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class SocialRequests
{
  /** Pictures: the content area's placeholder image route, by name. */
  static final String IMAGE = "http://127.0.0.1:" + StandInServer.PORT + "/content/Image?Name=";
  private SocialRequests()
  {
  }

  static void register()
  {
    registerComments();
    registerShops();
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

  /** A nearby shop's detail by its locId. */
  static void registerShops()
  {
    StandInServer.on("/weshop/shoploc/wslocdetails", request -> {
      JSONArray shops = StandInServer.data.getJSONArray("shopLocations");
      for (int i = 0; i < shops.length(); i++)
        if (shops.getJSONObject(i).getInt("LocID") == request.getInt("locId"))
          return StandInServer.ok().put("ShopDetail", shops.getJSONObject(i));
      return StandInServer.fail("No such shop");
    });
  }

  /**
   * The comments of a commodity and the replies to a comment (the shop area's commodityComments),
   * likes, posts, order evaluations and picture uploads; deleting is the shop area's request.
   */
  static void registerComments()
  {
    StandInServer.on("/weshop/item/WsCommentList", request -> page(request, "CommodityID", request.getInt("CommodityID"), "ReplyCommentID", 0));
    StandInServer.on("/weshop/item/WsReplyList", request -> page(request, "ReplyCommentID", request.getInt("CommentID"), null, 0));
    // a like counts once per user
    StandInServer.on("/weshop/item/WsCommentApproval", request -> {
      JSONObject user = request.user();
      JSONObject comment = comment(request.getInt("commentId"));
      if (user == null)
        return StandInServer.fail("Please log in");
      if (comment == null)
        return StandInServer.fail("No such comment");
      if (!comment.has("Approvals"))
        comment.put("Approvals", new JSONArray());
      JSONArray approvals = comment.getJSONArray("Approvals");
      for (int i = 0; i < approvals.length(); i++)
        if (approvals.getInt(i) == user.getInt("id"))
          return StandInServer.fail("You like this already");
      approvals.put(user.getInt("id"));
      return StandInServer.ok().put("StatusInfo", new JSONObject().put("Success", true).put("Message", "Liked"));
    });
    // a comment on CommodityID, or a reply to CommentID (or ReplyCommentID)
    StandInServer.on("/weshop/item/WsCommentAdd", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in");
      if (request.get("Msg").trim().length() == 0)
        return StandInServer.fail("Write something first");
      JSONArray all = StandInServer.data.getJSONArray("commodityComments");
      int id = 1;
      for (int i = 0; i < all.length(); i++)
        id = Math.max(id, all.getJSONObject(i).getInt("ID") + 1);
      int replyTo = request.getInt("CommentID") != 0 ? request.getInt("CommentID") : request.getInt("ReplyCommentID");
      JSONObject parent = comment(replyTo);
      JSONObject comment = new JSONObject().put("ID", id).put("CommodityID", parent != null ? parent.getInt("CommodityID") : request.getInt("CommodityID"))
          .put("ReplyCommentID", replyTo).put("UserID", user.getInt("id")).put("Nickname", user.getString("name")).put("Avatar", "")
          .put("Content", request.get("Msg")).put("Time", "just now").put("LikeType", request.getInt("Score") == 0 ? 0 : request.getInt("Score") < 3 ? 1 : 2)
          .put("Approvals", new JSONArray()).put("Images", images(request.get("PicIds")));
      all.put(comment);
      return StandInServer.ok().put("Comment", shown(comment, user));
    });
    // an order's evaluation: a score, words (or pictures), stored once
    StandInServer.on("/weshop/order/WsOrderFinish", request -> {
      JSONObject user = request.user();
      if (user == null)
        return StandInServer.fail("Please log in");
      if (request.getInt("Score") < 1 || request.getInt("Score") > 5)
        return StandInServer.fail("Give a score from 1 to 5");
      if (request.get("msg").trim().length() == 0)
        return StandInServer.fail("Write a few words about the order");
      JSONArray evaluations = StandInServer.data.getJSONArray("evaluations");
      for (int i = 0; i < evaluations.length(); i++)
        if (evaluations.getJSONObject(i).getString("OrderID").equals(request.get("OrderID")))
          return StandInServer.fail("This order is evaluated already");
      evaluations.put(new JSONObject().put("OrderID", request.get("OrderID")).put("User", user.getInt("id")).put("Score", request.getInt("Score"))
          .put("Msg", request.get("msg")).put("PicIds", request.get("PicIds")));
      return StandInServer.ok();
    });
    // the picture is the POST body
    StandInServer.on("/weshop/item/WsPicUpload", request -> {
      if (request.user() == null)
        return StandInServer.fail("Please log in");
      if (request.body.length == 0)
        return StandInServer.fail("No picture");
      int id = StandInServer.data.getInt("nextPictureId");
      StandInServer.data.put("nextPictureId", id + 1);
      StandInServer.data.getJSONArray("pictures").put(new JSONObject().put("PicID", id).put("Size", request.body.length));
      return StandInServer.ok().put("Pictures", new JSONArray().put(new JSONObject().put("PicID", id)));
    });
  }

  /** Page CurrentPage (PageSize each) of the comments whose key is value (and, if given, other is otherValue), newest first. */
  private static JSONObject page(StandInServer.Request request, String key, int value, String other, int otherValue) throws Exception
  {
    JSONObject user = request.user();
    JSONArray all = new JSONArray();
    JSONArray comments = StandInServer.data.getJSONArray("commodityComments");
    for (int i = comments.length() - 1; i >= 0; i--)
      if (comments.getJSONObject(i).optInt(key, 0) == value && (other == null || comments.getJSONObject(i).optInt(other, 0) == otherValue))
        all.put(comments.getJSONObject(i));
    int size = Math.max(1, request.getInt("PageSize"));
    int page = Math.max(1, request.getInt("CurrentPage"));
    JSONArray items = new JSONArray();
    for (int i = (page - 1) * size; i < all.length() && i < page * size; i++)
      items.put(shown(all.getJSONObject(i), user));
    return StandInServer.ok().put("PageInfo", new JSONObject().put("CurrentPage", page).put("PageCount", Math.max(1, (all.length() + size - 1) / size))).put("Comments", items);
  }

  private static JSONObject comment(int id) throws Exception
  {
    JSONArray comments = StandInServer.data.getJSONArray("commodityComments");
    for (int i = 0; i < comments.length(); i++)
      if (comments.getJSONObject(i).getInt("ID") == id)
        return comments.getJSONObject(i);
    return null;
  }

  /** A comment as the app gets it, for user (null = nobody logged in). */
  private static JSONObject shown(JSONObject comment, JSONObject user) throws Exception
  {
    return new JSONObject(comment.toString()).put("ApproveCount", comment.has("Approvals") ? comment.getJSONArray("Approvals").length() : 0)
        .put("Avatar", comment.optString("Avatar", "").length() > 0 ? comment.getString("Avatar") : IMAGE + "avatar" + comment.getInt("UserID"))
        .put("CanDelete", user != null && user.getInt("id") == comment.getInt("UserID"));
  }

  /** The images of uploaded pictures "1,2,". */
  private static JSONArray images(String picIds) throws Exception
  {
    JSONArray images = new JSONArray();
    for (String id : picIds.split(","))
      if (id.length() > 0)
        images.put(new JSONObject().put("ImageUrl", IMAGE + "pic" + id).put("SourceID", id));
    return images;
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

  static String fullAddress(JSONObject receiver) throws Exception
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
