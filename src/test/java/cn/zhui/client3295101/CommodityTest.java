/*
 * Robolectric tests that drive the commodity detail page and the shop home page through
 * ActionDispatcher, against a local server that TestSupport starts and whose JSON state the tests
 * read and edit. setUp gives the server's first user a session and sends it as the login string.
 * It also builds a bare activity whose started intents the helpers follow: follow dispatches an
 * action, started opens the resulting BaseActivity, and shown polls while the main looper
 * advances. Most tests first open green tea through openTea and then click ids on the page.
 */
package cn.zhui.client3295101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3295101.view.WeShopDetailPageView;
import standin.StandInServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.TestSupport;
import unnamed.UrlConfig;

/** The commodity page and the shop home against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommodityTest
{
  /**
   * This is the screen whose next started intent started() reads. The cart test reassigns it to
   * walk a chain of screens.
   */
  private Activity from;
  private BaseActivity page;
  /**
   * This keeps the last page opened by started(), so tearDown can pause, stop and destroy it.
   */
  private org.robolectric.android.controller.ActivityController<BaseActivity> controller;

  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    // The first server user gets the same session string that the next line sends, so every
    // request counts as that user's.
    StandInServer.state().getJSONArray("users").getJSONObject(0).put("session", "alice-session");
    UrlConfig.loginString = "alice-session";
    from = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /** Closes the page, which stops its gallery's slide thread. */
  @After
  public void tearDown()
  {
    // This is null when a test never opened a page through started(), as in picturesOpenTheAlbum's
    // own controller.
    if (controller != null)
      controller.pause().stop().destroy();
    TestSupport.closeScreens();
  }

  /** Waits for condition, letting frames (layout) pass. */
  private static void shown(BooleanSupplier condition) throws Exception
  {
    TestSupport.waitFor(() -> {
      // Each poll advances the paused main looper by 20 ms, so posted layout passes and delayed
      // runnables run between checks; without it, main-thread callbacks would never fire.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      return condition.getAsBoolean();
    });
  }

  /** Dispatches action from a screen and opens the activity it starts. */
  private BaseActivity follow(ActionItem action) throws Exception
  {
    ActionDispatcher.dispatch(from, action, null);
    return started();
  }

  /** Opens the activity the last screen started. */
  private BaseActivity started() throws Exception
  {
    // A one-element array lets the lambda store the intent it found, since a captured local must
    // be effectively final.
    Intent[] next = new Intent[1];
    shown(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    controller = Robolectric.buildActivity(BaseActivity.class, next[0]).setup();
    return page = controller.get();
  }

  /** Taps the first text under root that starts with text (or its clickable parent). */
  private static boolean tap(View root, String text)
  {
    if (root instanceof TextView && ((TextView)root).getText().toString().startsWith(text))
    {
      // This climbs to the first ancestor with a click listener, so matching a label inside a row
      // clicks the row. If none has one, it clicks the topmost View reached.
      while (!root.hasOnClickListeners() && root.getParent() instanceof View)
        root = (View)root.getParent();
      return root.performClick();
    }
    // This is a depth-first search over the children, and the first match wins.
    for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup)root).getChildCount(); i++)
      if (tap(((android.view.ViewGroup)root).getChildAt(i), text))
        return true;
    return false;
  }

  /** Opens green tea as the goods list does: a content action of view type 2. */
  private void openTea() throws Exception
  {
    ActionItem action = new ActionItem();
    action.type = 3;
    action.zid = 1;
    action.actionId = 401;
    action.viewType = 2;
    action.actionParam = "&CommodityID=1";
    page = follow(action);
    shown(() -> page.findViewById(R.id.detail_title) != null);
  }

  private String text(int id)
  {
    return ((TextView)page.findViewById(id)).getText().toString();
  }

  private void click(int id)
  {
    page.findViewById(id).performClick();
  }

  private WeShopDetailPageView detail()
  {
    // The title sits three parents below the WeShopDetailPageView, so a change in that layout
    // nesting breaks this cast.
    return (WeShopDetailPageView)page.findViewById(R.id.detail_title).getParent().getParent().getParent();
  }

  @Test
  public void commodityPageShowsDetailPosterAndTabs() throws Exception
  {
    openTea();
    assertEquals("Green tea", text(R.id.detail_title));
    assertEquals("\u00a512.50", text(R.id.detail_price));
    // The poster text is awaited rather than read directly because it arrives after the title and
    // price.
    shown(() -> text(R.id.detail_poster).startsWith("Spring tea festival"));
    assertTrue(page.findViewById(R.id.detail_comment_list).isShown());
    click(R.id.detail_tab_description);
    assertEquals("Picked in early spring, pan-fired by hand.", text(R.id.detail_description).trim());
    assertFalse(page.findViewById(R.id.detail_comment_list).isShown());
    click(R.id.detail_tab_params);
    assertTrue(page.findViewById(R.id.detail_params).isShown());
    assertFalse(page.findViewById(R.id.detail_description).isShown());
  }

  @Test
  public void gallerySlidesByItselfAndATouchPausesIt() throws Exception
  {
    openTea();
    WeShopDetailPageView.ImageGallery gallery = (WeShopDetailPageView.ImageGallery)page.findViewById(R.id.detail_gallery);
    // The gallery advances by itself, so this waits for it to reach position 1 with no input.
    shown(() -> gallery.getSelectedItemPosition() == 1);
    // A touch-down pauses sliding. After 3.5 s without frames, the position is still 1, and
    // sliding later resumes to 2.
    gallery.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
    Thread.sleep(3500);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, gallery.getSelectedItemPosition());
    shown(() -> gallery.getSelectedItemPosition() == 2);
  }

  @Test
  public void picturesOpenTheAlbum() throws Exception
  {
    openTea();
    click(R.id.detail_pictures);
    Intent album = shadowOf(page).getNextStartedActivity();
    // The album action's type and the three-picture list are taken as the test data defines them,
    // and the screen that forwards to AlbumActivity finishes itself.
    assertEquals(200002, ((ActionItem)album.getSerializableExtra("ActionItem")).type);
    BaseActivity shown = Robolectric.buildActivity(BaseActivity.class, album).setup().get();
    Intent pictures = shadowOf(shown).getNextStartedActivity();
    assertEquals(AlbumActivity.class.getName(), pictures.getComponent().getClassName());
    assertEquals(3, pictures.getStringArrayExtra("piclist").length);
    assertTrue(shown.isFinishing());
  }

  @Test
  public void buyOpensThePanelThenOrdersTheChosenSkuAndCount() throws Exception
  {
    openTea();
    View panel = page.findViewById(R.id.detail_panel);
    // The panel starts collapsed, so this first click only reveals it and turns the arrow 180
    // degrees.
    click(R.id.detail_buy);
    assertEquals(View.VISIBLE, panel.getVisibility());
    assertEquals(180f, page.findViewById(R.id.detail_arrow).getRotation(), 0f);
    // The test waits for the expand animation to end. While the panel still counts as collapsed,
    // the next click would reveal it again instead of ordering.
    shown(() -> !WeShopDetailPageView.isCollapsed(detail()) && !WeShopDetailPageView.isAnimating(detail()));
    ((android.widget.RadioButton)page.findViewById(14)).setChecked(true);
    cn.zhui.client3295101.component.MyRange.getField((cn.zhui.client3295101.component.MyRange)page.findViewById(R.id.detail_count)).setText("2");
    click(R.id.detail_buy);
    Intent[] next = new Intent[1];
    shown(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
    assertTrue(next[0].hasExtra("WsOrderInfo"));
    // The buy listener appends to actionUrl "CommodityID=1", first "&SkuID=14", then "&BuyCount=2"
    // from the count field.
    assertEquals("CommodityID=1&SkuID=14&BuyCount=2", ((ActionItem)next[0].getSerializableExtra("ActionItem")).actionParam);
    click(R.id.detail_arrow);
    // Tapping the arrow collapses the panel to INVISIBLE, not GONE.
    shown(() -> panel.getVisibility() == View.INVISIBLE);
    assertTrue(WeShopDetailPageView.isCollapsed(detail()));
  }

  @Test
  public void contactNeedsTheNetwork() throws Exception
  {
    openTea();
    ConnectivityManager connectivity = (ConnectivityManager)page.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    // With no active network, the first contact button starts nothing. Once a connected Wi-Fi
    // network is set, the second one opens action 103.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    click(R.id.detail_contact);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(page).getNextStartedActivity());
    shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    click(R.id.detail_contact2);
    Intent[] next = new Intent[1];
    shown(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
    assertEquals(103, ((ActionItem)next[0].getSerializableExtra("ActionItem")).actionId);
  }

  @Test
  public void shopOwnerAndFeaturedEntriesOpenTheirPages() throws Exception
  {
    openTea();
    click(R.id.detail_shop);
    Intent shop = shadowOf(page).getNextStartedActivity();
    assertEquals(200010, ((ActionItem)shop.getSerializableExtra("ActionItem")).type);
    assertEquals("&shopId=1", ((ActionItem)shop.getSerializableExtra("ActionItem")).actionParam);
    click(R.id.detail_entry3);
    assertEquals(MyCouponActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    click(R.id.detail_keeper);
    Intent[] next = new Intent[1];
    shown(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
    assertEquals("&hpUid=2", ((ActionItem)next[0].getSerializableExtra("ActionItem")).actionParam);
  }

  /** The second goods on the shop page that the entry of the commodity page opens. */
  private String secondGoods(int entry) throws Exception
  {
    // This clicks the entry, opens the shop page it starts and waits for two rows. Rows hold two
    // goods each, so the first row's second cell is the second goods.
    click(entry);
    BaseActivity shop = Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    ListView list = (ListView)shop.findViewById(R.id.shop_home_list);
    shown(() -> list.getChildCount() == 2);
    return text(list.getChildAt(0), R.id.shop_item_title2);
  }

  @Test
  public void newArrivalsAndBestSellersSortTheGoods() throws Exception
  {
    openTea();
    // The two entries sort the same goods differently, so each gives a different second item.
    assertEquals("Black tea", secondGoods(R.id.detail_entry1));
    assertEquals("Green tea", secondGoods(R.id.detail_entry2));
  }

  @Test
  public void postReplyAndDeleteComments() throws Exception
  {
    openTea();
    ListView list = (ListView)page.findViewById(R.id.detail_comment_list);
    EditText box = (EditText)page.findViewById(R.id.detail_comment_edit);
    // Sending an empty box shows a toast and posts nothing.
    click(R.id.detail_comment_send);
    assertEquals("Please write a comment first", ShadowToast.getTextOfLatestToast());
    shown(() -> list.getChildCount() == 1);
    // The reply icon fills the box with a mention of the comment's author and puts the cursor
    // after it, at position 5, its length.
    list.getChildAt(0).findViewById(R.id.reply_icon).performClick();
    assertEquals("@bob:", box.getText().toString());
    assertEquals(5, box.getSelectionStart());
    box.append(" thanks");
    click(R.id.detail_comment_send);
    shown(() -> list.getChildCount() == 2);
    assertEquals("", box.getText().toString());
    JSONArray stored = StandInServer.state().getJSONArray("commodityComments");
    int count = stored.length();
    assertEquals("@bob: thanks", stored.getJSONObject(count - 1).getString("Content"));
    // The stored reply points at comment 1, the comment whose reply icon was used.
    assertEquals(1, stored.getJSONObject(count - 1).getInt("ReplyCommentID"));
    // The control with id reply is GONE on the new row. Clicking it on the first row removes a
    // comment, so the server list shrinks by one and the list keeps one row.
    assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.reply).getVisibility());
    list.getChildAt(0).findViewById(R.id.reply).performClick();
    shown(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
    assertEquals(count - 1, StandInServer.state().getJSONArray("commodityComments").length());
  }

  @Test
  public void shopHomeShowsGoodsTwoPerRowOpensOneAndRefreshes() throws Exception
  {
    ActionItem shop = new ActionItem();
    shop.type = 200010;
    shop.title = "Shop";
    shop.actionParam = "&shopId=1";
    page = follow(shop);
    ListView list = (ListView)page.findViewById(R.id.shop_home_list);
    shown(() -> list.getChildCount() == 2);
    assertEquals("Oolong", text(list.getChildAt(1), R.id.shop_item_title1));
    // An odd number of goods leaves the last row's second cell INVISIBLE.
    assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.shop_item_cell2).getVisibility());
    assertEquals("\u00a515.00", text(list.getChildAt(0), R.id.shop_item_price2));
    // A copy of goods 1, saved as ID 4 "White tea", makes the count even, so after refresh the
    // last row's second cell must become visible.
    StandInServer.state().getJSONArray("commodities").put(new org.json.JSONObject(StandInServer.state().getJSONArray("commodities").getJSONObject(1).toString()).put("ID", 4).put("Title", "White tea"));
    // A non-zero width shows that the refresh button has been laid out before it is clicked.
    assertTrue(page.findViewById(R.id.shop_home_refresh).getWidth() > 0);
    click(R.id.shop_home_refresh);
    shown(() -> list.getChildAt(1) != null && list.getChildAt(1).findViewById(R.id.shop_item_cell2).getVisibility() == View.VISIBLE);
    assertEquals("White tea", text(list.getChildAt(1), R.id.shop_item_title2));
    list.getChildAt(0).findViewById(R.id.shop_item_cell1).performClick();
    Intent[] next = new Intent[1];
    shown(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
    // Clicking a cell loads that commodity and passes the loaded page, titled "Green tea", as the
    // HtmlPageInfo extra.
    assertEquals("Green tea", ((unnamed.HtmlPage)next[0].getSerializableExtra("HtmlPageInfo")).title);
  }

  /** From main's home: its "Shop home" row, then green tea in the shop's goods. */
  @Test
  public void cartBadgeCountsAndUpdatesOnResume() throws Exception
  {
    from = TestSupport.open(main.class, null);
    // The tap is retried inside shown until the row exists, since main's home loads
    // asynchronously.
    shown(() -> tap(from.getWindow().getDecorView(), "Shop home"));
    ListView goods = (ListView)started().findViewById(R.id.shop_home_list);
    shown(() -> goods.getChildCount() > 0);
    goods.getChildAt(0).findViewById(R.id.shop_item_cell1).performClick();
    // Switching from to the shop page makes started() read the intent the cell click started.
    from = page;
    started();
    shown(() -> page.findViewById(R.id.detail_cart_count) != null && text(R.id.detail_cart_count).equals("3"));
    StandInServer.state().getJSONObject("shopOrders").getJSONArray("cart").getJSONObject(0).put("Count", 5);
    // This takes a snapshot of live threads before resuming. After the badge updates, any new
    // thread named "pool-" by the default Executors thread factory fails the test.
    java.util.Set<Thread> threads = Thread.getAllStackTraces().keySet();
    // Pause and then resume make the page reload the cart count, so the badge moves from 3 to 6
    // and MyApplication.cartCount follows.
    controller.pause().resume();
    shown(() -> text(R.id.detail_cart_count).equals("6"));
    assertEquals(6, MyApplication.cartCount);
    // no new pool whose idle thread outlives the count
    assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("pool-") && !threads.contains(t)));
  }

  private static String text(View row, int id)
  {
    return ((TextView)row.findViewById(id)).getText().toString();
  }
}
