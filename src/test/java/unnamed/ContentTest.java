/*
 * Opens content pages and posts by dispatching type-3 ActionItems from a bare BaseActivity, then
 * builds the started activity and finds the view it placed in contentLayout. HTML pages are
 * checked through the data last passed to the shadow WebView, and server effects through load
 * counters and arrays in StandInServer's state. Failures are made by editing that state, and
 * retries by restoring it before pressing the screen's retry choice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.ImageViewDialogActivity;
import cn.zhui.client3295101.ImageViewerActivity;
import cn.zhui.client3295101.ShareActivity;
import cn.zhui.client3295101.view.ContentShowView;
import cn.zhui.client3295101.view.WeiboDetailPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/** Content pages and posts, opened by their actions against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest
{
  private BaseActivity home;

  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    // An empty intent gives a BaseActivity with no action of its own, used only as the origin of
    // dispatches.
    home = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
  }

  /** Dispatches a content action from the home screen and opens the screen it starts. */
  private BaseActivity open(BaseActivity from, int actionId, int viewType) throws Exception
  {
    // Fills only the fields a content action needs here; the screen opened depends on actionId and
    // viewType.
    ActionItem item = new ActionItem();
    item.type = 3;
    item.zid = 1;
    item.actionId = actionId;
    item.viewType = viewType;
    ActionDispatcher.dispatch(from, item, null);
    return next(from);
  }

  private BaseActivity next(BaseActivity from) throws Exception
  {
    // The one-element array lets the polling lambda keep the intent it took off the shadow's
    // queue.
    Intent[] started = new Intent[1];
    TestSupport.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
    return Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
  }

  /**
   * Checks each direct child before descending, so a match at a shallower level in an earlier
   * branch wins; the root itself is never tested.
   */
  private static <T extends View> T find(ViewGroup root, Class<T> type)
  {
    for (int i = 0; i < root.getChildCount(); i++)
    {
      View child = root.getChildAt(i);
      if (type.isInstance(child))
        return type.cast(child);
      if (child instanceof ViewGroup && find((ViewGroup)child, type) != null)
        return find((ViewGroup)child, type);
    }
    return null;
  }

  private static String html(ContentShowView view)
  {
    // The HTML string most recently given to loadDataWithBaseURL; tests wait for it to be non-null
    // before calling this.
    return shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
  }

  @Test
  public void failedPageOffersActionsThenRetryShowsIt() throws Exception
  {
    ActionItem item = new ActionItem();
    item.type = 3;
    item.zid = 1;
    item.actionId = 102;
    ActionDispatcher.dispatch(home, item, null);
    // Page 102 fails to load, and the screen offers a list dialog of alternative actions instead
    // of a page.
    TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("About us", dialog.getListView().getAdapter().getItem(0));
    // Choosing the second entry starts another page from home, which loads and shows the members'
    // text.
    shadowOf(dialog).clickOnItem(1);
    BaseActivity page = next(home);
    ContentShowView view = find(page.contentLayout, ContentShowView.class);
    TestSupport.waitFor(() -> shadowOf(view.webView).getLastLoadDataWithBaseURL() != null);
    assertTrue(html(view).contains("Welcome, member."));
    assertEquals("Members", ((HtmlPage)page.state).title);
  }

  @Test
  public void menuSettingsChangeTheNextLoad() throws Exception
  {
    BaseActivity page = open(home, 100, 0);
    ContentShowView view = find(page.contentLayout, ContentShowView.class);
    TestSupport.waitFor(() -> shadowOf(view.webView).getLastLoadDataWithBaseURL() != null);
    // Defaults: 14 px text and the optimised page, which leaves out the site's menu.
    assertTrue(html(view).contains("font-size:14px") && !html(view).contains("Site menu"));
    RoboMenu menu = new RoboMenu(page);
    page.onCreateOptionsMenu(menu);
    // Five menu entries, indexed 0 to 3 below for text size, images, night mode and page
    // optimisation.
    assertEquals(5, menu.size()); // no original address: no "open in browser"
    ((org.robolectric.fakes.RoboMenuItem)menu.getItem(3)).click(); // page optimisation off: the server sends the original page
    // Turning optimisation off reloads the page, and the same menu entry's title changes to
    // "Original page".
    TestSupport.waitFor(() -> html(view).contains("Site menu"));
    assertEquals("Original page", menu.getItem(3).getTitle().toString());
    ((org.robolectric.fakes.RoboMenuItem)menu.getItem(2)).click(); // night mode
    TestSupport.waitFor(() -> html(view).contains("background:#111111"));
    ((org.robolectric.fakes.RoboMenuItem)menu.getItem(1)).click(); // hide images
    TestSupport.waitFor(() -> html(view).contains("img{display:none;}"));
    ((org.robolectric.fakes.RoboMenuItem)menu.getItem(0)).click(); // text size: Large
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
    // The text size change is applied without a reload, so it is asserted at once, and the choice
    // is saved to the "htmlshow" preferences as the style id.
    assertTrue(html(view).contains("font-size:22px"));
    assertEquals(android.R.style.TextAppearance_Large, page.getSharedPreferences("htmlshow", 0).getInt("txtSize", 0));
    // Four loads: the first, plus one each for optimisation, night mode and images; the text size
    // change added none.
    assertEquals(4, StandInServer.state().getJSONObject("content").getJSONObject("pages").getJSONObject("100").getInt("Loads")); // the first and one for each toggle
  }

  @Test
  public void toolbarRefreshesSharesAndGoesBack() throws Exception
  {
    BaseActivity page = open(home, 101, 0);
    ContentShowView view = find(page.contentLayout, ContentShowView.class);
    TestSupport.waitFor(() -> shadowOf(view.webView).getLastLoadDataWithBaseURL() != null);
    ViewGroup bar = (ViewGroup)view.menu;
    // Toolbar children by index: 0 is back, 2 refresh, 3 share.
    bar.getChildAt(2).performClick(); // refresh
    // Refresh is done when loading is false, the Refresh flag is back to "0" and the progress
    // dialog has closed; the server then counts two loads.
    TestSupport.waitFor(() -> !view.loading && view.Refresh.equals("0") && !view.progressDialog.isShowing());
    assertEquals(2, StandInServer.state().getJSONObject("content").getJSONObject("pages").getJSONObject("101").getInt("Loads"));
    bar.getChildAt(3).performClick(); // share
    // Sharing starts ShareActivity with the page title passed as Title.
    Intent share = shadowOf(page).getNextStartedActivity();
    assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
    assertEquals("News", share.getStringExtra("Title"));
    RoboMenu menu = new RoboMenu(page);
    page.onCreateOptionsMenu(menu);
    ((org.robolectric.fakes.RoboMenuItem)menu.getItem(4)).click(); // open in browser: the page's original address
    assertEquals("http://news.example.com/spring", shadowOf(page).getNextStartedActivity().getDataString());
    bar.getChildAt(0).performClick(); // back with no history closes the page
    // With no back history the back button finishes the page.
    assertTrue(page.isFinishing());
  }

  @Test
  public void pageReloadsWhenItComesBack() throws Exception
  {
    ActionItem item = new ActionItem();
    item.type = 3;
    item.zid = 1;
    item.actionId = 101;
    ActionDispatcher.dispatch(home, item, null);
    Intent[] started = new Intent[1];
    TestSupport.waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
    org.robolectric.android.controller.ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class, started[0]).setup();
    ContentShowView view = find(page.get().contentLayout, ContentShowView.class);
    TestSupport.waitFor(() -> shadowOf(view.webView).getLastLoadDataWithBaseURL() != null);
    // A full pause, stop, restart and resume cycle must trigger exactly one WebView reload.
    page.pause().stop().restart().start().resume();
    assertEquals(1, shadowOf(view.webView).getReloadInvocations());
  }

  @Test
  public void postRefreshFailsThenRetryLoadsItAgain() throws Exception
  {
    BaseActivity page = open(home, 300, 3);
    WeiboDetailPageView view = find(page.contentLayout, WeiboDetailPageView.class);
    TestSupport.waitFor(() -> WeiboDetailPageView.getListView(view).getAdapter() != null);
    org.json.JSONObject posts = StandInServer.state().getJSONObject("content").getJSONObject("posts");
    // Taking post 300 out of the state makes the next refresh fail; the object is kept and put
    // back with a changed author name.
    org.json.JSONObject post = (org.json.JSONObject)posts.remove("300");
    java.util.ArrayList<View> refresh = new java.util.ArrayList<View>();
    // Finds the refresh control by its visible text rather than by id.
    page.getWindow().getDecorView().findViewsWithText(refresh, "Refresh", View.FIND_VIEWS_WITH_TEXT);
    refresh.get(0).performClick();
    TestSupport.waitForAlert();
    assertEquals("No such post", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    post.getJSONObject("Weibo").getJSONObject("Author").put("Name", "alice2");
    posts.put("300", post);
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // retry
    // The new author name shows that the retry fetched the post again instead of reusing the first
    // answer.
    TestSupport.waitFor(() -> WeiboDetailPageView.getNameView(view).getText().toString().equals("alice2"));
  }

  @Test
  public void postDetailTabsPagingAuthorAndImage() throws Exception
  {
    BaseActivity page = open(home, 300, 3);
    WeiboDetailPageView view = find(page.contentLayout, WeiboDetailPageView.class);
    TestSupport.waitFor(() -> WeiboDetailPageView.getListView(view).getAdapter() != null);
    assertEquals("alice", WeiboDetailPageView.getNameView(view).getText().toString());
    assertEquals("First day at the shop!", WeiboDetailPageView.getContentView(view).getText().toString());
    assertEquals("Comments:3", WeiboDetailPageView.getCommentTab(view).getText().toString());
    ListView list = WeiboDetailPageView.getListView(view);
    // The promote tab is shown first: two entries plus the load-more row.
    assertEquals(3, list.getAdapter().getCount()); // two promotes and the load-more row
    WeiboDetailPageView.getCommentTab(view).performClick();
    // The tab change is posted with a 500 ms delay, so the main looper is idled that long before
    // rows are read.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the tab switches after 500 ms
    // Builds row 0 directly from the adapter; its comment_date view shows the commenter's name.
    TextView name = (TextView)list.getAdapter().getView(0, null, list).findViewById(cn.zhui.client3295101.R.id.comment_date);
    assertEquals("bob", name.getText().toString());
    list.getAdapter().getView(2, null, list).performClick(); // the last comments
    // The post has 3 comments and the first page shows 2; the load-more row is replaced by the
    // last comment, so the count stays at 3.
    TestSupport.waitFor(() -> list.getAdapter().getCount() == 3 && !(list.getAdapter().getItem(2) instanceof HeaderItem) && ((WeiboItem)list.getAdapter().getItem(2)).author.name.equals("erin"));
    WeiboDetailPageView.getPromoteTab(view).performClick(); // back to promotes: they still have a next page
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    list.getAdapter().getView(2, null, list).performClick();
    // Switching back to promotes brings back their load-more row, and loading it likewise swaps
    // that row for the remaining promote.
    TestSupport.waitFor(() -> list.getAdapter().getCount() == 3 && !(list.getAdapter().getItem(2) instanceof HeaderItem) && ((WeiboItem)list.getAdapter().getItem(2)).author.name.equals("dave"));
    WeiboDetailPageView.getImageView(view).performClick();
    Intent preview = shadowOf(page).getNextStartedActivity();
    // Tapping the post's image opens a preview dialog activity, not the full viewer.
    assertEquals(ImageViewDialogActivity.class.getName(), preview.getComponent().getClassName());
    WeiboDetailPageView.getShareButton(view).performClick();
    assertEquals("First day at the shop!", shadowOf(page).getNextStartedActivity().getStringExtra("Description"));
    WeiboDetailPageView.getAvatarView(view).performClick(); // the author's page
    BaseActivity author = next(page);
    // The avatar opens the author's page, dispatched as content action 103.
    assertEquals(103, ((ActionItem)author.getIntent().getSerializableExtra("ActionItem")).actionId);
  }

  @Test
  public void commentGoesThroughThePostsFormAndIsListed() throws Exception
  {
    BaseActivity page = open(home, 300, 3);
    WeiboDetailPageView view = find(page.contentLayout, WeiboDetailPageView.class);
    TestSupport.waitFor(() -> WeiboDetailPageView.getListView(view).getAdapter() != null);
    WeiboDetailPageView.getCommentButton(view).performClick();
    BaseActivity form = next(page);
    cn.zhui.client3295101.view.ActionView formView = find(form.contentLayout, cn.zhui.client3295101.view.ActionView.class);
    // The post's comment form is built from the server, so the test waits until its one field
    // exists.
    TestSupport.waitFor(() -> cn.zhui.client3295101.view.ActionView.getFormFields(formView).size() == 1);
    ((android.widget.EditText)cn.zhui.client3295101.view.ActionView.getFormFields(formView).get(0).view).setText("Lovely place");
    View send = find(formView, android.widget.Button.class);
    send.performClick();
    // Sending stores one entry in the server's formEntries.
    TestSupport.waitFor(() -> StandInServer.state().optJSONArray("formEntries").length() == 1);
    BaseActivity again = open(home, 300, 3);
    WeiboDetailPageView reloaded = find(again.contentLayout, WeiboDetailPageView.class);
    TestSupport.waitFor(() -> WeiboDetailPageView.getListView(reloaded).getAdapter() != null);
    // Reopening the post fetches it again, and the comment tab shows 4, one more than before.
    assertEquals("Comments:4", WeiboDetailPageView.getCommentTab(reloaded).getText().toString());
  }
}
