/*
 * Exercises the app's list screens by building an ActionItem with a type and source, handing it to
 * ActionDispatcher from a bare BaseActivity, and launching the intent it starts as a new
 * BaseActivity. That screen's first content child is the list view under test. Each test then
 * drives scrolling, tabs, clicks and dialogs, and waits on the view's adapter counts and loading
 * flags as pages arrive from the server that setUp starts. The static ListRequests.unavailable
 * switch makes list requests fail so the error dialogs and their retry and cancel buttons can be
 * reached. It is set back to false before the retry is clicked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.view.CListFullView;
import cn.zhui.client3295101.view.CListGalleryView;
import cn.zhui.client3295101.view.CListGridImgTxtView;
import cn.zhui.client3295101.view.CListGridView;
import cn.zhui.client3295101.view.CListView;
import cn.zhui.client3295101.view.MListView;
import org.json.JSONArray;
import org.json.JSONObject;
import standin.StandInServer;
import standin.ListRequests;

/** The content lists, opened by dispatching their action as the app does, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest
{
  /**
   * Launched without an intent; it only serves as the screen that dispatches actions and records
   * the activities they start.
   */
  private Activity host;

  @Before
  public void setUp() throws Exception
  {
    // The server is started before any screen exists because each screen starts loading its list
    // as soon as setup runs.
    TestSupport.startServer();
    host = Robolectric.buildActivity(BaseActivity.class).setup().get();
  }

  /** Dispatches an action of type for list source and starts the screen it opens. */
  static BaseActivity open(Activity from, int type, String source)
  {
    ActionItem item = new ActionItem();
    item.type = type;
    item.sourceId = source;
    // The dispatch does not open a screen by itself here: the intent it starts is recorded on from
    // and launched by hand. That intent must already be recorded when this line reads it, unlike
    // action 4 in openEntryList, which has to be polled for.
    ActionDispatcher.dispatch(from, item, null);
    Intent intent = shadowOf(from).getNextStartedActivity();
    return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
  }

  /** The screen's list view. */
  static View content(BaseActivity activity)
  {
    // The casts in the tests name which view each type produces here: 20 gives CListGalleryView,
    // 21 CListGridView, 22 CListFullView, 23 CListGridImgTxtView and 261 CListView.
    return activity.contentLayout.getChildAt(0);
  }

  @Test
  public void galleryLoadsTheNextPageAtItsLastItem() throws Exception
  {
    BaseActivity activity = open(host, 20, "gallery");
    CListGalleryView view = (CListGalleryView)content(activity);
    Gallery gallery = CListGalleryView.getGallery(view);
    // Page one of the gallery source holds two items; selecting index 1, the last one, requests
    // page two and brings the count to 4.
    TestSupport.waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 2);
    gallery.setSelection(1);
    TestSupport.waitFor(() -> gallery.getAdapter().getCount() == 4);
    // Waits for the second load to finish before the next selection, so that selecting index 3
    // starts a fresh load rather than landing during the one in progress.
    TestSupport.waitFor(() -> !CListGalleryView.isLoading(view) && gallery.getChildCount() > 0);
    gallery.setSelection(3);
    // The third page adds a single item, taking the count from 4 to 5, which is the end of this
    // source.
    TestSupport.waitFor(() -> gallery.getAdapter().getCount() == 5);
    View card = gallery.getAdapter().getView(1, null, gallery);
    assertEquals("Tea set", ((TextView)card.findViewById(cn.zhui.client3295101.R.id.product_name)).getText().toString());
    assertEquals("¥88", ((TextView)card.findViewById(cn.zhui.client3295101.R.id.price)).getText().toString());
    // The Refresh control is found by its text anywhere in the window, since it lies outside the
    // gallery; clicking it drops back to the first page of 2 items.
    java.util.ArrayList<View> refresh = new java.util.ArrayList<View>();
    activity.getWindow().getDecorView().findViewsWithText(refresh, "Refresh", View.FIND_VIEWS_WITH_TEXT);
    refresh.get(0).performClick();
    TestSupport.waitFor(() -> gallery.getAdapter().getCount() == 2 && !CListGalleryView.isLoading(view));
  }
  @Test
  public void galleryTabAndPictureDrillDown() throws Exception
  {
    BaseActivity activity = open(host, 20, "gallery");
    CListGalleryView view = (CListGalleryView)content(activity);
    Gallery gallery = CListGalleryView.getGallery(view);
    TestSupport.waitFor(() -> gallery.getAdapter() != null);
    // The tab strip is the view's first child; the label of tab 1 is checked before it is clicked.
    LinearLayout tabs = (LinearLayout)view.getChildAt(0);
    TextView newTab = (TextView)tabs.getChildAt(1).findViewById(cn.zhui.client3295101.R.id.buttontext);
    assertEquals("New", newTab.getText().toString());
    newTab.performClick();
    // The New tab reloads two items whose second title is Hills, and the view records tab index 1
    // as selected.
    TestSupport.waitFor(() -> gallery.getAdapter().getCount() == 2 && "Hills".equals(((FeedEntry)gallery.getAdapter().getItem(1)).title));
    assertEquals(1, CListGalleryView.getSelectedIndex(view));

    BaseActivity pictures = open(host, 20, "pictures");
    CListGalleryView pictureView = (CListGalleryView)content(pictures);
    Gallery pictureGallery = CListGalleryView.getGallery(pictureView);
    // The pictures source first shows 3 entries through GalleryImageAdapter; tapping the first
    // swaps in GalleryPhotoAdapter with 2 entries, the first titled Spring.
    TestSupport.waitFor(() -> pictureGallery.getAdapter() instanceof GalleryImageAdapter && pictureGallery.getChildCount() > 0);
    assertEquals(3, pictureGallery.getAdapter().getCount());
    pictureGallery.getChildAt(0).performClick();
    TestSupport.waitFor(() -> pictureGallery.getAdapter() instanceof GalleryPhotoAdapter);
    assertEquals(2, pictureGallery.getAdapter().getCount());
    assertEquals("Spring", ((FeedEntry)pictureGallery.getAdapter().getItem(0)).title);
  }

  @Test
  public void gridDrillsIntoAPictureAndSwitchesTags() throws Exception
  {
    BaseActivity activity = open(host, 21, "pictures");
    CListGridView view = (CListGridView)content(activity);
    GridView grid = CListGridView.getGridView(view);
    // The grid lists 3 pictures; clicking the first replaces the adapter with GridImageAdapter
    // holding 2 cells, and clicking one of those starts a screen whose ActionItem has source
    // gallery.
    TestSupport.waitFor(() -> grid.getChildCount() == 3);
    grid.getChildAt(0).performClick();
    TestSupport.waitFor(() -> grid.getAdapter() instanceof GridImageAdapter && grid.getChildCount() == 2);
    grid.getChildAt(0).performClick();
    ActionItem opened = (ActionItem)shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
    assertEquals("gallery", opened.sourceId);

    LinearLayout tags = (LinearLayout)view.getChildAt(0);
    // Clicking the inner view of the second tag switches to GridItemAdapter with a single cell and
    // marks tab 1 as selected.
    tags.getChildAt(1).findViewById(0x7f0a0055).performClick();
    TestSupport.waitFor(() -> grid.getAdapter() instanceof GridItemAdapter && grid.getChildCount() == 1);
    assertEquals(1, CListGridView.getSelectedTab(view));
  }

  @Test
  public void fullListLoadsMoreAtTheBottomAndRetriesAfterAnError() throws Exception
  {
    // With requests failing, the first load ends in an alert; availability is restored before the
    // positive button is pressed so that the retry it triggers succeeds.
    ListRequests.unavailable = true;
    BaseActivity activity = open(host, 22, "articles");
    CListFullView view = (CListFullView)content(activity);
    TestSupport.waitForAlert();
    ListRequests.unavailable = false;
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ListView list = CListFullView.getListView(view);
    TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
    // Pages hold 10 entries: selecting index 9 loads 10 more, and index 19 loads the last 5 to
    // reach 25, after which the footer is hidden because there is nothing more to load.
    list.setSelection(9);
    TestSupport.waitFor(() -> list.getAdapter().getCount() == 20 && !CListFullView.isLoading(view));
    list.setSelection(19);
    TestSupport.waitFor(() -> list.getAdapter().getCount() == 25 && !CListFullView.isLoading(view));
    assertEquals(View.GONE, CListFullView.getFooterView(view).getVisibility());
    assertEquals("Article 25", ((FeedEntry)list.getAdapter().getItem(24)).title);
  }

  @Test
  public void imageTextGridLoadsMoreAndRetries() throws Exception
  {
    ListRequests.unavailable = true;
    BaseActivity activity = open(host, 23, "articles");
    CListGridImgTxtView view = (CListGridImgTxtView)content(activity);
    TestSupport.waitForAlert();
    ListRequests.unavailable = false;
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The image-text grid is the view's first child; as with the full list, a failed first load is
    // retried from the alert, and selecting index 9 takes the count from 10 to 20.
    GridView grid = (GridView)view.getChildAt(0);
    TestSupport.waitFor(() -> grid.getAdapter().getCount() == 10 && !CListGridImgTxtView.isLoading(view));
    grid.setSelection(9);
    TestSupport.waitFor(() -> grid.getAdapter().getCount() == 20 && !CListGridImgTxtView.isLoading(view));
  }

  @Test
  public void plainListReloadsWhenTheScreenItOpenedReturns() throws Exception
  {
    BaseActivity activity = open(host, 261, "articles");
    CListView view = (CListView)content(activity);
    ListView list = (ListView)view.getChildAt(1);
    TestSupport.waitFor(() -> list.getChildCount() > 0 && list.getAdapter().getCount() == 10);
    list.setSelection(9);
    TestSupport.waitFor(() -> list.getAdapter().getCount() == 20 && !CListView.isLoading(view));
    // Scrolls back to the top so that child 0 is the first entry before it is clicked; the screen
    // it starts carries an ActionItem of type 20.
    list.setSelection(0);
    TestSupport.waitFor(() -> list.getFirstVisiblePosition() == 0 && list.getChildCount() > 0);
    list.getChildAt(0).performClick();
    Intent child = shadowOf(activity).getNextStartedActivity();
    assertEquals(20, ((ActionItem)child.getSerializableExtra("ActionItem")).type);
    // Delivering RESULT_OK for the opened screen makes the list reload from scratch, back to 10
    // entries and page 1.
    shadowOf(activity).receiveResult(child, Activity.RESULT_OK, null);
    TestSupport.waitFor(() -> list.getAdapter().getCount() == 10 && !CListView.isLoading(view));
    assertEquals(1, CListView.getPage(view));
    // Child 0 of the plain list view is a control above the list that starts the app's main class.
    view.getChildAt(0).performClick();
    assertEquals(cn.zhui.client3295101.main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void failedLoadOffersTheStatusActionsAndRetry() throws Exception
  {
    BaseActivity activity = open(host, 20, "members");
    TestSupport.waitForAlert();
    // For the members source the error alert is a list of two items, the second being Retry; item
    // 0 starts a screen for the articles source.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(2, dialog.getListView().getAdapter().getCount());
    assertEquals("Retry", dialog.getListView().getAdapter().getItem(1).toString());
    shadowOf(dialog.getListView()).performItemClick(0);
    assertEquals("articles", ((ActionItem)shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);

    ListRequests.unavailable = true;
    BaseActivity down = open(host, 21, "pictures");
    // The new alert is told apart from the earlier one and from the LoadingDialog shown during a
    // load, since either of those could also be the latest alert.
    TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
    ListRequests.unavailable = false;
    // Positive retries the grid load once requests work again, which yields its 3 pictures.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    GridView grid = CListGridView.getGridView((CListGridView)content(down));
    TestSupport.waitFor(() -> grid.getChildCount() == 3);
    ListRequests.unavailable = true;
    AlertDialog gridError = ShadowAlertDialog.getLatestAlertDialog();
    BaseActivity cancelled = open(host, 20, "gallery");
    TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != gridError && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
    ListRequests.unavailable = false;
    // Negative on the gallery's error alert finishes that screen instead of retrying.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    TestSupport.waitFor(() -> cancelled.isFinishing());
  }
  /** Logs alice in with 21 more coupons and opens her coupons as the paged entry list (action 4). */
  private MListView openEntryList() throws Exception
  {
    // Giving alice a session and setting UrlConfig.loginString to it makes the coupon requests
    // count as hers.
    StandInServer.state().getJSONArray("users").getJSONObject(0).put("session", "alice-session");
    UrlConfig.loginString = "alice-session";
    JSONArray coupons = StandInServer.state().getJSONArray("coupons");
    // Each copy clones coupon 0 with ID 100 + i, title Voucher i and an action of type 20 on the
    // gallery source, so there are more coupons than fit in a 20-row page.
    for (int i = 0; i < 21; i++)
      coupons.put(new JSONObject(coupons.getJSONObject(0).toString()).put("ID", 100 + i).put("Title", "Voucher " + i)
          .put("Action", new JSONObject().put("Type", 20).put("SourceID", "gallery")));
    ActionItem item = new ActionItem();
    item.type = 4;
    ActionDispatcher.dispatch(host, item, null);
    Intent[] started = new Intent[1];
    // The started intent is polled for because action 4 starts its screen after dispatch returns;
    // the one-element array lets the lambda store what it finds.
    TestSupport.waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
    MListView view = (MListView)content(Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get());
    // More than one row present means the first page has been drawn.
    TestSupport.waitFor(() -> MListView.getListView(view).getChildCount() > 1);
    return view;
  }

  @Test
  public void pagedEntryListShowsTwentyRowsAPageAndOpensARow() throws Exception
  {
    MListView view = openEntryList();
    ListView list = MListView.getListView(view);
    // The first page holds exactly 20 entries; selecting row 19 loads page 2 with the remaining
    // coupons, the last of them Voucher 20.
    assertEquals(20, MListView.getItems(view).size());
    assertEquals("¥20", ((TextView)list.getChildAt(0).findViewById(cn.zhui.client3295101.R.id.item_price)).getText().toString());
    list.setSelection(19);
    TestSupport.waitFor(() -> MListView.getItems(view).size() > 20);
    int last = MListView.getItems(view).size() - 1;
    assertEquals(2, MListView.getCurrentPage(view));
    list.setSelection(last);
    TestSupport.waitFor(() -> list.getLastVisiblePosition() >= last);
    // Child views are indexed from the first visible position, so the row for entry last sits at
    // last minus getFirstVisiblePosition.
    View row = list.getChildAt(last - list.getFirstVisiblePosition());
    assertEquals("Voucher 20", ((TextView)row.findViewById(cn.zhui.client3295101.R.id.item_title)).getText().toString());
    row.performClick();
    assertEquals(20, ((ActionItem)shadowOf(MListView.getActivity(view)).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
  }

  @Test
  public void pagedEntryListToastsAPageThatFails() throws Exception
  {
    MListView view = openEntryList();
    // An empty login makes the page-2 request fail, which shows the Please log in first toast.
    UrlConfig.loginString = "";
    MListView.getListView(view).setSelection(19);
    TestSupport.waitFor(() -> "Please log in first".equals(ShadowToast.getTextOfLatestToast()));
    // Waits until 1.5 seconds have passed and the list is idle, giving any further request time to
    // show a second toast before the count is checked.
    long later = System.currentTimeMillis() + 1500;
    TestSupport.waitFor(() -> System.currentTimeMillis() > later && !MListView.getListView(view).isLoading());
    assertEquals(1, ShadowToast.shownToastCount()); // not asked again by itself
    assertEquals(20, MListView.getItems(view).size());
    UrlConfig.loginString = "alice-session";
    // Once the login is restored, a new load starts only after scrolling away from the end and
    // then back to row 19.
    MListView.getListView(view).setSelection(0);
    TestSupport.waitFor(() -> MListView.getListView(view).getLastVisiblePosition() < 19);
    MListView.getListView(view).setSelection(19);
    TestSupport.waitFor(() -> MListView.getItems(view).size() > 20);
  }
}
