package cn.zhui.client3295101;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.zhui.client3295101.component.LayoutRelative;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ImageLoader;

/**
 * The activity every screen opens in: it picks the view from the intent's payload extra (put
 * there by the load task that loaded it) or from the ActionItem's type, and hands activity
 * results to the view that registered for them.
 */
public class BaseActivity extends Activity
{
  public ImageLoader imageLoader = new ImageLoader();
  public Bitmap defaultImage;
  public Bitmap imageCache;
  public int screenWidth;
  /** The root the screen's view is added to. */
  public LayoutRelative rootLayout;
  public final Handler handler = new Handler();
  private ActivityResultListener resultListener;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MyApplication.activities.add(this);
    this.screenWidth = getResources().getDisplayMetrics().widthPixels;
    this.rootLayout = new LayoutRelative(this);
    setContentView(this.rootLayout);
    showContent(getIntent());
  }

  /** Full-size layout parameters for a screen's view in the root. */
  public RelativeLayout.LayoutParams fill()
  {
    return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  /** Shows the view for the intent's payload. */
  protected void showContent(Intent intent)
  {
    ActionItem item = (ActionItem)intent.getSerializableExtra("ActionItem");
    if (item != null && item.type == 213) { cn.zhui.client3295101.view.WeShopReceiverAddressAddView v = new cn.zhui.client3295101.view.WeShopReceiverAddressAddView(this); addContent(v); v.init(this, intent); return; }
    if (item != null && item.type == 200004) { cn.zhui.client3295101.view.WeShopReceiverAddressDetailView v = new cn.zhui.client3295101.view.WeShopReceiverAddressDetailView(this); addContent(v); v.init(this, intent); return; }
    if (item != null && item.type == 200005) { cn.zhui.client3295101.view.WeShopSelectCityView v = new cn.zhui.client3295101.view.WeShopSelectCityView(this); addContent(v); v.init(this, intent); return; }
    if (item != null && item.type == 200006) { cn.zhui.client3295101.view.WeShopReceiverAddressMgtView v = new cn.zhui.client3295101.view.WeShopReceiverAddressMgtView(this); addContent(v); v.init(this, intent); return; }
  }

  /** Adds a screen's view to the root, full size. */
  public void addContent(View view)
  {
    this.rootLayout.addView(view, fill());
  }

  /** The listener that gets this activity's results; one at a time. */
  public void setActivityResultListener(ActivityResultListener listener)
  {
    this.resultListener = listener;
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
  }

  @Override
  protected void onDestroy()
  {
    MyApplication.activities.remove(this);
    super.onDestroy();
  }
}
