/*
 * Builds the user centre in code and keeps it current through refreshes fed by background tasks.
 * setUserInfo(activity, result, plusParams) builds everything once. It creates a header hidden
 * above the top by a negative margin of 150 dp, then a scroll view whose body holds the user row,
 * action buttons, a count-loading text, five order cells with hidden badges, the shop layout and
 * the blocks layout. It then fills them, loads the avatar and starts an order-count fetch on a new
 * thread. dispatchTouchEvent records the pull distance in pullTracker and passes each event to
 * UserInfoTouchListener. That listener, the fetch tasks and the click listeners work on the view
 * through the static getters and setters, and the static setUserInfo takes each fetched info and
 * slides the header back out of sight.
 */
package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.RoundImageView;
import unnamed.AvatarLoadRunnable;
import unnamed.ContextUtil;
import unnamed.DialogDismissListener2;
import unnamed.UnpaidOrdersClickListener;
import unnamed.ShippedOrdersClickListener;
import unnamed.UnshippedOrdersClickListener;
import unnamed.DisputedOrdersClickListener;
import unnamed.FirstInfoItemClickListener;
import unnamed.FirstListItemClickListener;
import unnamed.BannerClickListener;
import unnamed.HpUidClickListener;
import unnamed.ItemDetailClickListener;
import unnamed.ItemDetailArrowClickListener;
import unnamed.OptionListClickListener;
import unnamed.OrderCountFetchTask;
import unnamed.ProfileActionClickListener;
import unnamed.FriendDynamicsClickListener;
import unnamed.SecondInfoItemClickListener;
import unnamed.SecondListItemClickListener;
import unnamed.ShopInfo;
import unnamed.ShopItemClickListener;
import unnamed.ShopTitleClickListener;
import unnamed.ShopUserInfo;
import unnamed.ExtraBlockClickListener;
import unnamed.ThirdListItemClickListener;
import unnamed.UserInfoActionClickListener;
import unnamed.UserInfoAvatarTask;
import unnamed.UserInfoFetchTask;
import unnamed.FinishedOrdersClickListener;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultListener;
import unnamed.UserInfoTouchListener;

/**
 * The user centre: a pull-down-to-refresh header, the user (avatar, name), action buttons
 * (options, profile, friend dynamics, cart), my orders by status with count badges, and the
 * blocks the server sends (shop, menu, banner, item detail, extra block).
 */
public final class WeShopUserInfoView extends LinearLayout
{
  /** How far the finger pulled: negative when pulling down. */
  public static final class PullTracker
  {
    /** The offset. */
    public int offset;
    /**
     * The Y of the last ACTION_DOWN; offset is measured from it.
     */
    float downY;
  }

  private BaseActivity activity;
  private final Handler uiHandler = new Handler(Looper.getMainLooper());
  private final PullTracker pullTracker = new PullTracker();
  /**
   * Replaced by each static setUserInfo call; showBlocks and the listeners read it.
   */
  private ShopUserInfo userInfo;
  /**
   * Stored by setActionType before a screen is started and read back with getActionType when it
   * returns.
   */
  private int actionType;
  private UserInfoResultListener resultListener;
  /**
   * Null until setUserInfo runs; dispatchTouchEvent skips it until then.
   */
  private UserInfoTouchListener touchListener;
  private LinearLayout header;
  private TextView refreshHint;
  private LinearLayout body;
  private RoundImageView avatar;
  private TextView nameView;
  private TextView countLoading;
  /**
   * One badge per order status, in the order unpaid, unshipped, shipped, finished, disputed; the
   * five count getters index into it by that order.
   */
  private final TextView[] counts = new TextView[5];
  private LinearLayout shopLayout;
  private LinearLayout blocks;

  /** Builds it in the given context. */
  public WeShopUserInfoView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
  }

  /** Shows result's user centre in activity; plusParams are the opening action's extra parameters. */
  public void setUserInfo(BaseActivity activity, UserInfoResult result, String plusParams)
  {
    this.activity = activity;
    this.resultListener = new UserInfoResultListener(this);
    this.touchListener = new UserInfoTouchListener(this);
    activity.setActivityResultListener(this.resultListener);
    // 150 dp in pixels. moveHeader and the static setUserInfo recompute the same height, so all
    // three must change together.
    int headerHeight = ContextUtil.dipToPx(activity, 150);
    this.header = new LinearLayout(activity);
    this.refreshHint = text(R.string.release_to_refresh, this.header);
    this.refreshHint.setVisibility(GONE);
    LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
    // A negative top margin equal to the header's height keeps it above the view's top until a
    // pull changes the margin.
    headerParams.setMargins(0, -headerHeight, 0, 0);
    addView(this.header, headerParams);
    ScrollView scroll = new ScrollView(activity);
    this.body = new LinearLayout(activity);
    this.body.setOrientation(VERTICAL);
    scroll.addView(this.body);
    // Zero height with weight 1 lets the scroll view take whatever space the header's margin
    // leaves.
    addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

    // row() adds to body directly, so rows appear in the order they are created.
    LinearLayout user = row();
    this.avatar = new RoundImageView(activity);
    int size = ContextUtil.dipToPx(activity, 70);
    user.addView(this.avatar, new LayoutParams(size, size));
    // Text 0 leaves the name empty until showBlocks sets it.
    this.nameView = text(0, user);
    LinearLayout buttons = row();
    button(R.string.menu_settings, buttons).setOnClickListener(new OptionListClickListener(this));
    button(R.string.userinfo, buttons).setOnClickListener(new ProfileActionClickListener(this));
    button(R.string.friend_dynamics, buttons).setOnClickListener(new FriendDynamicsClickListener(this));
    button(R.string.my_cart, buttons).setOnClickListener(new UserInfoActionClickListener(this, 5));
    // Added straight into body, between the buttons row and the orders row; refresh makes it
    // visible again.
    this.countLoading = text(R.string.xlistview_footer_loading, this.body);
    LinearLayout orders = row();
    int[] labels = { R.string.order_hint_unpaid, R.string.order_hint_unshipped, R.string.order_hint_shipped, R.string.order_hint_finished, R.string.order_hint_disputed };
    View.OnClickListener[] filters = { new UnpaidOrdersClickListener(this), new UnshippedOrdersClickListener(this), new ShippedOrdersClickListener(this), new FinishedOrdersClickListener(this), new DisputedOrdersClickListener(this) };
    // labels, filters and counts are matched by index, and the bound 5 must match all three
    // arrays.
    for (int i = 0; i < 5; i++)
    {
      FrameLayout cell = new FrameLayout(activity);
      Button filter = new Button(activity);
      filter.setText(labels[i]);
      filter.setOnClickListener(filters[i]);
      cell.addView(filter);
      this.counts[i] = new TextView(activity);
      this.counts[i].setBackgroundColor(0xffd32f2f);
      this.counts[i].setTextColor(Color.WHITE);
      this.counts[i].setPadding(6, 0, 6, 0);
      this.counts[i].setVisibility(GONE);
      // drawn above the button, whose elevation rises to 6 dp while pressed
      this.counts[i].setElevation(ContextUtil.dipToPx(activity, 8));
      // END gravity with no vertical gravity puts the badge in the cell's top end corner, over the
      // button.
      cell.addView(this.counts[i], new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
      orders.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
    this.shopLayout = new LinearLayout(activity);
    this.shopLayout.setOrientation(VERTICAL);
    this.body.addView(this.shopLayout);
    this.blocks = new LinearLayout(activity);
    this.blocks.setOrientation(VERTICAL);
    this.body.addView(this.blocks);
    // The static setUserInfo stores the info and fills the name and blocks, so userInfo can only
    // be read after this call.
    setUserInfo(this, result.userInfo);
    // The shop block is hidden when the info carries no shop.
    this.shopLayout.setVisibility(this.userInfo.shop == null ? GONE : VISIBLE);
    if (this.userInfo.shop != null)
      showShopInfo(this.userInfo.shop, this.userInfo.shop.shopData);
    // run() is called directly, so this runnable executes on the current thread rather than a new
    // one.
    new AvatarLoadRunnable(this, this.userInfo, this.avatar).run();
    // The counts are fetched on a new thread, apart from the user info.
    new Thread(new OrderCountFetchTask(this)).start();
  }

  private LinearLayout row()
  {
    LinearLayout row = new LinearLayout(this.activity);
    this.body.addView(row);
    return row;
  }

  /**
   * 0 means no text, since 0 is never a valid resource id.
   */
  private TextView text(int text, LinearLayout parent)
  {
    TextView view = new TextView(this.activity);
    if (text != 0)
      view.setText(text);
    view.setPadding(8, 8, 8, 8);
    parent.addView(view);
    return view;
  }

  /**
   * Zero width with equal weight makes the buttons in a row share its width evenly.
   */
  private Button button(int text, LinearLayout parent)
  {
    Button button = new Button(this.activity);
    button.setText(text);
    parent.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    return button;
  }

  /** A tappable line of text in parent. */
  private TextView entry(String title, LinearLayout parent, View.OnClickListener listener)
  {
    TextView view = new TextView(this.activity);
    view.setText(title);
    view.setPadding(16, 16, 16, 16);
    view.setOnClickListener(listener);
    parent.addView(view);
    return view;
  }

  /** Fills the shop block: title, entries 1 and 2, the first goods item. */
  public void showShopInfo(ShopUserInfo.Block shop, ShopInfo shopData)
  {
    // Cleared first, so calling this again replaces the shop block rather than adding to it.
    this.shopLayout.removeAllViews();
    entry(shop.title, this.shopLayout, new ShopTitleClickListener(this, this.userInfo));
    // Entries 1 and 2 appear only when present, and entry 0 is not shown here; with exactly two
    // entries, only entry 1 appears.
    if (shop.entries.size() > 1)
      entry(shop.entries.get(1).title + " " + shop.entries.get(1).value, this.shopLayout, new FirstInfoItemClickListener(this, this.userInfo));
    if (shop.entries.size() > 2)
      entry(shop.entries.get(2).title + " " + shop.entries.get(2).value, this.shopLayout, new SecondInfoItemClickListener(this, this.userInfo));
    // Only the first goods item is shown; an empty list shows none.
    if (shopData != null && !shopData.goods.items.isEmpty())
      entry(shopData.goods.items.get(0).title + " " + shopData.goods.items.get(0).value, this.shopLayout, new ShopItemClickListener(this, shopData));
  }

  /** Shows the user and the menu, banner, item-detail and extra blocks of info. */
  private void showBlocks()
  {
    ShopUserInfo info = this.userInfo;
    this.nameView.setText(info.user.name);
    this.nameView.setOnClickListener(new HpUidClickListener(this, info));
    // Cleared so each refresh rebuilds the blocks from the new info.
    this.blocks.removeAllViews();
    if (info.menu != null)
    {
      View.OnClickListener[] menu = { new FirstListItemClickListener(this, info), new SecondListItemClickListener(this, info), new ThirdListItemClickListener(this, info) };
      // At most three menu entries, one listener per position: five entries show the first three,
      // and two entries show two.
      for (int i = 0; i < menu.length && i < info.menu.entries.size(); i++)
        entry(info.menu.entries.get(i).title, this.blocks, menu[i]);
    }
    if (info.banner != null)
      entry(info.banner.title, this.blocks, new BannerClickListener(this, info));
    if (info.itemDetail != null)
    {
      // A horizontal line in which the title and the arrow each get their own listener.
      LinearLayout line = new LinearLayout(this.activity);
      this.blocks.addView(line);
      entry(info.itemDetail.title, line, new ItemDetailClickListener(this, info));
      ImageView arrow = new ImageView(this.activity);
      arrow.setImageResource(R.drawable.icon_menu2);
      arrow.setOnClickListener(new ItemDetailArrowClickListener(this, info));
      line.addView(arrow);
    }
    if (info.extraBlock != null)
      entry(info.extraBlock.title, this.blocks, new ExtraBlockClickListener(this, info));
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // downY changes only on ACTION_DOWN, so every later event is measured from where the touch
    // began. For example, down at 100 and a move to 160 give an offset of -60, which is a pull
    // down.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      this.pullTracker.downY = event.getY();
    this.pullTracker.offset = (int)(this.pullTracker.downY - event.getY());
    if (this.touchListener != null)
      this.touchListener.onTouch(this, event);
    // The event still reaches the children, so scrolling and clicks work alongside the pull
    // tracking.
    return super.dispatchTouchEvent(event);
  }

  /** The activity. */
  public static BaseActivity getActivity(WeShopUserInfoView v)
  {
    return v.activity;
  }

  /** The main thread's handler, for the background fetches. */
  public static Handler getUiHandler(WeShopUserInfoView v)
  {
    return v.uiHandler;
  }

  /** An alert with message; may be called from any thread. */
  public static void showMessage(final WeShopUserInfoView v, final BaseActivity activity, final String message)
  {
    // Posted to the main-thread handler, so the dialog is built on the UI thread whichever thread
    // calls this.
    v.uiHandler.post(new Runnable()
    {
      public void run()
      {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener2(v)).show();
      }
    });
  }

  /** The count loading view. */
  public static View getCountLoadingView(WeShopUserInfoView v)
  {
    return v.countLoading;
  }

  /** The unpaid count view. */
  public static TextView getUnpaidCountView(WeShopUserInfoView v)
  {
    return v.counts[0];
  }

  /** The unshipped count view. */
  public static TextView getUnshippedCountView(WeShopUserInfoView v)
  {
    return v.counts[1];
  }

  /** The shipped count view. */
  public static TextView getShippedCountView(WeShopUserInfoView v)
  {
    return v.counts[2];
  }

  /** The finished count view. */
  public static TextView getFinishedCountView(WeShopUserInfoView v)
  {
    return v.counts[3];
  }

  /** The refund count view. */
  public static TextView getRefundCountView(WeShopUserInfoView v)
  {
    return v.counts[4];
  }

  /** Remembers the type of the action started from here, for when its screen returns. */
  public static void setActionType(WeShopUserInfoView v, int type)
  {
    v.actionType = type;
  }

  /** The action type. */
  public static int getActionType(WeShopUserInfoView v)
  {
    return v.actionType;
  }

  /** Fetches the user info and the order counts again. */
  public static void refresh(WeShopUserInfoView v)
  {
    // Shown on the calling thread; the two fetches then run on separate new threads.
    v.countLoading.setVisibility(VISIBLE);
    new Thread(new UserInfoFetchTask(v.resultListener)).start();
    new Thread(new OrderCountFetchTask(v)).start();
  }

  /** The pull tracker. */
  public static PullTracker getPullTracker(WeShopUserInfoView v)
  {
    return v.pullTracker;
  }

  /** The refresh hint. */
  public static View getRefreshHint(WeShopUserInfoView v)
  {
    return v.refreshHint;
  }

  /** The pull-down header (LinearLayout.LayoutParams; hidden by a negative top margin). */
  public static View getHeaderView(WeShopUserInfoView v)
  {
    return v.header;
  }

  /** One step of the header's slide back: moves its top margin by delta, no higher than hidden. */
  public static void moveHeader(WeShopUserInfoView v, int delta)
  {
    LayoutParams params = (LayoutParams)v.header.getLayoutParams();
    // Clamped at minus the header height. For example, with 150 dp at 300 px, a margin of -100 and
    // a delta of -500 end at -300, not -600.
    params.topMargin = Math.max(-ContextUtil.dipToPx(v.activity, 150), params.topMargin + delta);
    v.header.setLayoutParams(params);
    // Once the header is fully hidden, the release hint goes too.
    if (params.topMargin <= -ContextUtil.dipToPx(v.activity, 150))
      v.refreshHint.setVisibility(GONE);
  }

  /** Takes newly fetched info: the user, the blocks and the avatar; a pulled header goes back. */
  public static void setUserInfo(WeShopUserInfoView v, ShopUserInfo info)
  {
    v.userInfo = info;
    v.refreshHint.setVisibility(GONE);
    // A delta of minus twice the header height reaches the clamp from any margin up to +150 dp, so
    // the header ends fully hidden.
    moveHeader(v, -ContextUtil.dipToPx(v.activity, 150) * 2);
    v.showBlocks();
    // Run inline on the caller's thread.
    new UserInfoAvatarTask(v).run();
  }

  /** The user info. */
  public static ShopUserInfo getUserInfo(WeShopUserInfoView v)
  {
    return v.userInfo;
  }

  /** The shop layout. */
  public static View getShopLayout(WeShopUserInfoView v)
  {
    return v.shopLayout;
  }

  /** The user. */
  public static ShopUserInfo.User getUser(WeShopUserInfoView v)
  {
    return v.userInfo.user;
  }

  /** The avatar view. */
  public static ImageView getAvatarView(WeShopUserInfoView v)
  {
    return v.avatar;
  }

  /** "1" hides the options list's account row, "0" shows it. */
  public static String getHideAccountFlag(WeShopUserInfoView v)
  {
    return v.userInfo.hideAccount;
  }
}
