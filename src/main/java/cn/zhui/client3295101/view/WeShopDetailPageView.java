package cn.zhui.client3295101.view;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.MyRange;
import unnamed.AutoScrollRunnable;
import unnamed.DetailCommentAdapter;
import unnamed.CommodityDetail;
import unnamed.DetailExtraLoadTask;
import unnamed.DetailLoadAction;
import unnamed.ExpandToggleListener;
import unnamed.ImageGalleryAdapter;
import unnamed.ShopCartCountTask;
import unnamed.ShopCommentSender;
import unnamed.ShopAskClickListener;
import unnamed.ShopContactClickListener;
import unnamed.ShopFirstItemClickListener;
import unnamed.ShopHpUidAltClickListener;
import unnamed.ShopHpUidClickListener;
import unnamed.ShopIdClickListener;
import unnamed.ShopPicturesClickListener;
import unnamed.ShopPosterResult;
import unnamed.ShopSecondItemClickListener;
import unnamed.ShopThirdItemClickListener;
import unnamed.ShopTouchListener;
import unnamed.ShowDescriptionTabListener;
import unnamed.ShowParamsTabListener;
import unnamed.ThumbAdapter;
import unnamed.ShowCommentsTabListener;
import unnamed.WeShopDetailBuyListener;

/**
 * The commodity detail page: a picture gallery that slides by itself, title and price, the shop
 * (home, owners, contact, poster, featured entries), the buyers, three tabs (comments with the
 * comment box, description, parameters) and the buy panel with SKU and count. The cart count
 * shows beside the price and is fetched again whenever the screen resumes, as is the shop's
 * poster until it has been shown (DetailLoadAction).
 */
public final class WeShopDetailPageView extends LinearLayout
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private BaseActivity activity;
  private CommodityDetail detail;
  private ScrollView scroll;
  private ImageGallery gallery;
  private Thread autoScroll;
  private boolean touched;
  private boolean skipStep;
  private boolean slidingBack;
  private TextView cartCountView;
  private ShopCartCountTask cartCountTask;
  private DetailExtraLoadTask extraLoadTask;
  private TextView posterView;
  private final View[] tabPages = new View[3];
  private ListView commentList;
  private DetailCommentAdapter commentAdapter;
  private View emptyView;
  private ImageView emptyIcon;
  private TextView emptyText;
  private EditText commentEdit;
  private String replyPrefix = "";
  private int replyUserId;
  private long replyCommentId;
  private View detailContainer;
  private ImageView arrowIcon;
  private boolean collapsed = true;
  private boolean animating;
  private RadioGroup skuGroup;
  private MyRange countSelector;

  /** An empty page; setData fills it. */
  public WeShopDetailPageView(Context context)
  {
    super(context);
    setId(R.id.detail_page);
    setOrientation(VERTICAL);
  }

  /** Builds the page for a loaded detail and starts the gallery's slide and the poster load. */
  public void setData(BaseActivity activity, CommodityDetail detail, String description)
  {
    this.activity = activity;
    this.detail = detail;
    Context c = activity;
    this.scroll = new ScrollView(c);
    LinearLayout column = new LinearLayout(c);
    column.setOrientation(VERTICAL);
    this.scroll.addView(column);
    addView(this.scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    if (detail.pictures.size() > 0)
    {
      this.gallery = new ImageGallery(c);
      this.gallery.setAdapter(new ImageGalleryAdapter(this, detail.pictures));
      this.gallery.setOnItemClickListener(new unnamed.AlbumItemClickListener(this));
      column.addView(this.gallery, new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth * 739 / 1000));
      this.autoScroll = new Thread(new AutoScrollRunnable(this));
      this.autoScroll.start();
    }
    column.addView(button(c, R.id.detail_pictures, c.getString(R.string.detail_pictures, detail.pictures.size()), new ShopPicturesClickListener(this)));
    column.addView(text(c, R.id.detail_title, detail.title));
    column.addView(text(c, R.id.detail_price, "\u00a5" + detail.price));
    this.cartCountView = text(c, R.id.detail_cart_count, "");
    this.cartCountView.setVisibility(GONE);
    column.addView(this.cartCountView);
    LinearLayout shopRow = row(c, column);
    shopRow.addView(button(c, R.id.detail_shop, detail.shop.name, new ShopIdClickListener(this)));
    shopRow.addView(button(c, R.id.detail_owner, c.getString(R.string.detail_owner), new ShopHpUidClickListener(this)));
    shopRow.addView(button(c, R.id.detail_keeper, c.getString(R.string.detail_keeper), new ShopHpUidAltClickListener(this)));
    LinearLayout contactRow = row(c, column);
    contactRow.addView(button(c, R.id.detail_contact, c.getString(R.string.detail_contact), new ShopContactClickListener(this)));
    contactRow.addView(button(c, R.id.detail_contact2, c.getString(R.string.detail_ask), new ShopAskClickListener(this)));
    this.posterView = text(c, R.id.detail_poster, "");
    column.addView(this.posterView);
    LinearLayout entryRow = row(c, column);
    View.OnClickListener[] entryListeners = { new ShopFirstItemClickListener(this), new ShopSecondItemClickListener(this), new ShopThirdItemClickListener(this) };
    int[] entryIds = { R.id.detail_entry1, R.id.detail_entry2, R.id.detail_entry3 };
    for (int i = 0; i < Math.min(3, detail.entries.size()); i++)
      entryRow.addView(button(c, entryIds[i], detail.entries.get(i).title, entryListeners[i]));
    GridView buyers = new GridView(c);
    buyers.setId(R.id.detail_buyers);
    buyers.setNumColumns(8);
    buyers.setAdapter(new ThumbAdapter(this, detail.buyers));
    column.addView(buyers, new LayoutParams(LayoutParams.MATCH_PARENT, detail.buyers.isEmpty() ? 0 : activity.screenWidth / 8));
    LinearLayout tabRow = row(c, column);
    tabRow.addView(button(c, R.id.detail_tab_comments, c.getString(R.string.detail_comments, detail.commentInfo.count), new ShowCommentsTabListener(this)));
    tabRow.addView(button(c, R.id.detail_tab_description, c.getString(R.string.detail_description), new ShowDescriptionTabListener(this)));
    tabRow.addView(button(c, R.id.detail_tab_params, c.getString(R.string.detail_params), new ShowParamsTabListener(this)));
    LinearLayout comments = new LinearLayout(c);
    comments.setOrientation(VERTICAL);
    this.commentList = new FullListView(c);
    this.commentList.setId(R.id.detail_comment_list);
    this.commentAdapter = new DetailCommentAdapter(this, detail.commentInfo.list);
    this.commentList.setAdapter(this.commentAdapter);
    comments.addView(this.commentList);
    this.emptyIcon = new ImageView(c);
    this.emptyIcon.setImageResource(R.drawable.weshop_icon);
    this.emptyText = text(c, R.id.detail_comment_hint, "");
    this.emptyView = this.commentList;
    comments.addView(this.emptyIcon);
    comments.addView(this.emptyText);
    boolean none = detail.commentInfo.list.isEmpty();
    this.commentList.setVisibility(none ? GONE : VISIBLE);
    this.emptyIcon.setVisibility(none ? VISIBLE : GONE);
    if (none)
      this.emptyText.setText(R.string.empty_for_refresh);
    LinearLayout box = row(c, comments);
    this.commentEdit = new EditText(c);
    this.commentEdit.setId(R.id.detail_comment_edit);
    this.commentEdit.setBackgroundResource(R.drawable.ic_msg_textfield);
    box.addView(this.commentEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    box.addView(button(c, R.id.detail_comment_send, c.getString(R.string.detail_send), new ShopCommentSender(this)));
    this.tabPages[0] = comments;
    TextView text = text(c, R.id.detail_description, "");
    text.setText(description.length() > 0 ? Html.fromHtml(description) : detail.description);
    this.tabPages[1] = text;
    this.tabPages[2] = text(c, R.id.detail_params, detail.params);
    for (View page : this.tabPages)
      column.addView(page);
    setTab(0);
    LinearLayout panel = new LinearLayout(c);
    panel.setOrientation(VERTICAL);
    panel.setId(R.id.detail_panel);
    panel.setVisibility(INVISIBLE);
    this.skuGroup = new RadioGroup(c);
    for (int i = 0; i < detail.skuIds.size(); i++)
    {
      RadioButton sku = new RadioButton(c);
      sku.setId(detail.skuIds.get(i));
      sku.setText(detail.skuTitles.get(i));
      this.skuGroup.addView(sku);
    }
    if (detail.skuIds.size() > 0)
      this.skuGroup.check(detail.skuIds.get(0));
    panel.addView(this.skuGroup);
    this.countSelector = new MyRange(c);
    this.countSelector.setId(R.id.detail_count);
    this.countSelector.setMaxCount(detail.stock);
    panel.addView(this.countSelector);
    column.addView(panel);
    this.detailContainer = panel;
    LinearLayout bar = row(c, this);
    this.arrowIcon = new ImageView(c);
    this.arrowIcon.setId(R.id.detail_arrow);
    this.arrowIcon.setImageResource(R.drawable.weshop_icon);
    this.arrowIcon.setOnClickListener(new ExpandToggleListener(this));
    bar.addView(this.arrowIcon);
    bar.addView(button(c, R.id.detail_buy, c.getString(R.string.detail_buy), new WeShopDetailBuyListener(this)));
    activity.setTouchListener(new ShopTouchListener(this));
    MyApplication.posterShown = false;
    DetailLoadAction load = new DetailLoadAction(this, detail);
    load.onLoad();
    activity.addResumeCallback(load);
  }

  private static TextView text(Context c, int id, String text)
  {
    TextView view = new TextView(c);
    view.setId(id);
    view.setText(text);
    return view;
  }

  private static Button button(Context c, int id, String text, View.OnClickListener listener)
  {
    Button view = new Button(c);
    view.setId(id);
    view.setText(text);
    view.setOnClickListener(listener);
    return view;
  }

  private static LinearLayout row(Context c, LinearLayout parent)
  {
    LinearLayout row = new LinearLayout(c);
    parent.addView(row);
    return row;
  }

  /** Shows tab 0 (comments), 1 (description) or 2 (parameters). */
  public void setTab(int tab)
  {
    for (int i = 0; i < this.tabPages.length; i++)
      this.tabPages[i].setVisibility(i == tab ? VISIBLE : GONE);
  }

  @Override
  protected void onDetachedFromWindow()
  {
    if (this.autoScroll != null)
      this.autoScroll.interrupt();
    super.onDetachedFromWindow();
  }

  /** The screen showing the page. */
  public static BaseActivity getActivity(WeShopDetailPageView v)
  {
    return v.activity;
  }

  /** The commodity shown. */
  public static CommodityDetail getShopDetail(WeShopDetailPageView v)
  {
    return v.detail;
  }

  /** The main-thread handler the page's background work reports to. */
  public static Handler getHandler(WeShopDetailPageView v)
  {
    return v.handler;
  }

  /** Tells the user message (a failed comment post or delete). */
  public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message)
  {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }

  /** Shows the shop's poster: headline and text. */
  public static void showPoster(WeShopDetailPageView v, ShopPosterResult poster)
  {
    v.posterView.setText(poster.title + "\n" + poster.text);
    MyApplication.posterShown = true;
  }

  /** The cart count beside the price; hidden while the cart is empty. */
  public static TextView getCartCountView(WeShopDetailPageView v)
  {
    return v.cartCountView;
  }

  /** The cart count load last started. */
  public static ShopCartCountTask getCartCountTask(WeShopDetailPageView v)
  {
    return v.cartCountTask;
  }

  /** Keeps the cart count load just started. */
  public static void setCartCountTask(WeShopDetailPageView v, ShopCartCountTask task)
  {
    v.cartCountTask = task;
  }

  /** The shop poster load last started. */
  public static DetailExtraLoadTask getExtraLoadTask(WeShopDetailPageView v)
  {
    return v.extraLoadTask;
  }

  /** Keeps the shop poster load just started. */
  public static void setExtraLoadTask(WeShopDetailPageView v, DetailExtraLoadTask task)
  {
    v.extraLoadTask = task;
  }

  /** The adapter of the comment preview. */
  public static DetailCommentAdapter getCommentAdapter(WeShopDetailPageView v)
  {
    return v.commentAdapter;
  }

  /** Sets the adapter of the comment preview. */
  public static void setCommentAdapter(WeShopDetailPageView v, DetailCommentAdapter adapter)
  {
    v.commentAdapter = adapter;
  }

  /** The comment preview list (newest three). */
  public static ListView getCommentListView(WeShopDetailPageView v)
  {
    return v.commentList;
  }

  /** The comment list, hidden when its last comment is deleted. */
  public static View getEmptyView(WeShopDetailPageView v)
  {
    return v.emptyView;
  }

  /** The icon shown when there are no comments. */
  public static View getEmptyIcon(WeShopDetailPageView v)
  {
    return v.emptyIcon;
  }

  /** The hint under the comments ("nothing here" when there are none). */
  public static TextView getEmptyText(WeShopDetailPageView v)
  {
    return v.emptyText;
  }

  /** The comment box. */
  public static EditText getCommentEditText(WeShopDetailPageView v)
  {
    return v.commentEdit;
  }

  /** The keyboard service. */
  public static InputMethodManager getInputMethodManager(WeShopDetailPageView v)
  {
    return (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  /** The "@nick:" a reply starts with. */
  public static void setReplyPrefix(WeShopDetailPageView v, String prefix)
  {
    v.replyPrefix = prefix;
  }

  /** The "@nick:" last set. */
  public static String getReplyPrefix(WeShopDetailPageView v)
  {
    return v.replyPrefix;
  }

  /** Whom the next comment replies to (0: nobody). */
  public static void setReplyUserId(WeShopDetailPageView v, int userId)
  {
    v.replyUserId = userId;
  }

  /** Whom the next comment replies to (0: nobody). */
  public static int getReplyUserId(WeShopDetailPageView v)
  {
    return v.replyUserId;
  }

  /** Which comment the next comment replies to (0: none). */
  public static void setReplyCommentId(WeShopDetailPageView v, long commentId)
  {
    v.replyCommentId = commentId;
  }

  /** Which comment the next comment replies to (0: none). */
  public static long getReplyCommentId(WeShopDetailPageView v)
  {
    return v.replyCommentId;
  }

  /** Whether the commodity has pictures to slide. */
  public static boolean hasGallery(WeShopDetailPageView v)
  {
    return v.gallery != null;
  }

  /** The picture gallery; null without pictures. */
  public static ImageGallery getGallery(WeShopDetailPageView v)
  {
    return v.gallery;
  }

  /**
   * Sets the gallery's touch mark; the auto slide clears it each step, and a step is skipped when
   * the gallery was touched since the step before.
   */
  public static void setTouched(WeShopDetailPageView v, boolean touched)
  {
    v.skipStep = v.touched;
    v.touched = touched;
  }

  /** Whether the auto slide runs toward the first picture. */
  public static boolean isSlidingBack(WeShopDetailPageView v)
  {
    return v.slidingBack;
  }

  /** Turns the auto slide toward the first picture or away from it. */
  public static void setSlidingBack(WeShopDetailPageView v, boolean back)
  {
    v.slidingBack = back;
  }

  /** Whether the buy panel is closed, so the next toggle opens it. */
  public static boolean isCollapsed(WeShopDetailPageView v)
  {
    return v.collapsed;
  }

  /** Sets whether the next toggle opens the buy panel. */
  public static void setCollapsed(WeShopDetailPageView v, boolean collapsed)
  {
    v.collapsed = collapsed;
  }

  /** Whether the panel is sliding, so toggles wait. */
  public static boolean isAnimating(WeShopDetailPageView v)
  {
    return v.animating;
  }

  /** Marks the panel as sliding or still. */
  public static void setAnimating(WeShopDetailPageView v, boolean animating)
  {
    v.animating = animating;
  }

  /** The buy panel (SKU and count). */
  public static View getDetailContainer(WeShopDetailPageView v)
  {
    return v.detailContainer;
  }

  /** The panel toggle's arrow (turned while open). */
  public static View getArrowIcon(WeShopDetailPageView v)
  {
    return v.arrowIcon;
  }

  /** Scrolls the page by offset px as the panel slides. */
  public static void movePanel(WeShopDetailPageView v, int offset)
  {
    v.scroll.scrollBy(0, offset);
  }

  /** The order query buying starts from. */
  public static CommodityDetail.ProductInfo getProductInfo(WeShopDetailPageView v)
  {
    return v.detail.productInfo;
  }

  /** The chosen SKU's id. */
  public static int getSkuId(WeShopDetailPageView v)
  {
    return v.skuGroup.getCheckedRadioButtonId();
  }

  /** The count picker of the buy panel. */
  public static MyRange getCountSelector(WeShopDetailPageView v)
  {
    return v.countSelector;
  }

  /** The picture gallery: steps one picture on, or back, from any thread. */
  public final class ImageGallery extends Gallery
  {
    ImageGallery(Context context)
    {
      super(context);
      setId(R.id.detail_gallery);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
      WeShopDetailPageView.this.touched = true;
      return super.onTouchEvent(event);
    }

    /** The next picture, unless the gallery was touched since the last step. */
    public void stepForward()
    {
      step(1);
    }

    /** The previous picture, unless the gallery was touched since the last step. */
    public void stepBack()
    {
      step(-1);
    }

    private void step(final int by)
    {
      if (WeShopDetailPageView.this.skipStep)
        return;
      post(new Runnable()
      {
        public void run()
        {
          int next = getSelectedItemPosition() + by;
          if (next >= 0 && next < getCount())
            setSelection(next, true);
        }
      });
    }
  }

  /** A list that is as tall as all its rows, for inside the page's scroll. */
  private static final class FullListView extends ListView
  {
    FullListView(Context context)
    {
      super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
  }
}
