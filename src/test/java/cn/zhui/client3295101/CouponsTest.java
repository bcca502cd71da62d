/*
 * Runs the my-coupons screen under Robolectric against the server that StandInServer runs, and
 * edits that server's JSON state directly before and after acting. setUp starts the server and
 * gives the first user the same session as UrlConfig.loginString, so the screen's requests count
 * as that user's. open dispatches an ActionItem from a bare activity, builds MyCouponActivity from
 * the intent that dispatch started, and waits for rows to be laid out. coupon and row turn a
 * zero-based coupon index into list positions shifted by one, because the list is wrapped in a
 * HeaderViewListAdapter. Each test then checks both the adapter's rows and the server state after
 * its clicks.
 */
package cn.zhui.client3295101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import cn.zhui.client3295101.component.XListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CouponInfo;
import unnamed.TestSupport;
import unnamed.UrlConfig;

/** My coupons against the server stand-in: listing, paging, accepting and rejecting, redeeming. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest
{
  /**
   * Replaced on each call to open; list is that screen's XListView and goes stale if open runs
   * again.
   */
  private MyCouponActivity page;
  private XListView list;

  @Before
  public void setUp() throws Exception
  {
    // Runs before every test; the session written next is copied into UrlConfig.loginString so the
    // two agree.
    TestSupport.startServer();
    StandInServer.state().getJSONArray("users").getJSONObject(0).put("session", "alice-session");
    UrlConfig.loginString = "alice-session";
  }

  /** Opens my coupons as the app does: an action dispatched from a screen. */
  private void open(String param) throws Exception
  {
    // A plain activity acts as the starting screen, so the intent that dispatch starts from it
    // carries exactly the extras dispatch set.
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    ActionItem item = new ActionItem();
    item.type = 200011;
    item.actionParam = param;
    ActionDispatcher.dispatch(from, item, null);
    Intent intent = shadowOf(from).getNextStartedActivity();
    // Building the screen from the captured intent, not a fresh one, is what lets it see the
    // action's parameter.
    page = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
    list = MyCouponActivity.getListView(page);
    // More than one child is required because position 0 is taken by the header, so at least one
    // coupon row must be on screen before row() can reach it.
    shown(() -> list.getAdapter() != null && list.getChildCount() > 1);
  }

  /** Waits for condition, letting frames (layout) pass. */
  private static void shown(java.util.function.BooleanSupplier condition) throws Exception
  {
    // Each poll advances the main looper by 20 ms so that posted layout and adapter updates run;
    // without this the condition would be re-checked against a UI thread that never moves.
    TestSupport.waitFor(() -> {
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
      return condition.getAsBoolean();
    });
  }

  private CouponInfo coupon(int row)
  {
    // Adapter position is row + 1 because position 0 is the header, so coupon(0) is adapter item
    // 1.
    return (CouponInfo)list.getAdapter().getItem(row + 1);
  }

  /** The row shown for coupon row, laid out by the list if on screen. */
  private View row(int row)
  {
    // Child index is adapter position minus the first visible position; e.g. with the list
    // scrolled so position 3 is first, coupon row 4 (position 5) is child 2.
    View shown = list.getChildAt(row + 1 - list.getFirstVisiblePosition());
    // Rows scrolled off screen have no child, so the adapter builds a detached view for them
    // instead.
    return shown != null ? shown : list.getAdapter().getView(row + 1, null, list);
  }

  @Test
  public void allCouponsAtOnceShowOffersFirst() throws Exception
  {
    // With this parameter every coupon comes back in one load; the seeded data gives three, with
    // the offered one first.
    open("ft=-2");
    assertEquals(3, MyCouponActivity.getCouponList(page).size());
    assertEquals("Cash coupon", coupon(0).title);
    assertEquals("Offered by Tea House", ((TextView)row(0).findViewById(0x7f0a0157)).getText().toString());
    assertEquals("Valid: 2026.01.01-2026.12.31", ((TextView)row(1).findViewById(0x7f0a0154)).getText().toString());
    assertEquals("Spring discount", coupon(2).title);
  }

  @Test
  public void pagedListAppendsNextPageAndOffersAtTheEnd() throws Exception
  {
    JSONArray coupons = StandInServer.state().getJSONArray("coupons");
    // Adds 23 held coupons to the 3 seeded ones, so a first page of 20 cannot hold them all.
    for (int i = 0; i < 23; i++)
      coupons.put(new JSONObject().put("ID", 10 + i).put("UserID", 1).put("State", "held").put("LogID", 0).put("Type", 2).put("Title", "Extra " + i));
    open("");
    assertEquals(20, MyCouponActivity.getCouponList(page).size());
    assertFalse(list.isLastPage);
    // Selecting position 20 scrolls to the end of the list, which makes it request the next page.
    list.setSelection(20);
    // 26 is the 3 seeded coupons plus the 23 added, so the second page must bring every remaining
    // coupon.
    TestSupport.waitFor(() -> MyCouponActivity.getCouponList(page).size() == 26);
    assertTrue(list.isLastPage);
    assertEquals("Extra 22", ((CouponInfo)MyCouponActivity.getCouponList(page).get(24)).title);
    // The offered coupon (non-zero logId 501) ends up last, after all held ones, in paged mode.
    assertEquals(501, ((CouponInfo)MyCouponActivity.getCouponList(page).get(25)).logId);
  }

  @Test
  public void tappingACouponOpensItsLink() throws Exception
  {
    open("");
    // Position 1 is the first coupon because of the header; only the dispatched action's type is
    // checked, not a screen class.
    list.performItemClick(row(0), 1, 1);
    Intent shop = shadowOf(page).getNextStartedActivity();
    assertEquals(200010, ((ActionItem)shop.getSerializableExtra("ActionItem")).type);
  }

  @Test
  public void acceptAndRejectOffersChangeThemAndReload() throws Exception
  {
    // A second offer with log 509 joins the seeded one; on screen it starts as coupon 1.
    StandInServer.state().getJSONArray("coupons").put(new JSONObject().put("ID", 9).put("UserID", 1).put("State", "offered").put("LogID", 509).put("Type", 2).put("Title", "Free tea"));
    open("ft=-2");
    assertEquals(509, coupon(1).logId);
    // This button in the first row changes the first offer; after the reload the 509 offer moves
    // to the top and server entry 2 reads held.
    row(0).findViewById(0x7f0a0159).performClick();
    TestSupport.waitFor(() -> coupon(0).logId == 509);
    assertEquals("held", StandInServer.state().getJSONArray("coupons").getJSONObject(2).getString("State"));
    // The other button, now on the 509 offer, acts on that offer instead.
    row(0).findViewById(0x7f0a0158).performClick();
    // The reload must show three coupons with no offer left on top (logId 0), and server entry 4,
    // the added offer, must read rejected.
    TestSupport.waitFor(() -> MyCouponActivity.getCouponList(page).size() == 3 && coupon(0).logId == 0);
    assertEquals("rejected", StandInServer.state().getJSONArray("coupons").getJSONObject(4).getString("State"));
  }

  @Test
  public void redeemingACodeDrawsACouponOnce() throws Exception
  {
    open("ft=-2");
    // A width above zero shows the redeem button was actually laid out, not only present.
    assertTrue(page.findViewById(R.id.coupon_redeem).getWidth() > 0);
    page.findViewById(R.id.coupon_redeem).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // OK with an empty code closes the dialog and must leave the code unused on the server.
    dialog.findViewById(R.id.coupon_ok).performClick();
    assertFalse(dialog.isShowing());
    assertFalse(StandInServer.state().getJSONArray("couponCodes").getJSONObject(0).getBoolean("Used"));

    page.findViewById(R.id.coupon_redeem).performClick();
    dialog = ShadowDialog.getLatestDialog();
    ((EditText)dialog.findViewById(R.id.coupon_code)).setText("WELCOME10");
    dialog.findViewById(R.id.coupon_ok).performClick();
    // The progress shown while redeeming has no code field either: wait for the result note (OK, no code).
    TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.coupon_code) == null && ShadowDialog.getLatestDialog().findViewById(R.id.coupon_ok) != null);
    assertTrue(StandInServer.state().getJSONArray("couponCodes").getJSONObject(0).getBoolean("Used"));
    // Closing the result note starts the list refill.
    ShadowDialog.getLatestDialog().findViewById(R.id.coupon_ok).performClick();
    // the list is refilled off the main thread before the new rows are posted: wait for the rows
    TestSupport.waitFor(() -> ((android.widget.HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter().getCount() == 4);
    assertEquals("Welcome cash", coupon(3).title);

    page.findViewById(R.id.coupon_redeem).performClick();
    dialog = ShadowDialog.getLatestDialog();
    ((EditText)dialog.findViewById(R.id.coupon_code)).setText("WELCOME10");
    // A second redemption of the same code must be refused with a toast, not a second coupon.
    dialog.findViewById(R.id.coupon_ok).performClick();
    TestSupport.waitFor(() -> "This code has already been used".equals(ShadowToast.getTextOfLatestToast()));

    // the server fails: the progress closes and the network error shows
    StandInServer.state().remove("couponCodes");
    page.findViewById(R.id.coupon_redeem).performClick();
    dialog = ShadowDialog.getLatestDialog();
    ((EditText)dialog.findViewById(R.id.coupon_code)).setText("WELCOME10");
    dialog.findViewById(R.id.coupon_ok).performClick();
    TestSupport.waitFor(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
    // The progress dialog must be closed on failure as well as on success.
    assertFalse(MyCouponActivity.getProgressDialog(page).isShowing());
  }
}
