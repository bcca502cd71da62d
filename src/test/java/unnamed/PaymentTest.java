package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.PaylistActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.WeShopPayActivity;
import standin.StandInServer;

/** Paying an order: the pay screen, the two payers' stand-ins, the paid check and cancelling. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest
{
  /**
   * Built fresh in each setUp from the intent the orders screen started.
   */
  private WeShopPayActivity pay;

  /** Opens the unpaid order 101's pay screen from its Pay button in my orders. */
  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    // Set after startServer, which empties the token.
    MyApplication.token = "t1";
    OrdersTest.login(0);
    BaseActivity orders = OrdersTest.open(OrdersTest.home(), 232, "FilterType=3");
    OrdersTest.find(orders, "Pay").performClick();
    // Peeking leaves the intent queued, so the next line can still take it once it exists.
    TestSupport.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
    Intent intent = shadowOf(orders).getNextStartedActivity();
    assertEquals(101L, intent.getLongExtra("TID", 0));
    assertEquals(7L, intent.getLongExtra("toUID", 0));
    // The alipay test expects this same code as the pay screen's result.
    assertEquals(60235, intent.getIntExtra("ResultCode", 0));
    pay = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
  }

  private static JSONObject order() throws Exception
  {
    return StandInServer.state().getJSONObject("shopOrders").getJSONArray("orders").getJSONObject(0);
  }

  /** Waits until the latest alert says message. */
  private static void waitForAlert(String message) throws Exception
  {
    TestSupport.waitFor(() -> {
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      // The dialog or its message view may not exist yet; the null checks keep the wait polling
      // instead of throwing.
      TextView text = dialog == null ? null : (TextView)dialog.findViewById(android.R.id.message);
      return text != null && message.equals(text.getText().toString());
    });
  }

  /** Presses the latest dialog's positive button. */
  private static void confirm()
  {
    ((AlertDialog)ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the work the click posted, so the dialog's handler has finished before the caller
    // asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void assertResultPage(boolean buyok)
  {
    // This takes the intent off the queue, so each test can check the result page only once.
    Intent page = shadowOf(pay).getNextStartedActivity();
    assertEquals(200003, ((ActionItem)page.getSerializableExtra("ActionItem")).type);
    // The default is the opposite of buyok, so a missing extra fails either way.
    assertEquals(buyok, page.getBooleanExtra("buyok", !buyok));
    assertEquals(7L, page.getLongExtra("toUID", 0));
    assertTrue(pay.isFinishing());
  }

  @Test
  public void alipayUnpaidShowsMessageThenPaidOpensResultPage() throws Exception
  {
    pay.findViewById(R.id.pay_alipay).performClick();
    // With no paid answer yet, the check reports cancelled and the screen stays open.
    waitForAlert("Payment cancelled");
    assertFalse(pay.isFinishing());
    // The payer now answers paid, signed with the order's own VerifyKey, so the second press
    // finishes with code 60235.
    MobilePayer.answerPaid(order().getString("VerifyKey"));
    pay.findViewById(R.id.pay_alipay).performClick();
    TestSupport.waitFor(pay::isFinishing);
    assertEquals(60235, shadowOf(pay).getResultCode());
    assertResultPage(true);
  }

  @Test
  public void alipayAnswerSignedWithAnotherKeyFailsTheCheck() throws Exception
  {
    // The signature does not match the order's VerifyKey.
    MobilePayer.answerPaid("forged");
    pay.findViewById(R.id.pay_alipay).performClick();
    waitForAlert("Payment signature check failed");
    assertFalse(pay.isFinishing());
  }

  @Test
  public void pluginMissingOffersInstallAndListLeavesWithItsCode() throws Exception
  {
    pay.findViewById(R.id.pay_other).performClick();
    PaylistActivity list = Robolectric.buildActivity(PaylistActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
    OrdersTest.find(list, "UnionPay").performClick();
    waitForAlert("The payment plug-in is missing. Install it?");
    list.findViewById(R.id.pay_leave).performClick();
    confirm();
    assertTrue(list.isFinishing());
    // Leaving the list returns 1.
    assertEquals(1, shadowOf(list).getResultCode());
  }

  @Test
  public void havePaidAsksServerUntilItCountsThePayment() throws Exception
  {
    pay.findViewById(R.id.pay_done).performClick();
    confirm();
    TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("The payment is not confirmed yet", ShadowToast.getTextOfLatestToast());
    assertFalse(pay.isFinishing());
    order().put("Paid", true);
    pay.findViewById(R.id.pay_done).performClick();
    confirm();
    TestSupport.waitFor(pay::isFinishing);
    assertEquals(1, shadowOf(pay).getResultCode());
    assertEquals(5, order().getInt("Status"));
    assertResultPage(true);
  }

  @Test
  public void cancelPaymentAfterConfirming() throws Exception
  {
    pay.findViewById(R.id.pay_cancel).performClick();
    confirm();
    // Cancelling also returns 1, but the result page gets buyok false and the order stays unpaid.
    assertEquals(1, shadowOf(pay).getResultCode());
    assertResultPage(false);
    assertFalse(order().getBoolean("Paid"));
  }
}
