package cn.zhui.client3295101;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import cn.zhui.client3295101.component.LayoutRelative;
import cn.zhui.client3295101.view.WeShopCartView;
import cn.zhui.client3295101.view.PersonDetailPageView;
import cn.zhui.client3295101.view.WeShopFriendDynamicView;
import cn.zhui.client3295101.view.WeShopLogisticView;
import cn.zhui.client3295101.view.WeShopMessageHistroyListView;
import cn.zhui.client3295101.view.WeShopPersonalCenterView;
import cn.zhui.client3295101.view.WeShopUserInfoView;
import cn.zhui.client3295101.view.WeShopMyOrderView;
import cn.zhui.client3295101.view.WeShopOrderDetailPage;
import cn.zhui.client3295101.view.WeShopOrderSubmitView;
import cn.zhui.client3295101.view.WeShopShopHomeView;
import unnamed.CartListResult;
import unnamed.FriendDynamicResult;
import unnamed.HomePageData;
import unnamed.LogisticInfo;
import unnamed.UserInfoResult;
import unnamed.OrderDetailData;
import unnamed.OrderListResult;
import unnamed.SubmitResult;
import cn.zhui.client3295101.view.ActionView;
import cn.zhui.client3295101.view.BaseMenuBar;
import cn.zhui.client3295101.view.ModulePageView;
import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.TabClickListener;
import unnamed.ActivityTouchListener;
import unnamed.BaseActivityTouchListener;
import unnamed.ActivityResultListener;
import cn.zhui.client3295101.view.CommodityDetailPageView;
import cn.zhui.client3295101.view.ContentShowView;
import cn.zhui.client3295101.view.WeiboDetailPageView;
import unnamed.ContentShowMenuBinder;
import unnamed.HtmlPage;
import unnamed.CustomTitleLayout;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListOpenTask;
import unnamed.Loadable;
import unnamed.CouponListResult;
import cn.zhui.client3295101.view.MListView;
import unnamed.StateSaveCallback;
import unnamed.ModulePage;
import unnamed.PanelSlideTask;
import unnamed.TouchListener;

/**
 * The activity every screen opens in: it picks the view from the intent's payload extra (put
 * there by the load task that loaded it) or from the ActionItem's type, and hands activity
 * results to the view that registered for them. Its sliding panel holds the title bar, the tab
 * strip of the item's other actions, the content and an overlay that closes the side menu.
 */
public class BaseActivity extends Activity
{
  public ImageLoader imageLoader = new ImageLoader();
  /** The picture shown while an image loads. */
  public Bitmap defaultImage;
  /** Screen width in pixels. */
  public int screenWidth;
  /** The sliding panel (title bar, tabs, content); refuses touches while a view drags. */
  public LayoutRelative slidingLayout;
  /** The container screens' views are added to. */
  public LayoutRelative contentLayout;
  /** Covers the content while the side menu is open; a tap hides it. */
  public View overlayView;
  public final Handler handler = new Handler();
  /** The progress dialog of a running request, if any. */
  public Dialog progressDialog;
  /** The check state of the row command the cart sends (main.getState). */
  public final main.State checkState = new main.State();
  /** The last loaded page handed over by the screen's view (applyState). */
  public Object state;
  protected FrameLayout frame;
  protected CustomTitleLayout titleBar;
  /** The side menu, if this screen has one. */
  public BaseMenuBar menuBar;
  private LinearLayout tabBar;
  private ActionItem[] tabs = new ActionItem[0];
  private int selectedTab = -1;
  private int slideOffset;
  private boolean scrolling;
  private ActivityResultListener resultListener;
  private TouchListener touchListener;
  private StateSaveCallback saveCallback;
  private final ArrayList<Loadable> resumeCallbacks = new ArrayList<Loadable>();
  private boolean resumed;
  /** The state saved by the last instance of this screen, for its views to restore; may be null. */
  public Bundle savedState;

  /** Set when the page this screen opens next replaces it: the screen closes once covered. */
  public boolean closeWhenCovered;

  /** Builds the options menu of the content page shown, if any. */
  public ContentShowMenuBinder menuBinder;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.savedState = savedInstanceState;
    MyApplication.activities.add(this);
    this.screenWidth = getResources().getDisplayMetrics().widthPixels;
    this.frame = new FrameLayout(this);
    this.slidingLayout = new LayoutRelative(this);
    this.slidingLayout.setBackgroundColor(Color.WHITE);
    LinearLayout column = new LinearLayout(this);
    column.setOrientation(LinearLayout.VERTICAL);
    this.titleBar = new CustomTitleLayout(this, this);
    this.titleBar.setVisibility(View.GONE);
    this.titleBar.titleView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        onTitleButton();
      }
    });
    column.addView(this.titleBar);
    this.tabBar = new LinearLayout(this);
    this.tabBar.setVisibility(View.GONE);
    column.addView(this.tabBar);
    this.contentLayout = new LayoutRelative(this);
    column.addView(this.contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    this.slidingLayout.addView(column, fill());
    this.overlayView = new View(this);
    this.overlayView.setVisibility(View.GONE);
    this.overlayView.setOnTouchListener(new BaseActivityTouchListener(this));
    this.overlayView.setOnClickListener(new HideViewClickListener(this));
    this.touchListener = new ActivityTouchListener(this);
    this.slidingLayout.addView(this.overlayView, fill());
    this.frame.addView(this.slidingLayout);
    setContentView(this.frame);
    showContent(getIntent());
  }

  /** Full-size layout parameters for a screen's view in the content. */
  public RelativeLayout.LayoutParams fill()
  {
    return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  /** Shows the view for the intent's payload. */
  protected void showContent(Intent intent)
  {
    ActionItem item = (ActionItem)intent.getSerializableExtra("ActionItem");
    if (item != null)
      setTitleBar(item.title, null);
    InnerItem inner = (InnerItem)intent.getSerializableExtra("InnerItem");
    if (inner != null && inner.pageItem != null && inner.pageItem.actions.size() > 1)
      showTabs(inner.pageItem.actions.toArray(new ActionItem[0]), item);
    if (item != null && (item.type == 221 || item.type == 222)) { cn.zhui.client3295101.view.WeShopCommentListView v = new cn.zhui.client3295101.view.WeShopCommentListView(this); addContent(v); v.init(this, item); return; }
    if (intent.hasExtra("AroundShopDetail")) { cn.zhui.client3295101.view.WeShopAroundDetailView v = new cn.zhui.client3295101.view.WeShopAroundDetailView(this); addContent(v); v.setData(this, (unnamed.ShopDetail)intent.getSerializableExtra("AroundShopDetail")); return; }
    if (item != null && item.type == 223) { cn.zhui.client3295101.view.WeShopEvaluationView v = new cn.zhui.client3295101.view.WeShopEvaluationView(this); addContent(v); v.init(this, item); return; }
    if (item != null && item.type == 200007) { cn.zhui.client3295101.view.WeShopAlbumView v = new cn.zhui.client3295101.view.WeShopAlbumView(this); addContent(v); v.init(this, intent); return; }
    if (item != null && item.type == 200002) { startActivity(new Intent(this, AlbumActivity.class).putExtra("isExtends", true).putExtra("piclist", ((ArrayList<?>)intent.getSerializableExtra("Pictures")).toArray(new String[0]))); finish(); return; }
    if (item != null && item.type == 213) { cn.zhui.client3295101.view.WeShopReceiverAddressAddView v = new cn.zhui.client3295101.view.WeShopReceiverAddressAddView(this); addContent(v); v.init(this, intent); return; }
    if (item != null && item.type == 200004) { cn.zhui.client3295101.view.WeShopReceiverAddressDetailView v = new cn.zhui.client3295101.view.WeShopReceiverAddressDetailView(this); addContent(v); v.init(this, intent); return; }
    if (item != null && item.type == 200005) { cn.zhui.client3295101.view.WeShopSelectCityView v = new cn.zhui.client3295101.view.WeShopSelectCityView(this); addContent(v); v.init(this, intent); return; }
    if (item != null && item.type == 200006) { cn.zhui.client3295101.view.WeShopReceiverAddressMgtView v = new cn.zhui.client3295101.view.WeShopReceiverAddressMgtView(this); addContent(v); v.init(this, intent); return; }
    if (intent.hasExtra("ShopCartListInfo")) { WeShopCartView v = new WeShopCartView(this); addContent(v); v.setData(this, (CartListResult)intent.getSerializableExtra("ShopCartListInfo")); return; }
    if (intent.hasExtra("WsOrderInfo")) { WeShopOrderSubmitView v = new WeShopOrderSubmitView(this); addContent(v); v.setData(this, (SubmitResult)intent.getSerializableExtra("WsOrderInfo")); return; }
    if (intent.hasExtra("Order")) { WeShopMyOrderView v = new WeShopMyOrderView(this); addContent(v); v.setData(this, (OrderListResult)intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"), intent.getStringExtra("ActionParam")); return; }
    if (intent.hasExtra("OrderDetailInfo")) { WeShopOrderDetailPage v = new WeShopOrderDetailPage(this); addContent(v); v.setData(this, (OrderDetailData)intent.getSerializableExtra("OrderDetailInfo")); return; }
    if (intent.hasExtra("UserInfo")) { WeShopUserInfoView v = new WeShopUserInfoView(this); addContent(v); v.setUserInfo(this, (UserInfoResult)intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams")); return; }
    if (intent.hasExtra("HomePage")) { WeShopPersonalCenterView v = new WeShopPersonalCenterView(this); addContent(v); v.bind(this, item, (HomePageData)intent.getSerializableExtra("HomePage")); return; }
    if (intent.hasExtra("FriendDynamicList")) { WeShopFriendDynamicView v = new WeShopFriendDynamicView(this); addContent(v); v.setData(this, (FriendDynamicResult)intent.getSerializableExtra("FriendDynamicList")); return; }
    if (item != null && item.type == 263) { WeShopMessageHistroyListView v = new WeShopMessageHistroyListView(this); addContent(v); v.load(); return; }
    if (intent.hasExtra("LogisticInfo")) { WeShopLogisticView v = new WeShopLogisticView(this); addContent(v); v.setData(this, (LogisticInfo)intent.getSerializableExtra("LogisticInfo")); return; }
    if (item != null && item.type == 200003) { TextView v = new TextView(this); v.setId(R.id.pay_result); v.setText(intent.getBooleanExtra("buyok", false) ? R.string.pay_result_ok : R.string.pay_result_cancelled); addContent(v); return; }
    if (item != null && item.type == 200010) { WeShopShopHomeView v = new WeShopShopHomeView(this); addContent(v); v.setData(this, item); return; }
    if (intent.hasExtra("HtmlPageInfo"))
    {
      HtmlPage page = (HtmlPage)intent.getSerializableExtra("HtmlPageInfo");
      if (item.viewType == 2)
      {
        CommodityDetailPageView v = new CommodityDetailPageView(this);
        addContent(v);
        v.init(this, item, page);
        return;
      }
      if (item.viewType == 3)
      {
        WeiboDetailPageView v = new WeiboDetailPageView(this);
        addContent(v);
        v.init(this, item, page);
        return;
      }
      if (item.viewType == 301)
      {
        PersonDetailPageView v = new PersonDetailPageView(this);
        addContent(v);
        v.init(this, item, page);
        return;
      }
      ContentShowView v = new ContentShowView(this);
      addContent(v);
      v.init(this, item, page);
      return;
    }
    if (intent.hasExtra("useCouponList")) { MListView v = new MListView(this); addContent(v); v.setData(this, item, (CouponListResult)intent.getSerializableExtra("useCouponList")); return; }
    View list = item == null ? null : ListOpenTask.createView(this, item);
    if (list != null)
    {
      addContent(list);
      return;
    }
    if (intent.hasExtra("ModulePage"))
    {
      ModulePageView view = new ModulePageView(this);
      addContent(view);
      view.init(this, item, (ModulePage)intent.getSerializableExtra("ModulePage"));
      return;
    }
    if (intent.hasExtra("ApiFormShowList"))
    {
      ActionView view = new ActionView(this);
      addContent(view);
      view.init(this, item, (ActionGroup)intent.getSerializableExtra("ApiFormShowList"), intent.getIntExtra("ShareType", 0));
      return;
    }
  }

  /** Takes a loaded page: its title becomes the screen's. */
  public void applyContentInfo(HtmlPage page)
  {
    if (page != null && page.title.length() > 0)
      setTitle(page.title);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    if (this.menuBinder == null)
      return super.onCreateOptionsMenu(menu);
    this.menuBinder.applyMenu(menu);
    return true;
  }

  /** Adds a screen's view to the content, full size. */
  public void addContent(View view)
  {
    this.contentLayout.addView(view, fill());
  }

  /** Shows the title bar with title; right, if given, goes in its row, right of the title. */
  public void setTitleBar(String title, View right)
  {
    this.titleBar.setVisibility(View.VISIBLE);
    this.titleBar.titleText.setText(title);
    setTitle(title);
    if (right != null)
      ((ViewGroup)this.titleBar.titleText.getParent()).addView(right);
  }

  /** Changes the title bar's text. */
  public void setTitleText(String title)
  {
    setTitleBar(title, null);
  }

  /** The title bar's button: back. */
  protected void onTitleButton()
  {
    finish();
  }

  /** Shows a tab per action, marking selected; a tab opens its action. */
  private void showTabs(ActionItem[] actions, ActionItem selected)
  {
    this.tabs = actions;
    this.tabBar.removeAllViews();
    this.tabBar.setVisibility(View.VISIBLE);
    for (int i = 0; i < actions.length; i++)
    {
      Button tab = new Button(this);
      tab.setText(actions[i].title);
      tab.setOnClickListener(new TabClickListener(this, i));
      this.tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
      if (selected != null && actions[i].title.equals(selected.title) && actions[i].actionId == selected.actionId)
        selectItem(i, false);
    }
  }

  /** Marks tab position; open opens its action. */
  public void selectItem(int position, boolean open)
  {
    if (position < 0 || position >= this.tabs.length)
      return;
    for (int i = 0; i < this.tabBar.getChildCount(); i++)
      this.tabBar.getChildAt(i).setSelected(i == position);
    boolean changed = position != this.selectedTab;
    this.selectedTab = position;
    if (open && changed)
      ActionDispatcher.dispatch(this, this.tabs[position], (InnerItem)getIntent().getSerializableExtra("InnerItem"));
  }

  /** The selected tab, or -1. */
  public int getSelectedItem()
  {
    return this.selectedTab;
  }

  /**
   * A touch on the content, before the views get it: nothing to do here, as the overlay over an
   * open side menu takes the whole gesture itself (BaseActivityTouchListener closes the menu,
   * HideViewClickListener hides the overlay).
   */
  public void onContentTouch()
  {
  }

  /** Hides the overlay over the content; a side menu open under it closes with it. */
  public void hideOverlay()
  {
    if (this.menuBar != null && this.menuBar.isMenuVisible() && this.overlayView.getVisibility() == View.VISIBLE)
      this.menuBar.toggle();
    this.handler.post(new HideViewRunnable(this));
  }

  /** Called on every later resume (a screen coming back to the front). */
  public void addResumeCallback(Loadable callback)
  {
    this.resumeCallbacks.add(callback);
  }

  /** Slides the panel right by distance (negative: back) in steps of step pixels. */
  public void slide(int distance, int step)
  {
    if (distance != 0)
      new PanelSlideTask(this).execute(Math.abs(distance), distance < 0 ? -Math.abs(step) : Math.abs(step));
  }

  /** How far the panel is slid right, in pixels. */
  public int getSlideOffset()
  {
    return this.slideOffset;
  }

  public boolean isScrolling()
  {
    return this.scrolling;
  }

  public static void setScrolling(BaseActivity activity, boolean scrolling)
  {
    activity.scrolling = scrolling;
    activity.slidingLayout.setTouchable(!scrolling);
  }

  /** Moves the sliding panel by dx pixels. */
  public static void scrollBy(BaseActivity activity, int dx)
  {
    activity.slideOffset += dx;
    activity.slidingLayout.setTranslationX(activity.slideOffset);
  }

  /** Takes the page a screen's view has just loaded; kept across state saves. */
  public void applyState(Object page)
  {
    this.state = page;
  }

  /** Closes the progress dialog of a running request. */
  public void dismissProgress()
  {
    if (this.progressDialog != null && this.progressDialog.isShowing())
      this.progressDialog.dismiss();
    this.progressDialog = null;
  }

  /** The listener that gets this activity's results; one at a time. */
  public void setActivityResultListener(ActivityResultListener listener)
  {
    this.resultListener = listener;
  }

  /** The listener told of every touch before the views get it. */
  public void setTouchListener(TouchListener listener)
  {
    this.touchListener = listener;
  }

  /** The callback that saves the screen's state with the activity's. */
  public void setSaveCallback(StateSaveCallback callback)
  {
    this.saveCallback = callback;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    if (this.touchListener != null)
      this.touchListener.onTouch(event);
    return super.dispatchTouchEvent(event);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    if (this.saveCallback != null)
      this.saveCallback.save(outState);
    if (this.state instanceof Serializable)
      outState.putSerializable("State", (Serializable)this.state);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (this.resultListener != null)
      this.resultListener.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    MyApplication.currentContext = this;
    if (this.resumed)
      for (Loadable callback : new ArrayList<Loadable>(this.resumeCallbacks))
        callback.onLoad();
    this.resumed = true;
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    if (this.closeWhenCovered)
      finish();
  }

  @Override
  protected void onDestroy()
  {
    dismissProgress();
    MyApplication.activities.remove(this);
    super.onDestroy();
  }
}
