package cn.zhui.client3295101;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3295101.component.XListView;
import unnamed.AcceptCouponTask;
import unnamed.ActionItem;
import unnamed.CouponAdapter;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResult;
import unnamed.CouponLoadTask;
import unnamed.CouponPageLoadTask;
import unnamed.CouponReloadRunnable;
import unnamed.CouponResultHandler;
import unnamed.CouponSubmitListener;
import unnamed.DialogDismissListener;
import unnamed.DismissAndReloadClickListener;
import unnamed.DrawCouponTask;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * My coupons: the list (all at once when the action's parameters ask for {@code ft=-2}, else
 * paged 20 at a time as the list scrolls), offered coupons to accept or reject, and a coupon code
 * to redeem. Every change reloads the list from page 1.
 */
public final class MyCouponActivity extends BaseActivity
{
  private CouponResultHandler couponHandler;
  private XListView listView;
  private TextView emptyView;
  private Dialog progressDialog;
  private ArrayList coupons;
  private CouponListResult couponResult;
  private CouponAdapter adapter;
  private boolean allAtOnce;
  private int currentPage = 1;
  private int pageCount = 1;

  /** Builds the screen and loads page 1. */
  @Override
  protected void showContent(Intent intent)
  {
    ActionItem item = (ActionItem)intent.getSerializableExtra("ActionItem");
    this.allAtOnce = item != null && item.actionParam.contains("ft=-2");
    this.couponHandler = new CouponResultHandler(this);
    this.progressDialog = LoadingDialog.create(this);
    LinearLayout page = new LinearLayout(this);
    page.setOrientation(LinearLayout.VERTICAL);
    Button redeem = new Button(this);
    redeem.setId(R.id.coupon_redeem);
    redeem.setText(R.string.coupon_redeem);
    redeem.setOnClickListener(v -> showCodeDialog());
    setTitleBar(item != null && item.title.length() > 0 ? item.title : getString(R.string.my_coupons), redeem);
    this.emptyView = new TextView(this);
    this.emptyView.setText(R.string.empty_for_refresh);
    this.emptyView.setVisibility(View.GONE);
    this.emptyView.setOnClickListener(v -> this.couponHandler.post(new CouponReloadRunnable(this)));
    page.addView(this.emptyView);
    this.listView = new XListView(this);
    TextView hint = new TextView(this);
    hint.setText(R.string.coupon_hint);
    this.listView.addHeaderView(hint, null, false);
    this.listView.setOnItemClickListener(new CouponItemClickListener(this));
    this.listView.setLoadMoreListener(() -> {
      this.currentPage++;
      load();
    });
    page.addView(this.listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    addContent(page);
    reload(this);
  }

  private void load()
  {
    new Thread(this.allAtOnce ? new CouponLoadTask(this) : new CouponPageLoadTask(this)).start();
  }

  private void showCodeDialog()
  {
    Dialog dialog = new Dialog(this);
    dialog.setTitle(R.string.coupon_redeem);
    LinearLayout box = new LinearLayout(this);
    box.setOrientation(LinearLayout.VERTICAL);
    EditText input = new EditText(this);
    input.setId(R.id.coupon_code);
    input.setHint(R.string.coupon_code_hint);
    box.addView(input);
    Button ok = new Button(this);
    ok.setId(R.id.coupon_ok);
    ok.setText(R.string.ok);
    ok.setOnClickListener(new CouponSubmitListener(this, input, dialog));
    box.addView(ok);
    Button cancel = new Button(this);
    cancel.setText(R.string.cancel);
    cancel.setOnClickListener(new DialogDismissListener(this, dialog));
    box.addView(cancel);
    dialog.setContentView(box);
    dialog.show();
  }

  /** The screen, as the tasks' context. */
  public static Context getContext(MyCouponActivity activity)
  {
    return activity;
  }

  /** The handler the load and coupon tasks report to on the main thread. */
  public static Handler getHandler(MyCouponActivity activity)
  {
    return activity.couponHandler;
  }

  /** The coupons shown, in list order. */
  public static ArrayList getCouponList(MyCouponActivity activity)
  {
    return activity.coupons;
  }

  /** Replaces the coupons shown. */
  public static void setCouponList(MyCouponActivity activity, ArrayList coupons)
  {
    activity.coupons = coupons;
  }

  /** The last page loaded. */
  public static CouponListResult getCouponResult(MyCouponActivity activity)
  {
    return activity.couponResult;
  }

  /** Keeps the last page loaded. */
  public static void setCouponResult(MyCouponActivity activity, CouponListResult result)
  {
    activity.couponResult = result;
  }

  /** The page to load, or last loaded. */
  public static int getCurrentPage(MyCouponActivity activity)
  {
    return activity.currentPage;
  }

  /** Sets the page to load next. */
  public static void setCurrentPage(MyCouponActivity activity, int page)
  {
    activity.currentPage = page;
  }

  /** How many pages the list has. */
  public static int getPageCount(MyCouponActivity activity)
  {
    return activity.pageCount;
  }

  /** Sets how many pages the list has. */
  public static void setPageCount(MyCouponActivity activity, int count)
  {
    activity.pageCount = count;
  }

  /** The coupon list (load more at its end). */
  public static XListView getListView(MyCouponActivity activity)
  {
    return activity.listView;
  }

  /** The text shown instead of the list when there are no coupons; a tap reloads. */
  public static View getEmptyView(MyCouponActivity activity)
  {
    return activity.emptyView;
  }

  /** The progress shown while a coupon code is redeemed. */
  public static Dialog getProgressDialog(MyCouponActivity activity)
  {
    return activity.progressDialog;
  }

  /** Loads the list again from page 1. */
  public static void reload(MyCouponActivity activity)
  {
    activity.currentPage = 1;
    activity.load();
  }

  /** Shows the loaded coupons; after a later page the list stays where it was. */
  public static void refreshList(MyCouponActivity activity)
  {
    activity.listView.stopLoadMore(!activity.allAtOnce && !activity.listView.isLastPage);
    activity.listView.setVisibility(View.VISIBLE);
    activity.emptyView.setVisibility(View.GONE);
    // The adapter gets its own copy: the next page is added to the list off the main thread.
    int first = activity.listView.getFirstVisiblePosition();
    activity.adapter = new CouponAdapter(activity, activity, new ArrayList(activity.coupons));
    activity.listView.setAdapter(activity.adapter);
    if (activity.currentPage > 1)
      activity.listView.setSelection(first);
  }

  /** Redeems a coupon code in the background, showing progress. */
  public static void drawCoupon(MyCouponActivity activity, String key)
  {
    activity.progressDialog.show();
    new Thread(new DrawCouponTask(activity, key)).start();
  }

  /** Tells what the redeemed code gave; its button closes the note and reloads the list. */
  public static void showDrawResult(MyCouponActivity activity, String content)
  {
    Dialog dialog = new Dialog(activity);
    LinearLayout box = new LinearLayout(activity);
    box.setOrientation(LinearLayout.VERTICAL);
    TextView text = new TextView(activity);
    text.setText(content);
    box.addView(text);
    Button ok = new Button(activity);
    ok.setId(R.id.coupon_ok);
    ok.setText(R.string.ok);
    ok.setOnClickListener(new DismissAndReloadClickListener(activity, dialog));
    box.addView(ok);
    dialog.setContentView(box);
    dialog.show();
  }

  /** Accepts the offered coupon with log id logId. */
  public static void acceptCoupon(MyCouponActivity activity, int logId)
  {
    new Thread(new AcceptCouponTask(activity, logId)).start();
  }

  /** Rejects the offered coupon with log id logId. */
  public static void rejectCoupon(MyCouponActivity activity, int logId)
  {
    new Thread(new RejectCouponTask(activity, logId)).start();
  }
}
