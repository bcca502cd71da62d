/*
 * Stand-in for UnionPay's payment plug-in (UPPayAssistEx), a billing service that can't be had
 * here: the plug-in is never installed, so startPay answers -1 and the installer does nothing.
 */
package unnamed;

import android.content.Context;

/** Starts the UnionPay plug-in for a trade number. */
public final class PayPluginHelper
{
  private PayPluginHelper()
  {
  }

  /** 0 when the plug-in started; here always -1, not installed. */
  public static int startPay(Context context, String spId, String sysProvider, String tradeNumber, String mode)
  {
    return -1;
  }

  /** Installs the plug-in; here nothing can be installed. */
  public static boolean installPlugin(Context context)
  {
    return false;
  }
}
