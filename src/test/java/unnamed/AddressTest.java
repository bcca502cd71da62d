/*
 * Tests receiver addresses and the province, city and district picker against StandInServer, with
 * alice logged in for every test. Screens are opened either by dispatching an ActionItem or by
 * building a BaseActivity with an ActionItem extra. Each child screen is taken from its parent's
 * for-result queue by next. Results are then handed back by hand with callOnActivityResult, since
 * Robolectric does not deliver them between separately built activities. Assertions check both the
 * views and the JSON the server keeps, so a screen is shown to have sent its change and not only
 * displayed it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import java.util.ArrayList;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** Receiver addresses and the region picker, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest
{
  private Activity home;

  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    // Server record and app token are set to the same value, the way a login leaves them.
    StandInServer.state().getJSONArray("users").getJSONObject(0).put("session", "alice-session");
    UrlConfig.loginString = "alice-session";
    // A plain Activity serves as the launcher so dispatched actions have a screen to start from.
    home = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /** Starts the BaseActivity the last activity started for a result. */
  private static BaseActivity next(Activity from) throws Exception
  {
    // peek leaves the entry queued, so the get below still returns the same one.
    TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
    // Every screen in this flow must be started with 60234, the request code the parents are
    // handed back with callOnActivityResult.
    assertEquals(60234, started.requestCode);
    return Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
  }

  /** Taps row i of the screen's list once the list shows at least i+1 rows. */
  private static void tapRow(Activity activity, int i) throws Exception
  {
    ListView list = find(activity.getWindow().getDecorView(), ListView.class);
    // The count must exceed i, so row i exists before it is built.
    TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
    // The row is built by the adapter and clicked directly, without being part of the list's
    // layout.
    list.getAdapter().getView(i, null, list).performClick();
  }

  private static <T> T find(android.view.View view, Class<T> type)
  {
    // Depth-first: the first view of the given type in layout order is returned, or null if there
    // is none.
    if (type.isInstance(view))
      return type.cast(view);
    if (view instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup)view).getChildCount(); i++)
      {
        T found = find(((android.view.ViewGroup)view).getChildAt(i), type);
        if (found != null)
          return found;
      }
    return null;
  }

  private static String text(Activity activity, int id)
  {
    return ((TextView)activity.findViewById(id)).getText().toString();
  }

  /** The address list, opened as the app opens it: dispatching its action. */
  private BaseActivity openList() throws Exception
  {
    ActionItem item = new ActionItem();
    // 200006 is the action type that opens the address list.
    item.type = 200006;
    ActionDispatcher.dispatch(home, item, null);
    // The started Intent is taken at once without waiting, so this relies on the dispatch having
    // started the list by the time it returns.
    BaseActivity list = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    ListView rows = find(list.getWindow().getDecorView(), ListView.class);
    // A set adapter is taken as the sign that the list has loaded.
    TestSupport.waitFor(() -> rows.getAdapter() != null);
    return list;
  }

  private static String row(BaseActivity list, int i, int id)
  {
    ListView rows = find(list.getWindow().getDecorView(), ListView.class);
    // Each call builds a fresh row view, so it reflects the adapter's current data.
    return ((TextView)rows.getAdapter().getView(i, null, rows).findViewById(id)).getText().toString();
  }

  private static void waitForAlert(String message) throws Exception
  {
    // String.valueOf turns a null message into "null", so a dialog with no message keeps the wait
    // going instead of throwing.
    TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
  }

  @Test
  public void choosesProvinceCityAndDistrict() throws Exception
  {
    ActionItem form = new ActionItem();
    form.type = 213;
    // The form is built directly with type 213, with no list behind it.
    BaseActivity add = Robolectric.buildActivity(BaseActivity.class, new Intent(home, BaseActivity.class).putExtra("ActionItem", form)).setup().get();
    add.findViewById(R.id.address_region_row).performClick();
    BaseActivity provinces = next(add);
    tapRow(provinces, 0);
    BaseActivity cities = next(provinces);
    // The third city is tapped first to produce the alert; the second is then tapped to go on.
    tapRow(cities, 2); // Guangzhou has no districts
    TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "No cities here".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    tapRow(cities, 1);
    BaseActivity districts = next(cities);
    assertEquals(4, find(districts.getWindow().getDecorView(), ListView.class).getAdapter().getCount());
    tapRow(districts, 3);
    // Tapping a district ends the chain with result code 10000.
    assertEquals(10000, shadowOf(districts).getResultCode());
    Intent chosen = shadowOf(districts).getResultIntent();
    // The chosen region is passed back one level at a time: the cities screen finishes on it, then
    // provinces and finally the form each receive their child's result.
    shadowOf(cities).callOnActivityResult(60234, 10000, chosen);
    assertTrue(cities.isFinishing());
    shadowOf(provinces).callOnActivityResult(60234, 10000, shadowOf(cities).getResultIntent());
    shadowOf(add).callOnActivityResult(60234, 10000, shadowOf(provinces).getResultIntent());
    android.view.ViewGroup region = (android.view.ViewGroup)add.findViewById(R.id.address_region_row);
    // The region row shows the district in child 2 and the province in child 0.
    assertEquals("Futian", ((TextView)region.getChildAt(2)).getText().toString());
    assertEquals("Guangdong", ((TextView)region.getChildAt(0)).getText().toString());
  }

  @Test
  public void addsAnAddressAfterAMissingMobile() throws Exception
  {
    BaseActivity list = openList();
    assertEquals(2, find(list.getWindow().getDecorView(), ListView.class).getAdapter().getCount());
    list.findViewById(R.id.address_add).performClick();
    BaseActivity add = next(list);
    ArrayList<CityItem> region = new ArrayList<CityItem>();
    // These three entries mimic a full province, city and district result, so the form is filled
    // without going through the picker.
    for (String city : new String[] {"{\"ID\":12,\"Name\":\"Zhejiang\"}", "{\"ID\":1201,\"Name\":\"Hangzhou\"}", "{\"ID\":120101,\"Name\":\"Xihu\"}"})
      region.add(new CityItem(ApiNode.parse(city)));
    // The made-up choice is delivered with 10000, the code the district screen finishes with in
    // the test above.
    shadowOf(add).callOnActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", region));
    ((EditText)add.findViewById(R.id.address_address)).setText("3 Tea Road");
    ((EditText)add.findViewById(R.id.address_receiver)).setText("Carol");
    ((EditText)add.findViewById(R.id.address_postcode)).setText("310001");
    add.findViewById(R.id.address_save).performClick();
    // Save with no mobile number stops at a toast and sends nothing.
    assertEquals("Enter a mobile number", ShadowToast.getTextOfLatestToast());
    ((EditText)add.findViewById(R.id.address_mobile)).setText("13900000003");
    add.findViewById(R.id.address_save).performClick();
    TestSupport.waitFor(add::isFinishing);
    // A new address ends with 10003 and carries the saved ReceiverInfo, here with ID 3.
    assertEquals(10003, shadowOf(add).getResultCode());
    assertEquals(3, ((ReceiverInfo)shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
    // Handing the result to the list makes it show the new address as row 2, after the two it
    // loaded.
    shadowOf(list).callOnActivityResult(60234, 10003, shadowOf(add).getResultIntent());
    ListView rows = find(list.getWindow().getDecorView(), ListView.class);
    TestSupport.waitFor(() -> rows.getAdapter().getCount() == 3);
    assertEquals("Carol", row(list, 2, R.id.receiver_name));
    assertEquals("3 Tea Road", row(list, 2, R.id.receiver_address));
  }

  @Test
  public void editsAnAddressFromItsDetail() throws Exception
  {
    BaseActivity list = openList();
    ListView rows = find(list.getWindow().getDecorView(), ListView.class);
    // Tapping the phone field of a row opens that address's detail.
    rows.getAdapter().getView(0, null, rows).findViewById(R.id.receiver_phone).performClick();
    BaseActivity detail = next(list);
    assertTrue(text(detail, R.id.address_detail_text).contains("Guangdong Shenzhen Nanshan 1 Keji Road"));
    detail.findViewById(R.id.address_edit).performClick();
    BaseActivity form = next(detail);
    assertEquals("1 Keji Road", text(form, R.id.address_address));
    ((EditText)form.findViewById(R.id.address_address)).setText("2 Keji Road");
    form.findViewById(R.id.address_save).performClick();
    TestSupport.waitFor(form::isFinishing);
    assertEquals(10001, shadowOf(form).getResultCode());
    // The server copy must hold the new text, so the save reached the server and was not only
    // shown.
    assertEquals("2 Keji Road", StandInServer.state().getJSONArray("receivers").getJSONObject(0).getString("Address"));
    shadowOf(detail).callOnActivityResult(60234, 10001, shadowOf(form).getResultIntent());
    assertTrue(text(detail, R.id.address_detail_text).contains("2 Keji Road"));
    // The detail passes the edit up with the same 10001 code, so the list learns of the change.
    assertEquals(10001, shadowOf(detail).getResultCode());
  }

  @Test
  public void makesAnAddressTheOnlyDefault() throws Exception
  {
    BaseActivity list = openList();
    ListView rows = find(list.getWindow().getDecorView(), ListView.class);
    rows.getAdapter().getView(1, null, rows).findViewById(R.id.receiver_phone).performClick();
    BaseActivity detail = next(list);
    // Clearing alice's server session makes the next request fail with a login prompt.
    StandInServer.state().getJSONArray("users").getJSONObject(0).put("session", "");
    detail.findViewById(R.id.address_make_default).performClick();
    waitForAlert("Please log in");
    StandInServer.state().getJSONArray("users").getJSONObject(0).put("session", "alice-session");
    // Removing receivers makes the next request fail; the removed value is kept so it can be put
    // back.
    Object saved = StandInServer.state().remove("receivers");
    detail.findViewById(R.id.address_make_default).performClick();
    waitForAlert("Network error");
    detail.findViewById(R.id.address_edit).performClick();
    // After the two failed tries the edit form must still show the address as not default.
    assertFalse(find(next(detail).getWindow().getDecorView(), android.widget.CheckBox.class).isChecked());
    StandInServer.state().put("receivers", saved);
    detail.findViewById(R.id.address_make_default).performClick();
    TestSupport.waitFor(detail::isFinishing);
    assertEquals(10003, shadowOf(detail).getResultCode());
    JSONArray receivers = StandInServer.state().getJSONArray("receivers");
    // Only the chosen address is default afterwards; the one that was default before is cleared.
    assertFalse(receivers.getJSONObject(0).getBoolean("IsDefault"));
    assertTrue(receivers.getJSONObject(1).getBoolean("IsDefault"));
  }

  @Test
  public void picksAnAddressForAnOrder() throws Exception
  {
    BaseActivity list = openList();
    assertEquals("Ann", row(list, 1, R.id.receiver_name));
    ListView rows = find(list.getWindow().getDecorView(), ListView.class);
    // Tapping the name, rather than the phone, picks the address: the list finishes at once with
    // 10002 and the chosen ReceiverInfo.
    rows.getAdapter().getView(1, null, rows).findViewById(R.id.receiver_name).performClick();
    assertEquals(10002, shadowOf(list).getResultCode());
    assertEquals("9 Lake Street", ((ReceiverInfo)shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).address);
    assertTrue(list.isFinishing());
  }
}
