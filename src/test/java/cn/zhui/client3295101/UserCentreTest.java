/*
 * Drives the user centre and the screens reached from it through real app activities under
 * Robolectric, with StandInServer supplying and recording data. Each test first edits
 * StandInServer.state(), the JSON the server answers from, then logs a user in with login. It then
 * reaches a screen either from main's home or by dispatching an ActionItem, and follows each
 * started Intent into a freshly built BaseActivity with next. Views are located by their visible
 * text with find and click, so assertions read the way a user sees the screen. closeScreens runs
 * after every test so no screen carries into the next one.
 */
package cn.zhui.client3295101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3295101.view.PersonDetailPageView;
import cn.zhui.client3295101.view.WeShopFriendDynamicView;
import cn.zhui.client3295101.view.WeShopPersonalCenterView;
import cn.zhui.client3295101.view.WeShopUserInfoView;
import standin.StandInServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.TestSupport;
import unnamed.UrlConfig;

/** The user centre, its order badges and entries, friend dynamics, home pages, person pages, messages. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest
{
  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
  }

  @After
  public void closeScreens()
  {
    TestSupport.closeScreens();
  }

  /** Logs user in on the server (as a login would) and the app. */
  private static void login(int user) throws Exception
  {
    // Both sides get the same token, "session" + user (user 1 gives "session1"), so requests
    // carrying UrlConfig.loginString match that user's record in the server state.
    StandInServer.state().getJSONArray("users").getJSONObject(user).put("session", "session" + user);
    UrlConfig.loginString = "session" + user;
  }

  /** Dispatches an action of type from a screen and opens the screen its task starts. */
  private static BaseActivity open(BaseActivity from, ActionItem item, String extra) throws Exception
  {
    // The null third argument is passed as is; next then picks up whatever the dispatch started.
    ActionDispatcher.dispatch(from, item, null);
    return next(from, extra);
  }

  /** The screen from started (normally or for a result) once it has, opened. */
  private static BaseActivity next(BaseActivity from, String extra) throws Exception
  {
    // A one-element array lets the waitFor lambda store the Intent it polled, since a lambda can
    // only capture effectively final locals.
    Intent[] started = new Intent[1];
    // getNextStartedActivity removes the Intent it returns, so each call to next consumes one
    // started screen, in the order they were started.
    TestSupport.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
    // Checking for the extra key makes the test fail when the wrong screen was started, rather
    // than building an unrelated activity.
    assertTrue(started[0].hasExtra(extra));
    // setup() runs create, start and resume, so the returned screen has already begun any loading
    // it does.
    return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
  }

  private static ActionItem action(int type)
  {
    ActionItem item = new ActionItem();
    item.type = type;
    return item;
  }

  /** The first view under root showing text, or null. */
  private static TextView find(View root, String text)
  {
    // Matching is exact and depth-first, parents before children, so the first match in layout
    // order wins.
    if (root instanceof TextView && ((TextView)root).getText().toString().equals(text))
      return (TextView)root;
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup)root).getChildCount(); i++)
      if (find(((ViewGroup)root).getChildAt(i), text) != null)
        return find(((ViewGroup)root).getChildAt(i), text);
    return null;
  }

  /** The user centre as the app's start opens it: main's home, then its "User centre" item. */
  private static BaseActivity userCentre() throws Exception
  {
    // Going through main's home, rather than dispatching directly, exercises the same path a user
    // takes at start-up.
    main home = TestSupport.open(main.class, null);
    TestSupport.waitFor(() -> find(home.getWindow().getDecorView(), "User centre") != null);
    click(home.getWindow().getDecorView(), "User centre");
    BaseActivity centre = next(home, "UserInfo");
    // The count loading view turning GONE is taken as the sign that the order counts have arrived,
    // so badge assertions made after this return see loaded values.
    TestSupport.waitFor(() -> WeShopUserInfoView.getCountLoadingView(view(centre)).getVisibility() == View.GONE);
    return centre;
  }

  private static WeShopUserInfoView view(BaseActivity centre)
  {
    // The centre's content is the first child of contentLayout; the cast fails if the screen holds
    // some other view.
    return (WeShopUserInfoView)centre.contentLayout.getChildAt(0);
  }

  /** Whether root shows text; clicks it (or its nearest clickable parent). */
  private static boolean click(View root, String text)
  {
    // Unlike find, this matches by prefix, so "Orders to ship 0" also hits a label that continues
    // past that text.
    if (root instanceof TextView && ((TextView)root).getText().toString().startsWith(text))
    {
      View target = root;
      // Labels are often plain text inside a clickable row, so the walk climbs to the nearest
      // ancestor with a listener. If none has one it stops at the root and clicks that, and the
      // method still reports true.
      while (!target.hasOnClickListeners() && target.getParent() instanceof View)
        target = (View)target.getParent();
      target.performClick();
      return true;
    }
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup)root).getChildCount(); i++)
        if (click(((ViewGroup)root).getChildAt(i), text))
          return true;
    return false;
  }

  @Test
  public void userCentreShowsTheUserTheShopAndTheOrderBadges() throws Exception
  {
    login(0);
    BaseActivity centre = userCentre();
    WeShopUserInfoView v = view(centre);
    assertEquals("alice", WeShopUserInfoView.getUser(v).name);
    assertEquals(View.VISIBLE, WeShopUserInfoView.getShopLayout(v).getVisibility());
    assertEquals("1", WeShopUserInfoView.getUnpaidCountView(v).getText().toString());
    // The badge must be drawn above the button next to it, its parent's first child, or the button
    // would hide it.
    assertTrue(WeShopUserInfoView.getUnpaidCountView(v).getZ() > ((ViewGroup)WeShopUserInfoView.getUnpaidCountView(v).getParent()).getChildAt(0).getZ());
    assertEquals(View.GONE, WeShopUserInfoView.getUnshippedCountView(v).getVisibility());
    assertEquals(View.VISIBLE, WeShopUserInfoView.getShippedCountView(v).getVisibility());
    login(1);
    // A second centre is opened after switching the session, so bob's data comes from a fresh load
    // rather than from alice's screen.
    WeShopUserInfoView bob = view(userCentre());
    assertEquals(View.GONE, WeShopUserInfoView.getShopLayout(bob).getVisibility());
    assertEquals(View.GONE, WeShopUserInfoView.getUnpaidCountView(bob).getVisibility()); // alice's orders aren't counted for bob
  }

  @Test
  public void pullingDownRefreshesAndTheHeaderSlidesBack() throws Exception
  {
    login(0);
    BaseActivity centre = userCentre();
    WeShopUserInfoView v = view(centre);
    // The server data is changed before the pull, so only a reload can make the new name and
    // status appear.
    StandInServer.state().getJSONArray("users").getJSONObject(0).put("name", "alicia");
    StandInServer.state().getJSONObject("shopOrders").getJSONArray("orders").getJSONObject(1).put("Status", 5);
    long t = SystemClock.uptimeMillis();
    // The drag runs from y 10 to y 400, a 390-pixel pull down with no finger lift, and it must be
    // far enough for the refresh hint to show before the release.
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 400, 0));
    assertEquals(View.VISIBLE, WeShopUserInfoView.getRefreshHint(v).getVisibility());
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 400, 0));
    // Both conditions are polled together because the user and the order counts may arrive in
    // either order.
    TestSupport.waitFor(() -> WeShopUserInfoView.getUser(v).name.equals("alicia") && WeShopUserInfoView.getUnshippedCountView(v).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, WeShopUserInfoView.getShippedCountView(v).getVisibility());
    // The header is checked last, after the data, so the test covers it sliding back once the
    // refresh is done.
    TestSupport.waitFor(() -> WeShopUserInfoView.getRefreshHint(v).getVisibility() == View.GONE);
  }

  @Test
  public void filterButtonsOpenMyOrdersByStatusAndTheCentreRefreshesOnReturn() throws Exception
  {
    login(0);
    BaseActivity centre = userCentre();
    WeShopUserInfoView v = view(centre);
    // Started screens are also kept for results (newest first): drop those opened so far, the centre itself.
    while (shadowOf(centre).getNextStartedActivityForResult() != null);
    // The unshipped button's text comes from string resources, so the test follows whatever that
    // label is.
    assertTrue(click(v, centre.getString(R.string.order_hint_unshipped)));
    org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
    TestSupport.waitFor(() -> (started[0] = shadowOf(centre).getNextStartedActivityForResult()) != null);
    assertEquals("FilterType=5", started[0].intent.getStringExtra("ActionParam"));
    assertTrue(started[0].intent.hasExtra("Order"));
    // 60234 is the request code the centre must use for the result it acts on below.
    assertEquals(60234, started[0].requestCode);
    StandInServer.state().getJSONObject("shopOrders").getJSONArray("orders").getJSONObject(1).put("Status", 6);
    // A result with code 0 makes the centre reload, and the order whose Status was just set to 6
    // then shows in the finished badge.
    shadowOf(centre).receiveResult(started[0].intent, 0, null);
    TestSupport.waitFor(() -> WeShopUserInfoView.getFinishedCountView(v).getVisibility() == View.VISIBLE);
    // Result code 10099 together with isFromUserInfo makes the centre finish itself.
    shadowOf(centre).receiveResult(started[0].intent, 10099, new Intent().putExtra("isFromUserInfo", true));
    assertTrue(centre.isFinishing());
  }

  @Test
  public void orderButtonsBadgesAndListsNameTheSameState() throws Exception
  {
    JSONArray orders = StandInServer.state().getJSONObject("shopOrders").getJSONArray("orders");
    // Each copy of order 0 gets TID 100 + status, so status 5 gives TID 105; together with the two
    // existing orders every badge then counts exactly one.
    for (int status : new int[] { 5, 6, 8 })
      orders.put(new JSONObject(orders.getJSONObject(0).toString()).put("TID", 100 + status).put("Status", status));
    login(0);
    BaseActivity centre = userCentre();
    WeShopUserInfoView v = view(centre);
    TextView[] badges = { WeShopUserInfoView.getUnpaidCountView(v), WeShopUserInfoView.getUnshippedCountView(v), WeShopUserInfoView.getShippedCountView(v), WeShopUserInfoView.getFinishedCountView(v), WeShopUserInfoView.getRefundCountView(v) };
    // Entries line up with badges by index, unpaid through refund; each names a TID and the state
    // label its order list shows, such as "105  Awaiting shipment" for the unshipped copy.
    String[] states = { "101  Awaiting payment", "105  Awaiting shipment", "102  Shipped", "106  Finished", "108  Disputed" };
    for (int i = 0; i < 5; i++)
    {
      assertEquals("1", badges[i].getText().toString());
      // The button is the first sibling of its badge, the same layout the z-order assertion in the
      // first test relies on.
      TextView button = (TextView)((ViewGroup)badges[i].getParent()).getChildAt(0);
      button.performClick();
      BaseActivity list = next(centre, "Order");
      // The list's heading must repeat the button's own text, so the button, badge and list name
      // the same state.
      assertEquals(button.getText().toString(), ((TextView)list.findViewById(R.id.order_hint)).getText().toString());
      assertTrue(click(list.getWindow().getDecorView(), states[i]));
    }
  }

  @Test
  public void loggedOutUserCentreOffersTheLoginScreen() throws Exception
  {
    // No login here, so UrlConfig.loginString keeps whatever TestSupport.startServer leaves, and
    // the centre must ask for a login instead of opening.
    main home = TestSupport.open(main.class, null);
    TestSupport.waitFor(() -> find(home.getWindow().getDecorView(), "User centre") != null);
    click(home.getWindow().getDecorView(), "User centre");
    TestSupport.waitForAlert();
    android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(home.getString(R.string.login_required), shadowOf(dialog).getTitle().toString());
    assertEquals("Log in", dialog.getListView().getAdapter().getItem(0).toString());
    // Clicking item 0 with a null view is enough to run the dialog's item handler.
    dialog.getListView().performItemClick(null, 0, 0);
    // LoginActivity is not a BaseActivity, so the raw Intent is inspected instead of going through
    // next.
    Intent login = shadowOf(home).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    assertTrue(login.getBooleanExtra("isExtends", false));
  }

  @Test
  public void entriesAndButtonsOpenTheirScreens() throws Exception
  {
    login(0);
    BaseActivity centre = userCentre();
    WeShopUserInfoView v = view(centre);
    // The clicks run in sequence on one centre, and each next takes the next Intent that centre
    // started, so their order must match the order of the clicks.
    assertTrue(click(v, "Orders to ship 0"));
    assertEquals("FilterType=5", next(centre, "Order").getIntent().getStringExtra("ActionParam"));
    assertTrue(click(v, "My cart"));
    next(centre, "ShopCartListInfo");
    assertTrue(click(v, "Friends"));
    next(centre, "FriendDynamicList");
    // Clicking the user's own name opens the home page for user ID 1.
    assertTrue(click(v, "alice"));
    BaseActivity home = next(centre, "HomePage");
    assertEquals("&hpUid=1", home.getIntent().getStringExtra("ActionParam"));
    assertTrue(click(v, centre.getString(R.string.menu_settings)));
    // OptionListActivity is not built, only its Intent is checked, because next only builds
    // BaseActivity.
    Intent options = shadowOf(centre).getNextStartedActivity();
    assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
    assertTrue(options.getBooleanExtra("isFromUserInfo", false));
    assertTrue(options.hasExtra("HideAccount"));
    assertTrue(click(v, "My addresses"));
    BaseActivity addresses = next(centre, "ActionItem");
    // Waiting for alice's first address shows the list has actually loaded from the server.
    TestSupport.waitFor(() -> find(addresses.getWindow().getDecorView(), "1 Keji Road") != null);
  }

  @Test
  public void friendDynamicsListFriendsPostsAndOpenAFriendsHomePage() throws Exception
  {
    login(0);
    // A bare BaseActivity acts as the source screen, so the friends list is reached by action type
    // alone.
    BaseActivity friends = open(Robolectric.buildActivity(BaseActivity.class).setup().get(), action(262), "FriendDynamicList");
    WeShopFriendDynamicView list = (WeShopFriendDynamicView)friends.contentLayout.getChildAt(0);
    // The list wraps its adapter with headers, so the wrapped adapter is unwrapped to count only
    // posts, two here.
    assertEquals(2, ((android.widget.HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter().getCount());
    assertTrue(click(list.getAdapter().getView(0, null, list), "Anyone for a walk?"));
    BaseActivity bob = next(friends, "HomePage");
    WeShopPersonalCenterView centre = (WeShopPersonalCenterView)bob.contentLayout.getChildAt(0);
    // Row views are built straight from the adapter, whether or not the list has laid them out.
    View header = centre.getAdapter().getView(0, null, centre);
    assertTrue(click(header, "bob"));
    assertTrue(click(header, "VIP 1"));
  }

  @Test
  public void personalCentreTileOpensItsActionAndAPersonPage() throws Exception
  {
    login(0);
    BaseActivity page = open(Robolectric.buildActivity(BaseActivity.class).setup().get(), action(11), "HomePage");
    WeShopPersonalCenterView centre = (WeShopPersonalCenterView)page.contentLayout.getChildAt(0);
    // Row 1's tile counts alice's orders; find needs an exact "2".
    assertNotNull(find(centre.getAdapter().getView(1, null, centre), "2")); // My orders: alice's two
    assertTrue(click(centre.getAdapter().getView(2, null, centre), "Messages"));
    BaseActivity messages = next(page, "ActionItem");
    ListView history = (ListView)messages.contentLayout.getChildAt(0);
    TestSupport.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 2);
    // Item 0 is the rendered text of the newest exchange, as the adapter returns it.
    assertEquals("alice (12-01 10:20): Yes, ships today", history.getAdapter().getItem(0));

    ActionItem bob = action(200009);
    // hpUid=2 opens bob's home page rather than the logged-in user's.
    bob.actionParam = "&hpUid=2";
    BaseActivity bobPage = open(page, bob, "HomePage");
    WeShopPersonalCenterView bobCentre = (WeShopPersonalCenterView)bobPage.contentLayout.getChildAt(0);
    assertTrue(click(bobCentre.getAdapter().getView(1, null, bobCentre), "Profile"));
    BaseActivity person = next(bobPage, "HtmlPageInfo");
    PersonDetailPageView detail = (PersonDetailPageView)person.contentLayout.getChildAt(0);
    TestSupport.waitFor(() -> ((TextView)detail.getChildAt(0)).getText().toString().contains("VIP 1, 45 points"));
    // A non-null state shows the person page kept the data it loaded.
    assertNotNull(person.state);
  }

  @Test
  public void personPageReloadFailuresOfferRetry() throws Exception
  {
    // No login is done, so the person page must load without a session.
    ActionItem bob = action(3);
    bob.viewType = 301;
    bob.actionParam = "&PersonID=2";
    BaseActivity person = open(Robolectric.buildActivity(BaseActivity.class).setup().get(), bob, "HtmlPageInfo");
    PersonDetailPageView detail = (PersonDetailPageView)person.contentLayout.getChildAt(0);
    TextView body = (TextView)detail.getChildAt(0);
    TestSupport.waitFor(() -> body.getText().toString().startsWith("bob"));
    // Removing homePages makes the next load fail; the removed value is kept so it can be put
    // back.
    Object homePages = StandInServer.state().remove("homePages");
    body.performClick();
    TestSupport.waitForAlert();
    // The data is restored and bob renamed before Retry is pressed, so "bobby" can only come from
    // the retried request.
    StandInServer.state().put("homePages", homePages);
    StandInServer.state().getJSONArray("users").getJSONObject(1).put("name", "bobby");
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestSupport.waitFor(() -> body.getText().toString().startsWith("bobby"));
    // Pointing the loaded person at ID 9 makes the next reload ask for a person the server cannot
    // find.
    PersonDetailPageView.getPerson(detail).actionParam = "&PersonID=9";
    body.performClick();
    TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing() && "No such person".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    // Loading must be cleared after the error, or a later tap could not start another reload.
    assertTrue(!PersonDetailPageView.isLoading(detail));
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Idling the main looper runs what the dismissal posted before the test ends.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
