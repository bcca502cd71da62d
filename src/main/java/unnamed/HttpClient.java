package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * GETs the server's JSON answers and images, or POSTs a form. Answers may be kept for cacheTime
 * seconds.
 */
public final class HttpClient
{
  private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

  private HttpClient()
  {
  }

  /**
   * Requests url and returns the parsed answer. With useCache, an answer younger than cacheTime
   * seconds is given again without a request. noSession leaves the login string out of the
   * cache key's reuse (the update check).
   */
  public static ApiNode request(Context context, String url, int cacheTime, boolean useCache, boolean noSession) throws Exception
  {
    if (useCache && cacheTime > 0)
      synchronized (cache)
      {
        Object[] entry = cache.get(url);
        if (entry != null && System.currentTimeMillis() - ((Long)entry[0]).longValue() < cacheTime * 1000L)
          return (ApiNode)entry[1];
      }
    ApiNode node = ApiNode.parse(new String(get(url), "UTF-8"));
    if (useCache && cacheTime > 0 && !noSession)
      synchronized (cache)
      {
        cache.put(url, new Object[] { Long.valueOf(System.currentTimeMillis()), node });
      }
    return node;
  }

  /** Posts form (encoded name=value pairs) to url and returns the parsed answer; never cached. */
  public static ApiNode post(Context context, String url, String form) throws Exception
  {
    return ApiNode.parse(new String(get(url, form), "UTF-8"));
  }

  /** The decoded image at url, or null. */
  public static Bitmap fetchBitmap(Context context, String url) throws Exception
  {
    byte[] data = get(url);
    return BitmapFactory.decodeByteArray(data, 0, data.length);
  }

  static byte[] get(String url) throws Exception
  {
    return get(url, null);
  }

  /** The answer to url: a GET, or a POST of form when it is not null. */
  static byte[] get(String url, String form) throws Exception
  {
    HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
    connection.setConnectTimeout(15000);
    connection.setReadTimeout(30000);
    try
    {
      if (form != null)
      {
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
      }
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
        throw new Exception("HTTP " + connection.getResponseCode() + " " + url);
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; )
        out.write(buffer, 0, n);
      in.close();
      return out.toByteArray();
    }
    finally
    {
      connection.disconnect();
    }
  }
}
