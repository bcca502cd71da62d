/*
 * Builds a scrolling column of views for one nearby shop's details and leaves the filling to a
 * task. The constructor creates every view once, in display order. setData stores the detail,
 * makes the phone row dial using it, and posts AroundDetailRefreshTask, which reaches the views
 * through the static getters. JavaScript dialogs from the page go through AlertWebChromeClient,
 * which wraps a plain WebChromeClient.
 */
package cn.zhui.client3295101.view;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.AlertWebChromeClient;
import unnamed.AroundDetailRefreshTask;
import unnamed.PhoneCallClickListener;
import unnamed.ShopDetail;

/**
 * A nearby shop's detail: logo, name, discount badge, hours, subtitle, description, phone (a tap
 * dials it), note and its web page.
 */
public final class WeShopAroundDetailView extends ScrollView
{
  private BaseActivity activity;
  private ShopDetail shopDetail;
  private final ImageView logoView;
  private final TextView nameView;
  private final TextView discountView;
  private final TextView hoursView;
  private final TextView subtitleView;
  private final TextView descriptionView;
  private final TextView telView;
  private final TextView noteView;
  private final WebView webView;

  public WeShopAroundDetailView(Context context)
  {
    super(context);
    // A ScrollView takes a single child, so every row goes into this one vertical column.
    LinearLayout column = new LinearLayout(context);
    column.setOrientation(LinearLayout.VERTICAL);
    addView(column);
    this.logoView = new ImageView(context);
    column.addView(this.logoView);
    // Each call appends to the column, so the order of these calls is the order on screen.
    this.nameView = text(column, R.id.around_name);
    this.discountView = text(column, R.id.around_discount);
    this.hoursView = text(column, R.id.around_hours);
    this.subtitleView = text(column, R.id.around_subtitle);
    this.descriptionView = text(column, R.id.around_description);
    this.telView = text(column, R.id.around_tel);
    this.noteView = text(column, R.id.around_note);
    this.webView = new WebView(context);
    this.webView.setId(R.id.around_page);
    this.webView.setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
    column.addView(this.webView);
  }

  /**
   * Makes a TextView with the given id, adds it to the end of the column and returns it.
   */
  private static TextView text(LinearLayout column, int id)
  {
    TextView view = new TextView(column.getContext());
    view.setId(id);
    column.addView(view);
    return view;
  }

  /** Shows detail. */
  public void setData(BaseActivity activity, ShopDetail detail)
  {
    this.activity = activity;
    this.shopDetail = detail;
    // The listener is built for this detail, so a later setData replaces it with one for the new
    // shop.
    this.telView.setOnClickListener(new PhoneCallClickListener(this, detail));
    // Posted rather than run at once, so the views are filled from the view's message queue on the
    // UI thread after setData returns.
    post(new AroundDetailRefreshTask(this));
  }

  public static ShopDetail getShopDetail(WeShopAroundDetailView view)
  {
    return view.shopDetail;
  }

  public static BaseActivity getActivity(WeShopAroundDetailView view)
  {
    return view.activity;
  }

  public static TextView getNameView(WeShopAroundDetailView view)
  {
    return view.nameView;
  }

  public static TextView getHoursView(WeShopAroundDetailView view)
  {
    return view.hoursView;
  }

  public static TextView getDescriptionView(WeShopAroundDetailView view)
  {
    return view.descriptionView;
  }

  public static TextView getSubtitleView(WeShopAroundDetailView view)
  {
    return view.subtitleView;
  }

  public static TextView getTelView(WeShopAroundDetailView view)
  {
    return view.telView;
  }

  public static TextView getNoteView(WeShopAroundDetailView view)
  {
    return view.noteView;
  }

  public static TextView getDiscountView(WeShopAroundDetailView view)
  {
    return view.discountView;
  }

  public static ImageView getLogoView(WeShopAroundDetailView view)
  {
    return view.logoView;
  }

  public static WebView getWebView(WeShopAroundDetailView view)
  {
    return view.webView;
  }
}
