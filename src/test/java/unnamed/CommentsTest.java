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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** Comment and reply lists, likes, deletes, replies and images, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest
{
  private Activity home;

  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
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
    BaseActivity list = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    XListView view = (XListView)find(list.getWindow().getDecorView(), XListView.class);
    TestSupport.waitFor(() -> view.getAdapter() != null && count(view) == rows && view.getChildCount() > 1);
    return view;
  }

  private static int count(ListView list)
  {
    return list.getAdapter().getCount() - list.getFooterViewsCount();
  }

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

  @Test
  public void browsesPagesLoadsMoreAndRefreshes() throws Exception
  {
    XListView list = open(221, "ItemID=5", 20);
    assertEquals("Comment 23 on the tea set", text(list.getChildAt(0), R.id.comment_item_content_view));
    assertFalse(list.isLastPage);
    list.getFooter().performClick();
    TestSupport.waitFor(() -> count(list) == 23);
    assertTrue(list.isLastPage);
    list.getRootView().findViewById(R.id.comment_list_refresh).performClick();
    TestSupport.waitFor(() -> count(list) == 20);
  }

  @Test
  public void repliesThenReloadsTheFirstPage() throws Exception
  {
    XListView list = open(222, "TopicID=9", 3);
    assertEquals("Likes: 1", text(list.getChildAt(0), R.id.comment_item_like_label_view));
    ((EditText)list.getRootView().findViewById(R.id.comment_list_input)).setText("Me too");
    list.getRootView().findViewById(R.id.comment_list_send).performClick();
    TestSupport.waitFor(() -> count(list) == 4);
    TestSupport.waitFor(() -> list.getChildCount() > 1 && "Me too".equals(text(list.getChildAt(0), R.id.comment_item_content_view)));
    assertEquals("", ((EditText)list.getRootView().findViewById(R.id.comment_list_input)).getText().toString());
  }

  @Test
  public void likesAReplyOnce() throws Exception
  {
    XListView list = open(222, "TopicID=9", 3);
    View agreed = list.getChildAt(1);
    assertEquals("Likes: 0", text(agreed, R.id.comment_item_like_label_view));
    agreed.findViewById(R.id.comment_item_reply_layout).performClick();
    TestSupport.waitFor(() -> "Likes: 1".equals(text(agreed, R.id.comment_item_like_label_view)));
    assertEquals("Liked", ShadowToast.getTextOfLatestToast());
    agreed.findViewById(R.id.comment_item_reply_layout).performClick();
    TestSupport.waitFor(() -> "You like this already".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(1, StandInServer.state().getJSONArray("comments").getJSONObject(24).getJSONArray("Approvals").length());
  }

  @Test
  public void deletesOwnCommentWithAFade() throws Exception
  {
    XListView list = open(221, "ItemID=5", 20);
    assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.comment_item_reply_view).getVisibility());
    View own = list.getChildAt(1);
    assertEquals("Comment 22 on the tea set", text(own, R.id.comment_item_content_view));
    own.findViewById(R.id.comment_item_reply_view).performClick();
    TestSupport.waitFor(() -> count(list) == 19 && list.getChildAt(1) != null && "Comment 21 on the tea set".equals(text(list.getChildAt(1), R.id.comment_item_content_view)));
    JSONArray comments = StandInServer.state().getJSONArray("comments");
    for (int i = 0; i < comments.length(); i++)
      assertTrue(comments.getJSONObject(i).getInt("CommentID") != 22);
  }

  @Test
  public void startsAReplyAndOpensTheWritersHomePage() throws Exception
  {
    XListView list = open(221, "ItemID=5", 20);
    list.getChildAt(0).findViewById(R.id.comment_item_configure_button).performClick();
    EditText box = (EditText)list.getRootView().findViewById(R.id.comment_list_input);
    assertEquals("@bob:", box.getText().toString());
    assertEquals(5, box.getSelectionStart());
    ShadowLog.clear();
    list.getChildAt(0).findViewById(R.id.comment_item_avatar).performClick();
    TestSupport.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> String.valueOf(log.msg).contains("200009")) || shadowOf(home).peekNextStartedActivity() != null);
  }

  @Test
  public void opensACommentsImage() throws Exception
  {
    XListView list = open(221, "ItemID=5", 20);
    android.view.ViewGroup grid = (android.view.ViewGroup)list.getChildAt(0).findViewById(R.id.comment_item_gridview);
    assertEquals(View.VISIBLE, grid.getVisibility());
    ((android.view.ViewGroup)grid.getChildAt(0)).getChildAt(0).performClick();
    Intent viewer = shadowOf((Activity)list.getContext()).getNextStartedActivity();
    assertEquals("523", viewer.getStringExtra("SourceID"));
  }
}
