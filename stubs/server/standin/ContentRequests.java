/*
 * Stand-in backend (see StandInServer): content pages (HTML), post details with their promotes
 * and comments paged (comments and replies are written through the post's forms), favourite
 * images, the HTML-mode start page and settings, and the bytes of images (solid PNGs drawn here)
 * and a small media file (a WAV tone written here).
 */
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

final class ContentRequests
{
  /** The server's own address, for the links in the seed data ("{base}"). */
  private static final String BASE = "http://127.0.0.1:" + StandInServer.PORT;
  private static final int PAGE_SIZE = 2;

  private ContentRequests()
  {
  }

  private static JSONObject content() throws Exception
  {
    return StandInServer.data.getJSONObject("content");
  }

  private static String expand(String text)
  {
    return text.replace("{base}", BASE);
  }

  static void register()
  {
    // loadPage: one content page by ActionID, or a web address in SourceID
    StandInServer.on("/content/ContentShow", request -> {
      String source = request.get("SourceID");
      JSONObject page = content().getJSONObject("pages").optJSONObject(String.valueOf(request.getInt("ActionID")));
      if (page == null && source.startsWith("http"))
        return StandInServer.ok().put("Title", source).put("OrgURL", source).put("WebURL", source)
          .put("Content", "<p><a href=\"" + source + "\">" + source + "</a></p>");
      if (page == null)
        return StandInServer.fail("No such page");
      page.put("Loads", page.optInt("Loads") + 1);
      if (page.optInt("FailTimes") > 0)
      {
        page.put("FailTimes", page.getInt("FailTimes") - 1);
        JSONObject answer = StandInServer.fail(page.getString("FailMessage"));
        answer.getJSONObject("StatusInfo").put("Actions", page.getJSONArray("Actions"));
        return answer;
      }
      String body = request.getInt("NoOptimize") == 1 && page.has("Original") ? page.getString("Original") : page.getString("Content");
      return StandInServer.ok().put("Title", page.getString("Title")).put("Content", expand(body))
        .put("OrgURL", page.optString("OrgURL")).put("WebURL", page.optString("OrgURL"));
    });
    // loadDetailPage: a post by ActionID with page Page of its promotes and comments
    StandInServer.on("/content/DetailShow", request -> {
      if (request.get("PersonID").length() > 0)
        return UserRequests.personDetail(request.get("PersonID"));
      JSONObject post = content().getJSONObject("posts").optJSONObject(String.valueOf(request.getInt("ActionID")));
      if (post == null)
        return StandInServer.fail("No such post");
      int page = Math.max(1, request.getInt("Page"));
      JSONArray comments = new JSONArray(post.getJSONArray("Comments").toString());
      JSONObject forms = StandInServer.data.getJSONObject("forms");
      JSONArray entries = StandInServer.data.getJSONArray("formEntries");
      for (String key : new String[] { "CommentAction", "ReplyAction" })
      {
        // the post's comment and reply forms (the module form requests); their entries are comments
        String formId = String.valueOf(post.getJSONObject(key).getInt("ActionID"));
        if (!forms.has(formId))
          forms.put(formId, post.getJSONObject(key + "Form"));
        for (int i = 0; i < entries.length(); i++)
          if (entries.getJSONObject(i).getString("form").equals(formId))
            comments.put(new JSONObject().put("Author", new JSONObject().put("Name", "guest"))
              .put("Contents", new JSONArray().put(new JSONObject().put("Text", entries.getJSONObject(i).getJSONObject("values").optString("Text")))));
      }
      JSONObject weibo = new JSONObject(expand(post.getJSONObject("Weibo").toString()));
      weibo.put("PromoteCount", post.getJSONArray("Promotes").length()).put("CommentCount", comments.length());
      return StandInServer.ok().put("Title", weibo.getJSONObject("Author").getString("Name")).put("Weibo", weibo)
        .put("Promotes", page(post.getJSONArray("Promotes"), page)).put("Comments", page(comments, page))
        .put("CommentAction", post.getJSONObject("CommentAction")).put("ReplyAction", post.getJSONObject("ReplyAction"));
    });
    // the image viewer's favourite entry
    StandInServer.on("/content/ImageFavorite", request -> {
      JSONArray favorites = content().getJSONArray("favoriteImages");
      for (int i = 0; i < favorites.length(); i++)
        if (favorites.getString(i).equals(request.get("SourceID")))
          return StandInServer.fail("Already in favorites");
      favorites.put(request.get("SourceID"));
      return StandInServer.ok();
    });
    // HTML mode: start address, toolbar, hint icon and its actions
    StandInServer.on("/content/HtmlMode", request -> {
      JSONObject mode = new JSONObject(expand(content().getJSONObject("htmlMode").toString()));
      return StandInServer.ok().put("HtmlMode", mode);
    });
    StandInServer.onRaw("/content/HtmlStart", request -> new Object[] { "text/html; charset=utf-8",
      content().getJSONObject("htmlMode").getString("StartPage").getBytes(StandardCharsets.UTF_8) });
    // a solid PNG of the asked size (w, h), coloured by Name
    StandInServer.onRaw("/content/Image", request -> {
      int w = Math.max(1, Math.min(400, request.getInt("w") > 0 ? request.getInt("w") : 64));
      int h = Math.max(1, Math.min(400, request.getInt("h") > 0 ? request.getInt("h") : w));
      BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
      java.awt.Graphics g = image.getGraphics();
      g.setColor(new Color(request.get("Name").hashCode() & 0xffffff));
      g.fillRect(0, 0, w, h);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(image, "png", out);
      return new Object[] { "image/png", out.toByteArray() };
    });
    // one second of a 440 Hz tone: 8 kHz, 8 bit, mono WAV
    StandInServer.onRaw("/content/Media", request -> new Object[] { "audio/wav", wav(8000) });
  }

  /** Page page of items, NextPage 0 when it is the last. */
  private static JSONObject page(JSONArray items, int page) throws Exception
  {
    JSONArray part = new JSONArray();
    for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.length(), page * PAGE_SIZE); i++)
      part.put(new JSONObject(expand(items.getJSONObject(i).toString())));
    return new JSONObject().put("Items", part).put("NextPage", items.length() > page * PAGE_SIZE ? page + 1 : 0);
  }

  private static byte[] wav(int samples)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
    le(out, 36 + samples, 4);
    out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
    le(out, 16, 4);
    le(out, 1, 2);
    le(out, 1, 2);
    le(out, 8000, 4);
    le(out, 8000, 4);
    le(out, 1, 2);
    le(out, 8, 2);
    out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
    le(out, samples, 4);
    for (int i = 0; i < samples; i++)
      out.write((int)(128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
    return out.toByteArray();
  }

  private static void le(ByteArrayOutputStream out, int value, int bytes)
  {
    for (int i = 0; i < bytes; i++)
      out.write((value >> (8 * i)) & 0xff);
  }
}
