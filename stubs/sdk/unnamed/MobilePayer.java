/*
 * Stand-in for Alipay's secure-pay client (MobileSecurePayer), a billing service that can't be
 * had here. It answers every payment as cancelled by the user (resultStatus 6001). Only a test's
 * own call to answerPaid makes the next payment answer paid, signed with the key the test gives.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

/** Pays an order's info and sends the answer to the handler as message what, obj = answer. */
public final class MobilePayer
{
  private static String paidKey;

  /** For tests only: the next payment answers paid (9000), signed with verifyKey. */
  public static void answerPaid(String verifyKey)
  {
    paidKey = verifyKey;
  }

  public boolean pay(String orderInfo, Handler handler, int what, Activity activity)
  {
    String answer = "resultStatus={6001};memo={Payment cancelled};result={}";
    if (paidKey != null)
    {
      String content = orderInfo + "&success=\"true\"";
      answer = "resultStatus={9000};memo={};result={" + content + "&sign_type=\"HMAC\"&sign=\"" + PayResultParser.sign(content, paidKey) + "\"}";
      paidKey = null;
    }
    handler.sendMessage(handler.obtainMessage(what, answer));
    return true;
  }
}
