/*
 * Drives the app from its main screen under Robolectric against StandInServer: the side menu,
 * module pages, server-defined forms, home entries, picture loading and a few components.
 * startHome opens main through TestSupport and waits until the home rows from the server have
 * loaded, and closeScreens runs after every test. Most steps go through a few helpers: text finds
 * a view by its exact text, click clicks it or its clickable ancestor and runs 400 ms of the main
 * looper, next waits for the next started intent, and field finds a form field by name in the
 * ActionView. Each following screen is built from the intent the previous one started, so
 * navigation follows the app's own path.
 */
package cn.zhui.client3295101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCookieSyncManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.zhui.client3295101.component.MyRange;
import cn.zhui.client3295101.component.MyScrollViewTo;
import cn.zhui.client3295101.component.MySendMessage;
import cn.zhui.client3295101.component.XListView;
import cn.zhui.client3295101.view.ActionView;
import cn.zhui.client3295101.view.ModulePageView;
import standin.StandInServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ModulePageWebViewClient;
import unnamed.TestSupport;

/** The start, the side menu, module pages and server-defined forms, driven from main. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest
{
  private main home;

  @Before
  public void startHome() throws Exception
  {
    TestSupport.startServer();
    home = TestSupport.open(main.class, null);
    // Home rows come from the server, so the test waits for a known row before touching anything.
    TestSupport.waitFor(() -> text(home, "Feedback form") != null);
  }

  @After
  public void closeScreens()
  {
    TestSupport.closeScreens();
  }

  @Test
  public void sideMenuOpensActionsAndGoesHome() throws Exception
  {
    // Tapping the title shows the overlay at once and then slides the menu open, moving the offset
    // above 0.
    click(home.titleBar.titleView);
    assertEquals(View.VISIBLE, home.overlayView.getVisibility());
    TestSupport.waitFor(() -> home.menuBar.isMenuVisible());
    assertTrue(home.getSlideOffset() > 0);
    click(text(home.menuBar, "More"));
    assertNotNull(next(home).getSerializableExtra("ModulePage"));
    click(text(home.menuBar, "Home"));
    // Home must restart main with clear-top and single-top, reusing the existing main and dropping
    // the screens above it.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next(home).getFlags());
    click(text(home.menuBar, "Settings"));
    assertEquals("cn.zhui.client3295101.LocalSettingsActivity", next(home).getComponent().getClassName());
    click(text(home.menuBar, "Favorite"));
    // Favorite only shows a toast naming the app.
    assertEquals("Favorite: Zhui Client", ShadowToast.getTextOfLatestToast());
    click(text(home.menuBar, "Refresh"));
    // Refresh reloads the module page; the wait ends when it has stopped loading.
    TestSupport.waitFor(() -> !ModulePageView.isLoading(StartApp.find(home.contentLayout, ModulePageView.class)));
  }

  @Test
  public void sideMenuClosesBackToThePageByButtonOrTap() throws Exception
  {
    for (int i = 0; i < 2; i++)
    {
      click(home.titleBar.titleView);
      // Fully open means the slide offset equals the menu's width.
      TestSupport.waitFor(() -> home.menuBar.isMenuVisible() && home.getSlideOffset() == home.menuBar.menuWidth());
      // The first round closes by tapping the title again; the second uses a raw down and up at
      // (300, 300).
      if (i == 0)
        click(home.titleBar.titleView);
      else
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
          home.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 300, 300, 0));
      TestSupport.waitFor(() -> !home.menuBar.isMenuVisible() && home.getSlideOffset() == 0);
      assertEquals(View.GONE, home.overlayView.getVisibility());
    }
  }

  @Test
  public void touchesOnTheOpenMenuCloseItOnceAndOpenNothingBeneath() throws Exception
  {
    // Three cases: a page row under the overlay, the title, and null for a menu item; only the
    // menu item may start a screen, which must be a module page.
    for (View target : new View[] {text(home, "Feedback form"), home.titleBar.titleView, null})
    {
      touch(home, home.titleBar.titleView);
      TestSupport.waitFor(() -> home.menuBar.isMenuVisible() && home.getSlideOffset() == home.menuBar.menuWidth());
      touch(home, target == null ? text(home.menuBar, "More") : target);
      // A second passes so the close animation and any delayed click can run before the test
      // checks what started.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      TestSupport.waitFor(() -> !home.menuBar.isMenuVisible() && home.getSlideOffset() == 0);
      assertEquals(View.GONE, home.overlayView.getVisibility());
      // For the menu item, next waits for the start; otherwise the queue is read once and must
      // hold nothing with a ModulePage.
      Intent opened = target == null ? next(home) : shadowOf(home).getNextStartedActivity();
      assertEquals(target == null, opened != null && opened.hasExtra("ModulePage"));
    }
  }

  /** A finger's tap on view where it shows (its left part, on screen): down, up 100 ms later. */
  private static void touch(Activity activity, View view)
  {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // Touches at most 20 px into the view, or its middle if it is narrower; e.g. a 30 px wide view
    // at x 100 is touched at 115, a 200 px one at 120.
    float x = at[0] + Math.min(20, view.getWidth() / 2), y = at[1] + view.getHeight() / 2;
    activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    // Lets posted handlers run between down and up, as they would during a real finger's press.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    activity.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, y, 0));
  }

  @Test
  public void modulePageOpensFromItsActionAndShowsRows() throws Exception
  {
    click(text(home, "More"));
    // The started intent carries the module page, and a BaseActivity built from it shows the
    // page's rows.
    BaseActivity more = Robolectric.buildActivity(BaseActivity.class, next(home)).setup().get();
    assertNotNull(text(more, "First post on the new app"));
    assertNotNull(text(more, "Autumn sale"));
    click(text(more, "First post on the new app"));
    Intent opened = next(more);
    assertEquals("Home", ((ActionItem)opened.getSerializableExtra("ActionItem")).title);
    BaseActivity tabs = TestSupport.open(BaseActivity.class, opened);
    click(text(tabs, "Feedback"));
    // The tab's Feedback row must start a screen carrying ApiFormShowList.
    assertNotNull(next(tabs).getSerializableExtra("ApiFormShowList"));
  }

  @Test
  public void failedPageOffersItsActionsAndRetry() throws Exception
  {
    // The server has no "later" page yet, so dispatch fails and shows a dialog of the page's
    // actions with Retry at entry 1.
    ActionDispatcher.dispatch(home, page("later"), null);
    assertEquals("Retry", dialogEntries().getItem(1).toString());
    // The page is added before Retry is tapped, so the retry succeeds and opens it.
    StandInServer.state().getJSONObject("modulePages").put("later", new JSONObject().put("Title", "Later"));
    shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(1);
    assertEquals("Later", ((unnamed.ModulePage)next(home).getSerializableExtra("ModulePage")).title);
    // Once the page is marked Closed, the failure dialog shrinks to a single entry.
    StandInServer.state().getJSONObject("modulePages").getJSONObject("later").put("Closed", true);
    ActionDispatcher.dispatch(home, page("later"), null);
    assertEquals(1, dialogEntries().getCount());
  }

  @Test
  public void formKeepsStateAndSubmitsEveryKindOfField() throws Exception
  {
    click(text(home, "Feedback form"));
    // The controller is kept so recreate can simulate a configuration change.
    ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, next(home)).setup();
    TestSupport.waitFor(() -> field(controller.get(), "Name") != null);
    ((EditText)field(controller.get(), "Name")).setText("Ann");
    // After recreating, the typed name must still be there.
    BaseActivity form = controller.recreate().get();
    TestSupport.waitFor(() -> field(form, "Name") != null);
    assertEquals("Ann", ((EditText)field(form, "Name")).getText().toString());
    ((Spinner)field(form, "Province")).setSelection(1);
    Spinner city = (Spinner)field(form, "City");
    // Picking province 1 refills City from the server; the wait ends when the first entry is that
    // province's first city.
    TestSupport.waitFor(() -> "Hangzhou".equals(city.getAdapter().getItem(0)));
    city.setSelection(1);
    // App is ticked, Delivery ticked, then App unticked, so only delivery is sent, as "delivery,"
    // with a trailing comma.
    click(text(form, "App"));
    click(text(form, "Delivery"));
    click(text(form, "App"));
    EditText comment = (EditText)field(form, "Comment");
    // 150 characters are typed; the field keeps 140, and the counter reads 140/140.
    comment.setText(new String(new char[150]).replace('\0', 'x'));
    assertEquals(140, comment.length());
    assertNotNull(text(form, "140/140"));
    TextView send = (TextView)((View)comment.getParent()).findViewById(R.id.comment_send);
    assertEquals("Send", send.getText().toString());
    click(send);
    // The reply lists saved entries, the first starting with "#1".
    assertEquals("#1 Ann", dialogEntries().getItem(0).toString());
    JSONObject values = StandInServer.state().getJSONArray("formEntries").getJSONObject(0).getJSONObject("values");
    // City is sent as its value nb, not its label Ningbo.
    assertEquals("nb", values.getString("City"));
    assertEquals("delivery,", values.getString("Topics"));
    // Opening the entry shows the form refilled from the saved values.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(0);
    ActivityController<BaseActivity> again = Robolectric.buildActivity(BaseActivity.class, next(form)).setup();
    BaseActivity shown = again.get();
    assertEquals("Ningbo", refilledCity(shown).getSelectedItem());
    assertEquals("Ann", ((EditText)field(shown, "Name")).getText().toString());
    assertTrue(((CheckBox)text(shown, "Delivery")).isChecked());
    ((Spinner)field(shown, "City")).setSelection(0);
    assertEquals("Hangzhou", refilledCity(again.recreate().get()).getSelectedItem());
  }

  @Test
  public void dependentDropDownKeepsItsPickThroughARecreate() throws Exception
  {
    click(text(home, "Feedback form"));
    ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, next(home)).setup();
    TestSupport.waitFor(() -> field(controller.get(), "Name") != null);
    ((EditText)field(controller.get(), "Name")).setText("Ann");
    ((Spinner)field(controller.get(), "Province")).setSelection(1);
    Spinner city = (Spinner)field(controller.get(), "City");
    TestSupport.waitFor(() -> "Hangzhou".equals(city.getAdapter().getItem(0)));
    city.setSelection(1);
    BaseActivity form = controller.recreate().get();
    TestSupport.waitFor(() -> field(form, "City") != null && "Hangzhou".equals(((Spinner)field(form, "City")).getAdapter().getItem(0)));
    assertEquals("Ningbo", ((Spinner)field(form, "City")).getSelectedItem());
    click(text(form, "Send"));
    dialogEntries();
    assertEquals("nb", StandInServer.state().getJSONArray("formEntries").getJSONObject(0).getJSONObject("values").getString("City"));
  }

  @Test
  public void checkBoxesKeepWholeValuesAndADropDownRefillsWhileTheServerIsBusy() throws Exception
  {
    // Adds a Size field of type 4 with options XS and S; its options are clicked like the other
    // check boxes.
    StandInServer.state().getJSONObject("forms").getJSONObject("1").getJSONArray("Fields").put(new JSONObject().put("Name", "Size").put("Title", "Size").put("Type", 4)
      .put("Options", new JSONArray().put(new JSONObject().put("Label", "XS").put("Value", "XS")).put(new JSONObject().put("Label", "S").put("Value", "S"))));
    BaseActivity form = openForm(home, "Feedback form");
    ((EditText)field(form, "Name")).setText("Ann");
    // XS once and S three times leave both ticked, and the value sent is "XS,S,", so S is not
    // mixed up with the S inside XS.
    for (String box : new String[] {"XS", "S", "S", "S"})
      click(text(form, box));
    Spinner city = (Spinner)field(form, "City");
    // City must have its entries before the busy phase begins.
    TestSupport.waitFor(() -> city.getCount() > 0);
    // The stand-in answers one request at a time, under its class's lock: held here, it is busy.
    synchronized (StandInServer.class)
    {
      ((Spinner)field(form, "Province")).setSelection(1);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
      assertNull(ShadowToast.getTextOfLatestToast());
    }
    // Once the lock is released the refill finishes with the first city selected.
    TestSupport.waitFor(() -> "Hangzhou".equals(city.getSelectedItem()));
    click(text(form, "Send"));
    dialogEntries();
    assertEquals("XS,S,", StandInServer.state().getJSONArray("formEntries").getJSONObject(0).getJSONObject("values").getString("Size"));
  }

  @Test
  public void pickedFileShowsInTheFormAndIsSent() throws Exception
  {
    BaseActivity form = openForm(home, "Feedback form");
    ((EditText)field(form, "Name")).setText("Ann");
    // The picker lists external storage, so an empty file is created there first.
    new java.io.File(android.os.Environment.getExternalStorageDirectory(), "pic.png").createNewFile();
    click(text(form, "Pick image"));
    Intent pick = next(form);
    FileListActivity files = TestSupport.open(FileListActivity.class, pick);
    android.widget.ListView list = (android.widget.ListView)((ViewGroup)files.findViewById(android.R.id.content)).getChildAt(0);
    // Clicks the row whose item is the file name.
    for (int i = 0; i < list.getAdapter().getCount(); i++)
      if (list.getAdapter().getItem(i).equals("pic.png"))
        shadowOf(list).performItemClick(i);
    // Hands the picker's result code and intent back to the form as the system would.
    shadowOf(form).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
    assertEquals(View.VISIBLE, ActionView.getImagePreviewView(StartApp.find(form.contentLayout, ActionView.class)).getVisibility());
    click(text(form, "Send"));
    dialogEntries();
    // The sent value is the file's path.
    assertTrue(StandInServer.state().getJSONArray("formEntries").getJSONObject(0).getJSONObject("values").getString("Picture").endsWith("/pic.png"));
  }

  @Test
  public void submitAnswerLoadsMoreAndRefusesAMissingName() throws Exception
  {
    BaseActivity form = openForm(home, "Feedback form");
    click(text(form, "Send"));
    // Sending without a name shows an alert and saves nothing.
    TestSupport.waitFor(() -> "Your name is required".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    JSONArray entries = StandInServer.state().getJSONArray("formEntries");
    // Three older entries are added, so with the next submission the server holds four.
    for (int i = 1; i <= 3; i++)
      entries.put(new JSONObject().put("id", "" + i).put("form", "1").put("values", new JSONObject().put("Name", "n" + i)));
    ((EditText)field(form, "Name")).setText("Bo");
    click(text(form, "Send"));
    ListAdapter answer = dialogEntries();
    // The reply has 5 rows, with Load more at 3; after it is tapped, row 3 holds the older entry
    // and Close is last at 4.
    assertEquals(5, answer.getCount());
    assertEquals("Load more", answer.getItem(3).toString());
    shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(3);
    assertEquals("#1 n1", dialogEntries().getItem(3).toString());
    assertEquals("Close", dialogEntries().getItem(4).toString());
    assertEquals(4, entries.length());
  }

  @Test
  public void readOnlyFieldOpensItsPicture() throws Exception
  {
    // A read-only field of type 8 with a SourceID shows its title and value joined by ": " and
    // must open the picture viewer with that id.
    StandInServer.state().getJSONObject("forms").getJSONObject("1").getJSONArray("Fields").put(new JSONObject().put("Name", "Shop").put("Title", "Our shop").put("Type", 8).put("Value", "1 Keji Road").put("SourceID", "shop.png"));
    BaseActivity form = openForm(home, "Feedback form");
    click(text(form, "Our shop: 1 Keji Road"));
    Intent viewer = next(form);
    assertEquals(ImageViewDialogActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals("shop.png", viewer.getStringExtra("SourceID"));
  }

  @Test
  public void earlyPhotoResultIsReplayedAndCanBeRemoved() throws Exception
  {
    click(text(home, "Feedback form"));
    // Only created, not started, so the result for request 1 arrives before the form is up; once
    // the looper runs the form must show it with Remove visible.
    BaseActivity form = Robolectric.buildActivity(BaseActivity.class, next(home)).create().get();
    shadowOf(form).callOnActivityResult(1, Activity.RESULT_OK, new Intent());
    shadowOf(Looper.getMainLooper()).idle();
    // With storage removed, taking a photo shows a message with the state appended directly after
    // the text.
    ShadowEnvironment.setExternalStorageState("removed");
    click(text(form, "Take photo"));
    assertEquals("The SD card is not readyremoved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    View clear = text(form, "Remove");
    assertEquals(View.VISIBLE, clear.getVisibility());
    click(clear);
    assertEquals(View.GONE, clear.getVisibility());
  }

  @Test
  public void rangePickerAndListFooter() throws Exception
  {
    MyRange range = new MyRange(home);
    // With max 2, two clicks on child 2, then typing 9, give 2; typing 0 gives 1.
    range.setMaxCount(2);
    click(range.getChildAt(2));
    click(range.getChildAt(2));
    MyRange.getField(range).setText("9");
    assertEquals(2, range.getValue());
    MyRange.getField(range).setText("0");
    assertEquals(1, range.getValue());
    // A one-slot array lets the lambdas count: the send listener adds 10 and load-more adds 1, so
    // 11 means each ran once.
    int[] loads = {0};
    MySendMessage send = new MySendMessage(home);
    send.setSendListener(() -> loads[0] += 10);
    click(send.getSendButton());
    MyScrollViewTo scroll = new MyScrollViewTo(home);
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE})
      scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 100 + 100 * action, 0));
    assertEquals(-100, MyScrollViewTo.getOffset(scroll));
    scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 300, 0));
    // A second after release the view must be back at offset 0.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(0, MyScrollViewTo.getOffset(scroll));
    XListView list = new XListView(home);
    list.setLoadMoreListener(() -> loads[0]++);
    list.setPullLoadEnable(true);
    click(list.getFooter());
    assertEquals(11, loads[0]);
    // After the footer click the footer must show the loading text.
    assertNotNull(text(list.getFooter(), "Loading…"));
  }

  @Test
  public void moduleHtmlLinksGoToSystemOrActionGroup() throws Exception
  {
    ActionDispatcher.dispatch(home, page("web"), null);
    BaseActivity web = Robolectric.buildActivity(BaseActivity.class, next(home)).setup().get();
    ModulePageView view = StartApp.find(web.contentLayout, ModulePageView.class);
    assertEquals(View.VISIBLE, ModulePageView.getWebView(view).getVisibility());
    ModulePageWebViewClient client = new ModulePageWebViewClient(view);
    assertTrue(client.shouldOverrideUrlLoading(ModulePageView.getWebView(view), "tel:10086"));
    assertEquals("tel:10086", next(web).getDataString());
    StandInServer.state().getJSONObject("actionGroups").put("8", new JSONObject().put("Actions", new JSONArray().put(new JSONObject().put("Type", 2).put("Source", "more"))));
    client.shouldOverrideUrlLoading(ModulePageView.getWebView(view), "actiongroup:8");
    assertEquals("More", ((unnamed.ModulePage)next(web).getSerializableExtra("ModulePage")).title);
  }

  @Test
  public void htmlPageOpenedFirstFinishesLoading() throws Exception
  {
    // Resets the static instance that ShadowCookieSyncManager keeps, so this test starts without
    // one.
    ReflectionHelpers.setStaticField(ShadowCookieSyncManager.class, "sRef", null);
    click(text(home, "More"));
    BaseActivity more = Robolectric.buildActivity(BaseActivity.class, next(home)).setup().get();
    click(text(more, "Web page"));
    BaseActivity web = Robolectric.buildActivity(BaseActivity.class, next(more)).setup().get();
    ModulePageView view = StartApp.find(web.contentLayout, ModulePageView.class);
    WebView webView = ModulePageView.getWebView(view);
    // The page finish is fired by hand on the view's client; afterwards the page must no longer be
    // loading.
    shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
    assertTrue(!ModulePageView.isLoading(view));
  }

  @Test
  public void mapEngineRefusalShowsAToast()
  {
    MyApplication app = MyApplication.instance;
    // Init with the app's listener and an empty key must lead to the map network-error toast and
    // leave permissionGranted false.
    assertTrue(app.mapManager.getGeneralListener() instanceof unnamed.BaiduGeneralListener);
    new com.baidu.mapapi.BMapManager(app).init("", app.mapManager.getGeneralListener());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(app.getString(R.string.map_network_error), ShadowToast.getTextOfLatestToast());
    assertTrue(!app.permissionGranted);
  }

  private static ActionItem page(String source)
  {
    ActionItem item = new ActionItem();
    item.type = 2;
    item.source = source;
    return item;
  }

  private static BaseActivity openForm(Activity from, String row) throws Exception
  {
    click(text(from, row));
    BaseActivity form = Robolectric.buildActivity(BaseActivity.class, next(from)).setup().get();
    // Fields arrive from the server after setup, so the wait ends when Name exists.
    TestSupport.waitFor(() -> field(form, "Name") != null);
    return form;
  }

  /** The form's City drop-down once its parent's choice has refilled it. */
  private static Spinner refilledCity(BaseActivity form) throws Exception
  {
    TestSupport.waitFor(() -> field(form, "City") != null);
    // The extra 400 ms lets the refill posted after the parent's choice finish before City is
    // read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    return (Spinner)field(form, "City");
  }

  private static View field(BaseActivity form, String name)
  {
    // Matches on the field item's name, not its title; returns null until the form has loaded its
    // fields.
    ActionView view = StartApp.find(form.contentLayout, ActionView.class);
    for (unnamed.FormField field : ActionView.getFormFields(view))
      if (field.item.name.equals(name))
        return field.view;
    return null;
  }

  private static Intent next(Activity activity) throws Exception
  {
    Intent[] started = {null};
    // A one-slot array keeps the polled intent, because getNextStartedActivity removes it from the
    // queue.
    TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return started[0];
  }

  @Test
  public void homeEntriesOpenTheirScreensWithData() throws Exception
  {
    String[][] entries = { { "Logistics", "SF Express  SF1001" }, { "Order detail", "102  Shipped" }, { "Buy now", "Green tea 250 g  \u00a512.50 x 1" },
      { "Pay", "Pay order 101" }, { "Comments", "Nice topic" }, { "Nearby shop", "Near the park" }, { "alice's post", "First day at the shop!" } };
    for (String[] entry : entries)
    {
      click(text(home, entry[0]));
      Intent started = next(home);
      // Each entry's screen class is read from its intent, then the screen must show the entry's
      // expected text.
      Activity screen = TestSupport.open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
      TestSupport.waitFor(() -> text(screen, entry[1]) != null);
    }
    click(text(home, "Evaluate my order"));
    BaseActivity form = TestSupport.open(BaseActivity.class, next(home));
    // On the evaluation form this button must start a screen carrying CoverInfo.
    form.findViewById(R.id.weshop_eval_add).performClick();
    assertNotNull(next(form).getSerializableExtra("CoverInfo"));
  }

  @Test
  public void listsShopAndCommodityShowTheServersPictures() throws Exception
  {
    for (String entry : new String[] { "Gallery", "Pictures", "Image-text grid" })
      picturesShown(home, entry);
    picturesShown(picturesShown(home, "Shop home"), "Green tea");
  }

  /** Opens the screen entry of from starts and waits until its pictures show; returns the screen. */
  private static Activity picturesShown(Activity from, String entry) throws Exception
  {
    click(text(from, entry));
    Activity screen = TestSupport.open(BaseActivity.class, next(from));
    // A new counter array on every poll keeps counts from adding up across polls.
    TestSupport.waitFor(() -> pictures(screen.getWindow().getDecorView(), new int[2]));
    return screen;
  }

  /** Whether root shows pictures loaded by address, each the server's image (wider than the app's icons); counts: loading, shown. */
  private static boolean pictures(View root, int[] counts)
  {
    // Only images tagged with an image_url are counted, as loading.
    if (root instanceof android.widget.ImageView && root.getTag(R.id.image_url) != null)
    {
      counts[0]++;
      android.graphics.drawable.Drawable image = ((android.widget.ImageView)root).getDrawable();
      // An image 24 px wide or less still counts as loading, not as shown.
      if (image instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable)image).getBitmap().getWidth() > 24)
        counts[1]++;
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup)root).getChildCount(); i++)
      pictures(((ViewGroup)root).getChildAt(i), counts);
    // True only when at least one tagged image exists and every one of them shows.
    return counts[0] > 0 && counts[0] == counts[1];
  }

  private static ListAdapter dialogEntries() throws Exception
  {
    // Replies come after a request, so this waits for a showing dialog that has a list.
    TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing() && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
    return ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
  }

  /** Clicks view, or its nearest clickable ancestor (a list row). */
  private static void click(View view)
  {
    // Climbs to the first clickable view; if none is found it clicks the top view.
    while (!view.isClickable() && view.getParent() instanceof View)
      view = (View)view.getParent();
    view.performClick();
    // Runs 400 ms of the main looper so the click's posted results take effect.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
  }

  private static TextView text(Activity activity, String text)
  {
    return text(activity.getWindow().getDecorView(), text);
  }

  /** The shown view under root whose text is text, or null. */
  private static TextView text(View root, String text)
  {
    // Depth first with an exact text match; the first match in child order wins.
    if (root instanceof TextView && text.equals(((TextView)root).getText().toString()))
      return (TextView)root;
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup)root).getChildCount(); i++)
      {
        TextView found = text(((ViewGroup)root).getChildAt(i), text);
        if (found != null)
          return found;
      }
    return null;
  }
}
