/*
 * Stand-in backend (see StandInServer): the core requests, action groups by number.
 */
package standin;

import org.json.JSONObject;

final class CoreRequests
{
  private CoreRequests()
  {
  }

  static void register()
  {
    // actionitems:N in the app's HTML: the actions of group N
    StandInServer.on("/action/ActionItems", request -> {
      JSONObject group = StandInServer.data.getJSONObject("actionGroups").optJSONObject(request.get("GroupID"));
      if (group == null)
        return StandInServer.fail("No such action group");
      return StandInServer.ok().put("Actions", group.getJSONArray("Actions"));
    });
  }
}
