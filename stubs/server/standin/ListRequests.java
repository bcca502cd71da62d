/*
 * Stand-in backend (see StandInServer): the content lists (pages of entries or pictures, tabs,
 * drill-down into a picture's children, places with coordinates) and the shake screen's finds.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListRequests
{
  /** While true the list requests fail as an unreachable server does (HTTP 500). */
  public static volatile boolean unavailable;

  private ListRequests()
  {
  }

  static void register()
  {
    unavailable = false;
    // a page of list SourceID: the items under ParentID (0 = top), on tab Tab ("" = all)
    StandInServer.on("/content/ListPage", request -> {
      if (unavailable)
        throw new Exception("list service unavailable");
      JSONObject list = StandInServer.data.getJSONObject("contentLists").optJSONObject(request.get("SourceID"));
      if (list == null)
        return StandInServer.fail("No such list");
      if (list.optBoolean("membersOnly") && request.user() == null)
      {
        JSONObject answer = StandInServer.fail("Please log in first");
        answer.getJSONObject("StatusInfo").put("Actions", list.getJSONArray("loginActions"));
        return answer;
      }
      JSONArray entries = new JSONArray();
      JSONArray images = new JSONArray();
      JSONArray items = list.getJSONArray("items");
      for (int i = 0; i < items.length(); i++)
      {
        JSONObject item = items.getJSONObject(i);
        if (item.optInt("parent") != request.getInt("ParentID") || request.get("Tab").length() > 0 && !request.get("Tab").equals(item.optString("tab")))
          continue;
        JSONObject out = new JSONObject(item.toString());
        for (String key : new String[] { "id", "parent", "tab", "kind" })
          out.remove(key);
        if ("image".equals(item.optString("kind")))
          images.put(out.put("Param", "ParentID=" + item.getInt("id")));
        else // an entry without a picture shows the placeholder of its id
          entries.put(out.has("ImageUrl") ? out : out.put("ImageUrl", SocialRequests.IMAGE + "item" + item.getInt("id")));
      }
      JSONArray shown = entries.length() > 0 ? entries : images;
      int size = list.getInt("pageSize");
      int pageCount = Math.max(1, (shown.length() + size - 1) / size);
      int page = Math.min(Math.max(1, request.getInt("CurrentPage")), pageCount);
      JSONArray pageItems = new JSONArray();
      for (int i = (page - 1) * size; i < Math.min(shown.length(), page * size); i++)
        pageItems.put(shown.get(i));
      return StandInServer.ok().put("Tabs", list.optJSONArray("tabs") == null ? new JSONArray() : list.getJSONArray("tabs"))
          .put(shown == entries ? "Entries" : "Images", pageItems)
          .put("PageInfo", new JSONObject().put("CurrentPage", page).put("PageCount", pageCount));
    });
    // the next find of shake screen SourceID, in turn
    StandInServer.on("/content/Shake", request -> {
      JSONObject shake = StandInServer.data.getJSONObject("shakes").optJSONObject(request.get("SourceID"));
      if (shake == null || shake.getJSONArray("finds").length() == 0)
        return StandInServer.fail("Nothing found");
      JSONArray finds = shake.getJSONArray("finds");
      int next = shake.optInt("next");
      shake.put("next", (next + 1) % finds.length());
      JSONObject find = finds.getJSONObject(next);
      return StandInServer.ok().put("Title", find.getString("Title")).put("Actions", find.getJSONArray("Actions"));
    });
  }
}
