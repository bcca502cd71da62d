package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.security.MessageDigest;

import cn.zhui.client3295101.R;

/** Small helpers around the Context: sizes, the network, resource names, file names, prices. */
public final class ContextUtil
{
  private ContextUtil()
  {
  }

  public static int dipToPx(Context context, float dp)
  {
    return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
  }

  /** Whether a network is connected; says so in a toast when not. */
  public static boolean isNetworkAvailable(Context context)
  {
    ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    boolean connected = info != null && info.isConnected();
    if (!connected) // load tasks ask from their worker thread: the toast shows on the main thread
      new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> Toast.makeText(context, R.string.network_unavailable, Toast.LENGTH_SHORT).show());
    return connected;
  }

  /** Whether an action that changes the user's data may run: a network and a login. */
  public static boolean canProceed(Context context)
  {
    if (!isNetworkAvailable(context))
      return false;
    if (UrlConfig.loginString.length() == 0 && (cn.zhui.client3295101.MyApplication.token == null || cn.zhui.client3295101.MyApplication.token.length() == 0))
    {
      Toast.makeText(context, R.string.login_required, Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  /** The id of the app's drawable of that name, 0 when there is none. */
  public static int drawableId(Context context, String name)
  {
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }

  /** A stable file-name hash of a text (MD5, hex). */
  public static String hashName(String text)
  {
    try
    {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
        hex.append(String.format("%02x", b & 0xff));
      return hex.toString();
    }
    catch (Exception e)
    {
      return String.valueOf(text.hashCode());
    }
  }

  /** width scaled by ratio; a ratio of 0 keeps the width. */
  public static int scaleSize(int width, float ratio, boolean round)
  {
    if (ratio <= 0.0F)
      return width;
    return round ? Math.round(width * ratio) : (int)(width * ratio);
  }

  /** A price with two decimals; the text as it is when it is no number. */
  public static String formatPrice(String price)
  {
    try
    {
      return String.format("%.2f", Double.parseDouble(price));
    }
    catch (Exception e)
    {
      return price;
    }
  }
}
