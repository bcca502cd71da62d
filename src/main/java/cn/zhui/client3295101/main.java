package cn.zhui.client3295101;

import android.app.Activity;
import android.content.Context;

import cn.zhui.client3295101.view.WeShopCartView;

/** The launcher: a BaseActivity that shows the app's home. */
public class main extends BaseActivity
{
  /** The cart shown in parent, whose checked flag is the select-all state; null when none. */
  public static WeShopCartView getState(Context parent)
  {
    return (WeShopCartView)((Activity)parent).findViewById(R.id.weshop_cart);
  }
}
