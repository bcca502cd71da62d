/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
 * (JDK com.sun.net.httpserver) answering the requests the app builds, in JSON, from in-memory
 * state seeded from data.json beside this file. Each area of the app registers its requests
 * from its own *Requests class.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StandInServer
{
  /** The port the app's server_url setting names. */
  public static final int PORT = 18080;
  private static HttpServer server;
  private static final Map<String, Handler> routes = new HashMap<String, Handler>();
  /** The whole state: the seed data, changed by the requests. */
  static JSONObject data;

  /** One request path's work. */
  interface Handler
  {
    JSONObject handle(Request request) throws Exception;
  }

  /** A request answered with other bytes than JSON: { content type, byte[] }. */
  interface RawHandler
  {
    Object[] handle(Request request) throws Exception;
  }

  private static final Map<String, RawHandler> rawRoutes = new HashMap<String, RawHandler>();

  /** Answers path (without extension) with bytes: pages, images, media. */
  static void onRaw(String path, RawHandler handler)
  {
    rawRoutes.put(path, handler);
  }

  /** A request's query parameters and the user its session names. */
  static final class Request
  {
    final Map<String, String> query = new HashMap<String, String>();
    /** The body of a POST (an upload or a form); empty for a GET. */
    byte[] body = new byte[0];

    String get(String key)
    {
      String value = this.query.get(key);
      return value == null ? "" : value;
    }

    /** A field of a POSTed form (the body's encoded name=value pairs); "" when missing. */
    String field(String key) throws Exception
    {
      for (String pair : new String(this.body, StandardCharsets.UTF_8).split("&"))
        if (pair.startsWith(key + "="))
          return URLDecoder.decode(pair.substring(key.length() + 1), "UTF-8");
      return "";
    }

    int getInt(String key)
    {
      String value = get(key);
      return value.length() == 0 ? 0 : Integer.parseInt(value);
    }

    /** The logged-in user, by login string or token; null when none. */
    JSONObject user() throws Exception
    {
      JSONArray users = data.getJSONArray("users");
      for (int i = 0; i < users.length(); i++)
      {
        JSONObject user = users.getJSONObject(i);
        String session = user.optString("session", "");
        if (session.length() > 0 && (session.equals(get("LoginStr")) || session.equals(get("Token"))))
          return user;
      }
      return null;
    }
  }

  private StandInServer()
  {
  }

  /** Starts the server once, with fresh state. */
  public static synchronized void start() throws Exception
  {
    reset();
    if (server != null && System.getProperties().get("standin.server") == server)
      return;
    server = null;
    CoreRequests.register();
    SocialRequests.register();
    ShopRequests.register();
    ContentRequests.register();
    OrderRequests.register();
    ListRequests.register();
    UserRequests.register();
    ModuleRequests.register();
    // A server of another class loader in this JVM (another Robolectric sandbox) gives way.
    Object other = System.getProperties().get("standin.server");
    if (other != null)
      ((HttpServer)other).stop(0);
    // Another test run on this machine may hold the port: wait for it (at most ten minutes).
    for (int tries = 0; server == null; tries++)
      try
      {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
      }
      catch (java.net.BindException e)
      {
        if (tries > 600)
          throw e;
        Thread.sleep(1000);
      }
    server.createContext("/", StandInServer::serve);
    server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
    server.start();
    System.getProperties().put("standin.server", server);
  }

  /** Puts the state back to the seed data. */
  public static synchronized void reset() throws Exception
  {
    data = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/standin/data.json").toPath()), StandardCharsets.UTF_8));
  }

  /** The state, for tests that check what a request changed. */
  public static JSONObject state()
  {
    return data;
  }

  static void on(String path, Handler handler)
  {
    routes.put(path, handler);
  }

  /** An answer whose StatusInfo says success. */
  static JSONObject ok() throws Exception
  {
    return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true).put("Message", ""));
  }

  /** An answer whose StatusInfo says failure with message. */
  static JSONObject fail(String message) throws Exception
  {
    return new JSONObject().put("StatusInfo", new JSONObject().put("Success", false).put("Message", message));
  }

  private static void serve(HttpExchange exchange)
  {
    try
    {
      String path = exchange.getRequestURI().getPath();
      int dot = path.lastIndexOf('.');
      if (dot > path.lastIndexOf('/'))
        path = path.substring(0, dot);
      Request request = new Request();
      String raw = exchange.getRequestURI().getRawQuery();
      if (raw != null)
        for (String pair : raw.split("&"))
        {
          if (pair.length() == 0)
            continue;
          int eq = pair.indexOf('=');
          String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
          request.query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
      request.body = exchange.getRequestBody().readAllBytes();
      Handler handler = routes.get(path);
      byte[] body;
      int code = HttpURLConnection.HTTP_OK;
      String type = "application/json; charset=utf-8";
      if (handler == null && rawRoutes.containsKey(path))
      {
        Object[] answer;
        synchronized (StandInServer.class)
        {
          answer = rawRoutes.get(path).handle(request);
        }
        type = (String)answer[0];
        body = (byte[])answer[1];
      }
      else if (handler == null)
      {
        code = HttpURLConnection.HTTP_NOT_FOUND;
        body = ("no such request: " + path).getBytes(StandardCharsets.UTF_8);
        type = "text/plain";
      }
      else
      {
        JSONObject answer;
        synchronized (StandInServer.class)
        {
          answer = handler.handle(request);
        }
        body = answer.toString().getBytes(StandardCharsets.UTF_8);
      }
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(code, body.length);
      OutputStream out = exchange.getResponseBody();
      out.write(body);
      out.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      try
      {
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, -1);
      }
      catch (Exception ignored)
      {
      }
    }
    finally
    {
      exchange.close();
    }
  }
}
