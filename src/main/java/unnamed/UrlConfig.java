package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.R;

/**
 * Where the server is and what every request carries: the base URL comes from the string
 * setting server_url, the common parameters carry the login string, the token and the app id.
 */
public final class UrlConfig
{
  /** Page extension of the server's request paths, without the dot. */
  public static String pageExtension = "json";
  /** The session string received at login; "" when logged out. */
  public static String loginString = "";

  private UrlConfig()
  {
  }

  /** The server root without a trailing "/"; a non-empty host overrides the setting. */
  public static String getBaseUrl(Context context, String host)
  {
    String url = (host == null || host.length() == 0) ? context.getString(R.string.server_url) : host;
    while (url.endsWith("/"))
      url = url.substring(0, url.length() - 1);
    return url;
  }

  public static String getServerUrl(Context context, String host)
  {
    return getBaseUrl(context, host);
  }

  /** The query part every request ends with; starts with "&". */
  public static String getCommonParams(Context context)
  {
    return "&AppID=" + context.getString(R.string.app_id) + "&LoginStr=" + encode(loginString) + "&Token=" + encode(MyApplication.token);
  }

  private static String encode(String value)
  {
    try
    {
      return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
