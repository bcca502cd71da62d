/*
 * Drives the comment and reply list screens, the commodity page's comment box and the order
 * evaluation form through Robolectric, with every request answered by StandInServer, whose JSON
 * state the tests both seed and inspect. Each test dispatches an ActionItem from a bare home
 * activity and then builds the activity that the dispatch started. Screen work finishes after the
 * click returns, so checks poll through TestSupport.waitFor on rows, toasts or dialogs instead of
 * asserting straight away. A failing request is produced by removing a key from the server state,
 * and service is restored by putting the same object back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.XListView;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** Comment and reply lists, likes, deletes, replies and images, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest
{
  /**
   * Bare host for dispatching actions; each screen it opens is read back from its shadow's queue
   * of started intents.
   */
  private Activity home;

  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    // The first stored user's session and the client's login string get the same token, so
    // requests from every screen in these tests count as that user's.
    StandInServer.state().getJSONArray("users").getJSONObject(0).put("session", "alice-session");
    UrlConfig.loginString = "alice-session";
    home = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /** Opens a list as the app does (dispatching its action) and waits for the first page. */
  private XListView open(int type, String param, int rows) throws Exception
  {
    ActionItem item = new ActionItem();
    item.type = type;
    item.actionParam = param;
    ActionDispatcher.dispatch(home, item, null);
    // Takes the intent the dispatch left on home's shadow and builds that screen; find then
    // searches its whole decor view for the list.
    BaseActivity list = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    XListView view = (XListView)find(list.getWindow().getDecorView(), XListView.class);
    // Waits for the adapter, the expected row count without footers, and more than one laid-out
    // child, because tests read rows through getChildAt right after this returns.
    TestSupport.waitFor(() -> view.getAdapter() != null && count(view) == rows && view.getChildCount() > 1);
    return view;
  }

  private static int count(ListView list)
  {
    // Footer views sit in the adapter too, so they are subtracted; with 20 comments and one footer
    // the adapter reports 21 and this returns 20.
    return list.getAdapter().getCount() - list.getFooterViewsCount();
  }

  /**
   * Depth-first search: returns the view itself when it matches, else the first match among its
   * descendants in child order, or null when none does.
   */
  private static View find(View view, Class<?> type)
  {
    if (type.isInstance(view))
      return view;
    if (view instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup)view).getChildCount(); i++)
      {
        View found = find(((android.view.ViewGroup)view).getChildAt(i), type);
        if (found != null)
          return found;
      }
    return null;
  }

  private static String text(View row, int id)
  {
    return ((TextView)row.findViewById(id)).getText().toString();
  }

  /** The likes of comment id in the server's state; -1 when it is gone. */
  private static int approvals(int id) throws Exception
  {
    // Reads what the server stored rather than what the list shows, counting the Approvals entries
    // of the comment whose ID matches.
    JSONArray comments = StandInServer.state().getJSONArray("commodityComments");
    for (int i = 0; i < comments.length(); i++)
      if (comments.getJSONObject(i).getInt("ID") == id)
        return comments.getJSONObject(i).getJSONArray("Approvals").length();
    return -1;
  }

  @Test
  public void browsesPagesLoadsMoreAndRefreshes() throws Exception
  {
    // The first page holds 20 of the 23 comments, newest first, so its top row is comment 23.
    XListView list = open(221, "CommodityID=5", 20);
    assertEquals("Comment 23 on the tea set", text(list.getChildAt(0), R.id.comment_item_content_view));
    assertFalse(list.isLastPage);
    // With 23 comments the next page brings the remaining 3, so the count reaches 23 and
    // isLastPage turns true.
    list.getFooter().performClick();
    TestSupport.waitFor(() -> count(list) == 23);
    assertTrue(list.isLastPage);
    // A width above zero shows the refresh control was laid out, not just present in the view
    // tree.
    assertTrue(list.getRootView().findViewById(R.id.comment_list_refresh).getWidth() > 0);
    list.getRootView().findViewById(R.id.comment_list_refresh).performClick();
    // Refresh replaces rather than appends: the count falls from 23 back to one page of 20.
    TestSupport.waitFor(() -> count(list) == 20);
    StandInServer.state().put("commodityComments", new JSONArray()); // all taken down: a refresh empties the list
    list.getRootView().findViewById(R.id.comment_list_refresh).performClick();
    // Also checks that no row content view is left drawn after the list empties.
    TestSupport.waitFor(() -> count(list) == 0 && list.findViewById(R.id.comment_item_content_view) == null);
  }

  @Test
  public void repliesThenReloadsTheFirstPage() throws Exception
  {
    XListView list = open(222, "CommentID=323", 3);
    // The first of the three replies starts with one like; the send step below must not disturb
    // that list's order.
    assertEquals("Likes: 1", text(list.getChildAt(0), R.id.comment_item_like_label_view));
    ((EditText)list.getRootView().findViewById(R.id.comment_list_input)).setText("Me too");
    list.getRootView().findViewById(R.id.comment_list_send).performClick();
    // After sending, the list reloads its first page and grows from 3 to 4 replies.
    TestSupport.waitFor(() -> count(list) == 4);
    // The new reply shows as the first row, so the reloaded page is ordered newest first.
    TestSupport.waitFor(() -> list.getChildCount() > 1 && "Me too".equals(text(list.getChildAt(0), R.id.comment_item_content_view)));
    // The input box is cleared once the reply is sent.
    assertEquals("", ((EditText)list.getRootView().findViewById(R.id.comment_list_input)).getText().toString());
  }

  @Test
  public void likesAReplyOnce() throws Exception
  {
    XListView list = open(222, "CommentID=323", 3);
    View agreed = list.getChildAt(1);
    assertEquals("Likes: 0", text(agreed, R.id.comment_item_like_label_view));
    // Tapping a row's reply layout sends a like for that row; the label updates in place from 0 to
    // 1.
    agreed.findViewById(R.id.comment_item_reply_layout).performClick();
    TestSupport.waitFor(() -> "Likes: 1".equals(text(agreed, R.id.comment_item_like_label_view)));
    assertEquals("Liked", ShadowToast.getTextOfLatestToast());
    // A second tap is refused with a toast, and the server still holds a single approval for entry
    // 402, so nothing was added twice.
    agreed.findViewById(R.id.comment_item_reply_layout).performClick();
    TestSupport.waitFor(() -> "You like this already".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(1, approvals(402));
  }

  @Test
  public void deletesOwnCommentWithAFade() throws Exception
  {
    XListView list = open(221, "CommodityID=5", 20);
    // The delete control is hidden on the first row, which is not the user's own, and shown on the
    // second.
    assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.comment_item_reply_view).getVisibility());
    View own = list.getChildAt(1);
    assertEquals("Comment 22 on the tea set", text(own, R.id.comment_item_content_view));
    // Removing the comments array makes the delete fail; the removed object is kept so the same
    // data can be put back afterwards.
    Object comments = StandInServer.state().remove("commodityComments"); // the server fails the delete
    own.findViewById(R.id.comment_item_reply_view).performClick();
    TestSupport.waitForAlert();
    assertEquals("Network error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // The failed delete leaves all 20 rows in place.
    assertEquals(20, count(list));
    StandInServer.state().put("commodityComments", comments);
    own.findViewById(R.id.comment_item_reply_view).performClick();
    // After a successful delete the count drops to 19 and the next older comment moves up into row
    // 1.
    TestSupport.waitFor(() -> count(list) == 19 && list.getChildAt(1) != null && "Comment 21 on the tea set".equals(text(list.getChildAt(1), R.id.comment_item_content_view)));
    // -1 from approvals means the comment is gone from the server's state, not merely hidden on
    // screen.
    assertEquals(-1, approvals(322));
  }

  @Test
  public void commodityPageReportsAFailedDeleteAndDeletesTwoInARow() throws Exception
  {
    ActionItem tea = new ActionItem(); // black tea, no comments yet, opened as the goods list opens it
    tea.type = 3;
    tea.zid = 1;
    tea.actionId = 402;
    tea.viewType = 2;
    tea.actionParam = "&CommodityID=2";
    ActionDispatcher.dispatch(home, tea, null);
    // A one-element array lets the polling lambda store the intent it finds.
    Intent[] next = new Intent[1];
    TestSupport.waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
    BaseActivity page = TestSupport.open(BaseActivity.class, next[0]);
    TestSupport.waitFor(() -> page.findViewById(R.id.detail_comment_list) != null);
    ListView list = (ListView)page.findViewById(R.id.detail_comment_list);
    // Each comment posted here appears as the top row, so after the loop row 0 is "Two" and row 1
    // is "One".
    for (String mine : new String[] {"One", "Two"})
    {
      ((EditText)page.findViewById(R.id.detail_comment_edit)).setText(mine);
      page.findViewById(R.id.detail_comment_send).performClick();
      TestSupport.waitFor(() -> list.getChildCount() > 0 && mine.equals(text(list.getChildAt(0), R.id.content)));
    }
    Object comments = StandInServer.state().remove("commodityComments"); // the server fails the delete
    list.getChildAt(0).findViewById(R.id.reply).performClick();
    // The failed delete is reported as a toast on this screen, and both rows stay.
    TestSupport.waitFor(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(2, list.getAdapter().getCount());
    StandInServer.state().put("commodityComments", comments);
    list.getChildAt(0).findViewById(R.id.reply).performClick(); // Two; the screen runs nothing until One is tapped
    // Polls every 20 ms, reading the shared state while holding StandInServer's class lock, until
    // the string "Two" no longer appears in the comments array.
    for (boolean gone = false; !gone; Thread.sleep(20))
      synchronized (StandInServer.class)
      {
        gone = !comments.toString().contains("\"Two\"");
      }
    synchronized (StandInServer.class) // a slow server: One's delete is answered after Two's row has gone
    {
      // Row 1 is still "One" here because Two's row stays on screen until One is tapped; inside
      // the lock the count falls to 1 as Two's row goes, and One's own removal is only awaited
      // after the lock is released.
      list.getChildAt(1).findViewById(R.id.reply).performClick();
      TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
    }
    // Once both comments are gone the list is hidden rather than shown empty.
    TestSupport.waitFor(() -> list.getVisibility() == View.GONE && list.getAdapter().getCount() == 0);
    TestSupport.closeScreens();
  }

  @Test
  public void startsAReplyAndOpensTheWritersHomePage() throws Exception
  {
    XListView list = open(221, "CommodityID=5", 20);
    // The configure button starts a reply: the input box is prefilled with the writer's name as a
    // five-character "@name:" prefix.
    list.getChildAt(0).findViewById(R.id.comment_item_configure_button).performClick();
    EditText box = (EditText)list.getRootView().findViewById(R.id.comment_list_input);
    assertEquals("@bob:", box.getText().toString());
    // A selection start of 5 puts the cursor right after that five-character prefix, ready for
    // typing.
    assertEquals(5, box.getSelectionStart());
    list.getChildAt(0).findViewById(R.id.comment_item_avatar).performClick();
    // The avatar click starts its activity from the list's own screen, not from home, so that
    // screen's shadow is the one polled.
    Activity screen = (Activity)list.getContext();
    TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    ActionItem opened = (ActionItem)shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
    assertEquals(200009, opened.type);
    // The opened action carries the writer's user id in its parameter string.
    assertEquals("&hpUid=2", opened.actionParam);
  }

  @Test
  public void opensACommentsImage() throws Exception
  {
    XListView list = open(221, "CommodityID=5", 20);
    // A comment with pictures shows its image grid; each cell's first child is the clickable
    // image.
    android.view.ViewGroup grid = (android.view.ViewGroup)list.getChildAt(0).findViewById(R.id.comment_item_gridview);
    assertEquals(View.VISIBLE, grid.getVisibility());
    ((android.view.ViewGroup)grid.getChildAt(0)).getChildAt(0).performClick();
    Intent viewer = shadowOf((Activity)list.getContext()).getNextStartedActivity();
    // The viewer is started at once on the click, with the picture's id passed as SourceID.
    assertEquals("523", viewer.getStringExtra("SourceID"));
  }
  /** The evaluation form of order 7, opened as the app opens it; cover = whether pictures may be added. */
  private BaseActivity evaluation(String cover) throws Exception
  {
    // Mirrors the action the app dispatches for this form; iconUrl carries the cover.
    ActionItem item = new ActionItem();
    item.type = 223;
    item.actionParam = "OrderID=7";
    item.iconUrl = cover;
    ActionDispatcher.dispatch(home, item, null);
    return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
  }

  @Test
  public void ratesWritesAndSubmitsAnEvaluation() throws Exception
  {
    BaseActivity form = evaluation("");
    EditText text = (EditText)form.findViewById(R.id.weshop_eval_text);
    // 150 characters report 0 left, and "Fine tea" (8 characters) reports 132, so the limit is 140
    // and an overlong text never shows a negative count.
    text.setText(new String(new char[150]).replace('\0', 'x'));
    assertEquals("0 characters left", ((TextView)form.findViewById(R.id.weshop_eval_counter)).getText().toString());
    text.setText("Fine tea");
    assertEquals("132 characters left", ((TextView)form.findViewById(R.id.weshop_eval_counter)).getText().toString());
    form.findViewById(R.id.weshop_eval_submit).performClick();
    // Submitting without a rating is stopped by a toast before any request.
    assertEquals("Please give a score", ShadowToast.getTextOfLatestToast());
    ((android.widget.RatingBar)form.findViewById(R.id.weshop_eval_score)).setRating(4);
    text.setText("");
    // With a rating but empty text the form shows a dialog instead of submitting.
    form.findViewById(R.id.weshop_eval_submit).performClick();
    TestSupport.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
        && "Write a few words about the order".equals(String.valueOf(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    text.setText("Fine tea");
    form.findViewById(R.id.weshop_eval_submit).performClick();
    // A valid form finishes with result code 60235, and the server's first evaluation holds the
    // order id, score and text just entered.
    TestSupport.waitFor(form::isFinishing);
    assertEquals(60235, shadowOf(form).getResultCode());
    org.json.JSONObject stored = StandInServer.state().getJSONArray("evaluations").getJSONObject(0);
    assertEquals("7", stored.getString("OrderID"));
    assertEquals(4, stored.getInt("Score"));
    assertEquals("Fine tea", stored.getString("Msg"));
  }

  @Test
  public void attachesPicturesThatUploadOneByOne() throws Exception
  {
    // Two small files in the public DCIM Camera folder give the picture picker something to list.
    java.io.File camera = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera");
    camera.mkdirs();
    for (String name : new String[] {"a.jpg", "b.jpg"})
      java.nio.file.Files.write(new java.io.File(camera, name).toPath(), new byte[] {1, 2, 3, 4});
    // With an empty cover the add button only shows a dialog and starts no picker.
    evaluation("").findViewById(R.id.weshop_eval_add).performClick();
    TestSupport.waitFor(() -> "Pictures are not supported".equals(String.valueOf(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    BaseActivity form = evaluation("http://127.0.0.1:18080/content/Image?Name=tea");
    form.findViewById(R.id.weshop_eval_add).performClick();
    // With a cover URL the add button starts the picker for a result; the picker is built from
    // that same intent.
    Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
    BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, pick).setup().get();
    android.widget.GridView gallery = (android.widget.GridView)picker.findViewById(R.id.album_gallery);
    // The gallery shows three cells for the two files, and cells 1 and 2 are the ones picked.
    TestSupport.waitFor(() -> gallery.getChildCount() == 3);
    gallery.getChildAt(1).performClick();
    gallery.getChildAt(2).performClick();
    picker.findViewById(R.id.album_done).performClick();
    // Finishing the picker sets result code 50000, which is then handed to the form by hand.
    assertEquals(50000, shadowOf(picker).getResultCode());
    // A throwaway thread from the default factory reveals the current pool number; executors
    // created after this point get higher numbers, which is how upload threads are told apart
    // later.
    int pools = Integer.parseInt(java.util.concurrent.Executors.defaultThreadFactory().newThread(() -> {}).getName().split("-")[1]); // executors made later get higher numbers
    // Delivers the picker's result to the form with request code 60234, as the framework would on
    // return.
    shadowOf(form).callOnActivityResult(60234, 50000, shadowOf(picker).getResultIntent());
    android.widget.GridView grid = (android.widget.GridView)form.findViewById(R.id.weshop_eval_thumb);
    assertEquals(View.VISIBLE, grid.getVisibility());
    // The thumbnail grid holds three entries after two pictures are picked.
    assertEquals(3, grid.getAdapter().getCount());
    TestSupport.waitFor(() -> cn.zhui.client3295101.view.WeShopEvaluationView.getUploads((cn.zhui.client3295101.view.WeShopEvaluationView)grid.getParent()).size() == 2);
    assertEquals(2, StandInServer.state().getJSONArray("pictures").length());
    // Waits until every pool thread numbered above the recorded pool has ended, so no upload is
    // still running when the form is submitted.
    TestSupport.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().matches("pool-\\d+-.*") && Integer.parseInt(t.getName().split("-")[1]) > pools)); // upload threads end
    ((android.widget.RatingBar)form.findViewById(R.id.weshop_eval_score)).setRating(5);
    form.findViewById(R.id.weshop_eval_submit).performClick();
    TestSupport.waitFor(form::isFinishing);
    org.json.JSONObject stored = StandInServer.state().getJSONArray("evaluations").getJSONObject(0);
    // No text was typed on this form, so the stored message is "Add pictures", and PicIds lists
    // two ids separated by a comma.
    assertEquals("Add pictures", stored.getString("Msg"));
    assertEquals(2, stored.getString("PicIds").split(",").length);
  }
}
