/*
 * Stand-in backend (see StandInServer): the module page and form requests - module pages (the home page with
 * the side menu), server-defined forms, their submit (entries are stored and shown back) and the
 * catalogs of dependent drop-downs.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class ModuleRequests
{
  /** Entries offered per page in a submit answer. */
  private static final int PAGE = 3;

  private ModuleRequests()
  {
  }

  static void register()
  {
    StandInServer.on("/module/ModulePage", request -> {
      JSONObject page = StandInServer.data.getJSONObject("modulePages").optJSONObject(request.get("ModuleID"));
      if (page == null || page.optBoolean("Closed"))
      {
        JSONObject answer = StandInServer.fail(page == null ? "No such page" : "This page is closed");
        JSONArray home = new JSONArray().put(new JSONObject().put("Type", 2).put("Source", "home").put("Title", "Home"));
        answer.getJSONObject("StatusInfo").put("Actions", home).put("RetryDisabled", page != null);
        return answer;
      }
      JSONObject answer = StandInServer.ok();
      for (java.util.Iterator<String> keys = page.keys(); keys.hasNext();)
      {
        String key = keys.next();
        answer.put(key, page.get(key));
      }
      return answer;
    });
    StandInServer.on("/action/Action", request -> {
      JSONObject form = StandInServer.data.getJSONObject("forms").optJSONObject(request.get("ActionID"));
      if (form == null)
        return StandInServer.fail("No such form");
      JSONObject entry = entry(request.get("SourceID"));
      JSONArray fields = new JSONArray();
      JSONArray source = form.optJSONArray("Fields");
      for (int i = 0; source != null && i < source.length(); i++)
      {
        JSONObject field = new JSONObject(source.getJSONObject(i).toString());
        if (entry != null)
          field.put("Value", entry.getJSONObject("values").optString(field.getString("Name"), field.optString("Value")));
        fields.put(field);
      }
      for (int i = 0; i < fields.length(); i++)
      {
        JSONObject field = fields.getJSONObject(i);
        if (field.optString("Parent").length() > 0)
          for (int j = 0; j < fields.length(); j++)
            if (fields.getJSONObject(j).getString("Name").equals(field.getString("Parent")))
              field.put("Options", catalog(field.getString("CataLogID"), fields.getJSONObject(j).optString("Value")));
      }
      return StandInServer.ok().put("Header", form.getString("Header")).put("Mode", form.optInt("Mode")).put("Fields", fields).put("Actions", form.getJSONArray("Actions"));
    });
    StandInServer.on("/action/Catalog", request -> {
      JSONArray options = catalog(request.get("CataLogID"), request.get("CataValue"));
      if (options == null)
        return StandInServer.fail("No such catalog value");
      return StandInServer.ok().put("Options", options);
    });
    StandInServer.on("/action/Submit", request -> {
      String formId = request.get("ActionID");
      JSONObject form = StandInServer.data.getJSONObject("forms").optJSONObject(formId);
      if (form == null)
        return StandInServer.fail("No such form");
      JSONArray entries = StandInServer.data.getJSONArray("formEntries");
      String message = "";
      if (!request.get("More").equals("1"))
      {
        JSONObject values = new JSONObject();
        JSONArray fields = form.getJSONArray("Fields");
        for (int i = 0; i < fields.length(); i++)
        {
          JSONObject field = fields.getJSONObject(i);
          String value = request.get(field.getString("Name"));
          if (field.optBoolean("Required") && value.length() == 0)
            return StandInServer.fail(field.getString("Title") + " is required");
          values.put(field.getString("Name"), value);
        }
        JSONObject entry = new JSONObject().put("id", String.valueOf(entries.length() + 1)).put("form", formId).put("command", request.get("CommandID")).put("values", values);
        entries.put(entry);
        message = form.getString("Header") + ": saved";
      }
      JSONArray actions = new JSONArray();
      int page = Math.max(1, request.getInt("Page"));
      int count = 0;
      for (int i = entries.length() - 1; i >= 0; i--)
      {
        JSONObject entry = entries.getJSONObject(i);
        if (!entry.getString("form").equals(formId))
          continue;
        count++;
        if (count > (page - 1) * PAGE && count <= page * PAGE)
        {
          JSONObject values = entry.getJSONObject("values");
          String first = values.length() == 0 ? "" : values.optString(values.keys().next());
          actions.put(new JSONObject().put("Type", 1).put("ZID", request.getInt("ZID")).put("ActionID", Integer.parseInt(formId)).put("SourceID", entry.getString("id")).put("Title", "#" + entry.getString("id") + " " + first));
        }
      }
      JSONObject answer = StandInServer.ok();
      answer.getJSONObject("StatusInfo").put("Message", message).put("Actions", actions).put("RetryDisabled", count <= page * PAGE);
      return answer;
    });
  }

  /** A stored form entry by id, or null. */
  private static JSONObject entry(String id) throws Exception
  {
    JSONArray entries = StandInServer.data.getJSONArray("formEntries");
    for (int i = 0; i < entries.length(); i++)
      if (entries.getJSONObject(i).getString("id").equals(id))
        return entries.getJSONObject(i);
    return null;
  }

  /** The options of catalog for the parent's value, or null. */
  private static JSONArray catalog(String catalogId, String parentValue) throws Exception
  {
    JSONObject catalog = StandInServer.data.getJSONObject("catalogs").optJSONObject(catalogId);
    return catalog == null ? null : catalog.optJSONArray(parentValue);
  }
}
