/*
 * Covers the shop flows (cart, order confirmation and submission, order lists, order detail,
 * parcel tracking and disputes) by dispatching actions with an actionParam query string and
 * following each started intent into a new BaseActivity. Screens are checked by their text through
 * the recursive find helper. Effects on the server are checked by reading StandInServer.state(),
 * whose shopOrders object holds the cart and orders arrays. MyApplication.token is set for every
 * test and cleared afterwards, and login ties that token to a user's session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.WeShopArgueActivity;
import cn.zhui.client3295101.main;
import standin.StandInServer;

/** Cart, order confirm and submit, my orders, order detail, shipping and disputes. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest
{
  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    // A non-empty token is the logged-in case; selectAllNeedsLogin empties it to reach the
    // login-required toast.
    MyApplication.token = "t1";
  }

  @After
  public void tearDown()
  {
    // Cleared after each test because the static token would otherwise carry into the next one.
    MyApplication.token = "";
  }

  /** Dispatches an action from a screen and opens the screen its load task starts. */
  static BaseActivity open(Activity from, int type, String param) throws Exception
  {
    ActionItem item = new ActionItem();
    item.type = type;
    item.actionParam = param;
    ActionDispatcher.dispatch(from, item, null);
    return follow(from);
  }

  /** Opens the BaseActivity screen that from started last. */
  static BaseActivity follow(Activity from) throws Exception
  {
    // The screen may be started by a load task after dispatch returns, so this polls with peek,
    // which leaves the intent in place, and takes the intent only once it is there.
    TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
  }

  static BaseActivity home()
  {
    return Robolectric.buildActivity(BaseActivity.class).setup().get();
  }

  /** The view under root whose text starts with text; null when none. */
  static View find(View root, String text)
  {
    // Searches depth-first in child order and returns the first match; matching is by prefix, so
    // find(x, "101") also hits "101  Awaiting payment", and null means no text starts with the
    // given string.
    if (root instanceof TextView && ((TextView)root).getText().toString().startsWith(text))
      return root;
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup)root).getChildCount(); i++)
      {
        View found = find(((ViewGroup)root).getChildAt(i), text);
        if (found != null)
          return found;
      }
    return null;
  }

  static View find(Activity activity, String text)
  {
    return find(activity.getWindow().getDecorView(), text);
  }

  private static JSONObject order(int index) throws Exception
  {
    // Reads an order from the server's orders array; index 2 is the order a test submits, after
    // the two that already exist.
    return StandInServer.state().getJSONObject("shopOrders").getJSONArray("orders").getJSONObject(index);
  }

  @Test
  public void cartRowCommandsAndSelectAll() throws Exception
  {
    BaseActivity cart = open(home(), 5, "");
    // Cart rows lead with a checked or unchecked box, and only the checked green tea line, 2 x
    // 12.50, counts toward the 25.00 total.
    assertNotNull(find(cart, "\u2611 Green tea 250 g"));
    assertNotNull(find(cart, "\u2610 Teapot Clay"));
    assertEquals("\u00a525.00", ((TextView)cart.findViewById(R.id.cart_total)).getText().toString());
    cart.findViewById(R.id.cart_check_all).performClick();
    TestSupport.waitFor(() -> find(cart, "\u2611 Teapot") != null);
    // Select all checks the teapot too, which raises the total by 45.00 to 70.00 and sets the page
    // state's checked flag.
    assertEquals("\u00a570.00", ((TextView)cart.findViewById(R.id.cart_total)).getText().toString());
    assertTrue(main.getState(cart).checked);
    // Remove is looked up within the row holding the item title; removing the teapot also deletes
    // its line from the server cart, leaving 1.
    find(((ViewGroup)find(cart, "\u2611 Teapot").getParent()), "Remove").performClick();
    TestSupport.waitFor(() -> find(cart, "\u2611 Teapot") == null);
    assertEquals(1, StandInServer.state().getJSONObject("shopOrders").getJSONArray("cart").length());
    find(((ViewGroup)find(cart, "\u2611 Green tea").getParent()), "Remove").performClick();
    TestSupport.waitFor(() -> find(cart, "\u2611 Green tea") == null);
    TextView total = cart.findViewById(R.id.cart_total);
    // With the cart empty the total reads 0.00 and still has a left padding.
    assertEquals("\u00a50.00", total.getText().toString());
    assertTrue(total.getPaddingLeft() > 0);
  }

  @Test
  public void selectAllNeedsLogin() throws Exception
  {
    BaseActivity cart = open(home(), 5, "");
    MyApplication.token = "";
    cart.findViewById(R.id.cart_check_all).performClick();
    TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(cart.getString(R.string.login_required), ShadowToast.getTextOfLatestToast());
    assertFalse(StandInServer.state().getJSONObject("shopOrders").getJSONArray("cart").getJSONObject(1).getBoolean("Checked"));
  }

  @Test
  public void confirmAndSubmitOrderFromCart() throws Exception
  {
    BaseActivity cart = open(home(), 5, "");
    cart.findViewById(R.id.cart_settle).performClick();
    BaseActivity confirm = follow(cart);
    // The confirm screen lists only the checked line, 12.50 x 2, with a total of 25.00.
    assertNotNull(find(confirm, "Green tea 250 g  \u00a512.50 x 2"));
    assertNotNull(find(confirm, "Total: \u00a525.00"));
    confirm.findViewById(R.id.order_submit).performClick();
    BaseActivity submitted = follow(confirm);
    assertNotNull(find(submitted, "Order 103 submitted"));
    assertEquals("Pay now", ((TextView)submitted.findViewById(R.id.order_submit)).getText().toString());
    // Submitting creates order 103 with status 3 and removes the ordered line from the cart,
    // leaving only the GoodsID 12 line; the follow-up screen offers Pay now.
    assertEquals(3, order(2).getInt("Status"));
    JSONArray rest = StandInServer.state().getJSONObject("shopOrders").getJSONArray("cart");
    assertEquals(1, rest.length());
    assertEquals(12, rest.getJSONObject(0).getInt("GoodsID"));
  }

  @Test
  public void buyNowWithCountChosenInPicker() throws Exception
  {
    // Buy now passes GoodsID and BuyCount in the query string without going through the cart, and
    // the count row shows BuyCount.
    BaseActivity confirm = open(home(), 230, "GoodsID=13&BuyCount=1");
    assertEquals("Count: 1", ((TextView)confirm.findViewById(R.id.order_count)).getText().toString());
    confirm.findViewById(R.id.order_count).performClick();
    Dialog picker = ShadowDialog.getLatestDialog();
    ((EditText)find(picker.getWindow().getDecorView(), "1")).setText("3");
    picker.findViewById(R.id.order_count_ok).performClick();
    assertEquals("Count: 3", ((TextView)confirm.findViewById(R.id.order_count)).getText().toString());
    confirm.findViewById(R.id.order_submit).performClick();
    follow(confirm);
    assertEquals(3, order(2).getJSONArray("Lines").getJSONObject(0).getInt("Count"));
  }

  /** Logs user (0 alice, 1 bob) in with the app's token. */
  static void login(int user) throws Exception
  {
    // The tests rely on storing the app's token as the user's session to make later requests count
    // as that user's.
    StandInServer.state().getJSONArray("users").getJSONObject(user).put("session", MyApplication.token);
  }

  @Test
  public void receiverRowPicksAnAddressAndTheOrderGoesThere() throws Exception
  {
    login(0);
    ActionItem buy = new ActionItem();
    buy.type = 230;
    buy.actionParam = "GoodsID=13&BuyCount=1";
    BaseActivity home = home();
    ActionDispatcher.dispatch(home, buy, null);
    TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
    // The controller is kept so that the confirm screen can be paused and stopped after it has
    // replaced itself.
    ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    BaseActivity confirm = page.get();
    TextView receiver = (TextView)confirm.findViewById(R.id.order_receiver);
    assertTrue(receiver.getText().toString().startsWith("Alice, ")); // the default address
    receiver.performClick();
    Intent list = shadowOf(confirm).getNextStartedActivity();
    BaseActivity addresses = Robolectric.buildActivity(BaseActivity.class, list).setup().get();
    android.widget.ListView rows = (android.widget.ListView)((ViewGroup)addresses.contentLayout.getChildAt(0)).getChildAt(1);
    TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
    // Clicking the name in row 1 picks that address, which the list screen sets as its result
    // intent; that intent is passed back to confirm with result code 10002.
    rows.getAdapter().getView(1, null, rows).findViewById(R.id.receiver_name).performClick();
    shadowOf(confirm).receiveResult(list, 10002, shadowOf(addresses).getResultIntent());
    // Receiving the address makes confirm start a fresh confirm screen and finish itself; the
    // original ActionItem's actionParam stays unchanged, and the new screen shows Ann.
    BaseActivity again = follow(confirm);
    page.pause().stop();
    assertTrue(confirm.isFinishing());
    assertEquals("GoodsID=13&BuyCount=1", buy.actionParam);
    assertTrue(((TextView)again.findViewById(R.id.order_receiver)).getText().toString().startsWith("Ann, "));
    again.findViewById(R.id.order_submit).performClick();
    follow(again);
    // The submitted order stores the receiver as name, address and phone joined by commas.
    assertEquals("Ann, Zhejiang Hangzhou Xihu 9 Lake Street, 13800000009", order(2).getString("Receiver"));
  }

  @Test
  public void orderListsAreTheLoggedInBuyersOnly() throws Exception
  {
    // A copy of order 0 with TID 150 and Buyer 2 gives bob an order of his own.
    StandInServer.state().getJSONObject("shopOrders").getJSONArray("orders").put(new JSONObject(order(0).toString()).put("TID", 150).put("Buyer", 2));
    ActionItem unpaid = new ActionItem();
    unpaid.type = 232;
    unpaid.actionParam = "FilterType=3";
    BaseActivity home = home();
    ActionDispatcher.dispatch(home, unpaid, null);
    // While no user holds the token, the order list shows a log-in alert instead of opening.
    TestSupport.waitForAlert();
    assertEquals("Please log in first", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    login(1);
    BaseActivity bobs = open(home(), 232, "FilterType=3");
    // Bob's unpaid list shows order 150 and not alice's 101.
    assertNotNull(find(bobs, "150  Awaiting payment"));
    assertNull(find(bobs, "101"));
  }

  @Test
  public void myOrdersByFilterWithHintAndPaging() throws Exception
  {
    login(0);
    BaseActivity unpaid = open(home(), 232, "FilterType=3");
    // FilterType 3 selects orders awaiting payment, shown with a matching hint; 102, already
    // shipped, is left out.
    assertEquals("Orders awaiting payment", ((TextView)unpaid.findViewById(R.id.order_hint)).getText().toString());
    assertNotNull(find(unpaid, "101  Awaiting payment"));
    assertNull(find(unpaid, "102"));
    JSONArray orders = StandInServer.state().getJSONObject("shopOrders").getJSONArray("orders");
    // Adds 25 finished orders, TIDs 200 to 224; the first page runs down from 224 and stops before
    // 204, and More loads the rest down to 200 and then hides itself.
    for (int i = 0; i < 25; i++)
      orders.put(new JSONObject(order(0).toString()).put("TID", 200 + i).put("Status", 6));
    BaseActivity finished = open(home(), 232, "FilterType=6");
    assertNotNull(find(finished, "224  Finished"));
    assertNull(find(finished, "204  Finished"));
    finished.findViewById(R.id.order_more).performClick();
    TestSupport.waitFor(() -> find(finished, "200  Finished") != null);
    assertEquals(View.GONE, finished.findViewById(R.id.order_more).getVisibility());
  }

  @Test
  public void orderDetailRowsAndItemAction() throws Exception
  {
    BaseActivity detail = open(home(), 9, "TID=102");
    assertNotNull(find(detail, "102  Shipped"));
    assertNotNull(find(detail, "Teapot"));
    // The summary adds up as goods 57.50 plus freight 0.00 less discount 2.00, giving 55.50.
    assertEquals("Order total 55.50", ((TextView)detail.findViewById(R.id.wshop_order_detail_summary_order_total)).getText().toString());
    assertEquals("2.00", ((TextView)detail.findViewById(R.id.wshop_order_detail_summary_privilege_value)).getText().toString());
    int[] values = { R.id.wshop_order_detail_summary_price_value, R.id.wshop_order_detail_summary_freight_value, R.id.wshop_order_detail_summary_privilege_value, R.id.wshop_order_detail_summary_total_value };
    String[] sums = { "Goods: \u00a557.50", "Freight: \u00a50.00", "Discount: \u00a52.00", "Total: \u00a555.50" };
    for (int i = 0; i < 4; i++)
    {
      // Each summary row is a label child followed by a value child, joined here so the whole line
      // can be compared.
      ViewGroup row = (ViewGroup)detail.findViewById(values[i]).getParent();
      assertEquals(sums[i], ((TextView)row.getChildAt(0)).getText() + "" + ((TextView)row.getChildAt(1)).getText());
    }
    // The item's left action opens tracking for the order's parcel, SF Express SF1001.
    detail.findViewById(R.id.wshoporderdetailitem_action_left_btn).performClick();
    BaseActivity tracking = follow(detail);
    assertNotNull(find(tracking, "SF Express  SF1001"));
  }

  @Test
  public void switchParcelTabLoadsItsTracking() throws Exception
  {
    BaseActivity tracking = open(home(), 7, "TID=102");
    ViewGroup tabs = tracking.findViewById(R.id.logistic_tabs);
    // Tab 0 starts selected with its trace loaded; clicking tab 1 loads EMS EM2002, moves the
    // selection, and replaces the first parcel's rows.
    assertTrue(tabs.getChildAt(0).isSelected());
    assertNotNull(find(tracking, "12-02 08:10  Out for delivery"));
    tabs.getChildAt(1).performClick();
    TestSupport.waitFor(() -> find(tracking, "EMS  EM2002") != null);
    assertTrue(tabs.getChildAt(1).isSelected());
    assertFalse(tabs.getChildAt(0).isSelected());
    assertNull(find(tracking, "SF Express"));
  }

  @Test
  public void disputeAnOrderEmptyReasonFirst() throws Exception
  {
    BaseActivity detail = open(home(), 9, "TID=102");
    detail.findViewById(R.id.order_argue).performClick();
    Intent started = shadowOf(detail).getNextStartedActivity();
    WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, started).setup().get();
    // An empty reason is rejected with a toast and the screen stays open.
    argue.findViewById(R.id.argue_submit).performClick();
    TestSupport.waitFor(() -> "Please give a reason".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(argue.isFinishing());
    ((EditText)argue.findViewById(R.id.argue_message)).setText("Teapot arrived broken");
    // Removing shopOrders from the server state makes the submit fail with Network error and
    // dismisses the progress dialog; putting it back lets the next submit succeed.
    Object orders = StandInServer.state().remove("shopOrders");
    argue.findViewById(R.id.argue_submit).performClick();
    TestSupport.waitFor(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
    StandInServer.state().put("shopOrders", orders);
    argue.findViewById(R.id.argue_submit).performClick();
    TestSupport.waitFor(argue::isFinishing);
    // On success the screen finishes with result code 60235 and the reason is stored on order 102;
    // passing that code back makes the detail reload as Disputed and drop its dispute button.
    assertEquals(60235, shadowOf(argue).getResultCode());
    assertEquals("Teapot arrived broken", order(1).getString("Argue"));
    shadowOf(detail).receiveResult(started, 60235, null);
    TestSupport.waitFor(() -> find(detail, "102  Disputed") != null);
    assertNull(detail.findViewById(R.id.order_argue));
  }
}
