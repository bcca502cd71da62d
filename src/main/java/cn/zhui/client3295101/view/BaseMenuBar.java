package cn.zhui.client3295101.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.LoadListener;
import unnamed.MenuAdapter;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;

/**
 * The side menu: a panel of rows (MenuAdapter: Home, Settings, refresh, Favorite and the server's
 * actions) that slides in from the left over the screen; the screen's panel moves aside and an
 * overlay closes the menu on a tap.
 */
public class BaseMenuBar extends LinearLayout
{
  private final BaseActivity activity;
  private final LoadListener menuListener;
  private final ListView list;
  private boolean animating;
  private boolean menuVisible;

  /** A menu of items for activity; menuListener (may be null) is the refresh row's callback. */
  public BaseMenuBar(BaseActivity activity, ArrayList<ActionItem> items, LoadListener menuListener)
  {
    super(activity);
    this.activity = activity;
    this.menuListener = menuListener;
    setOrientation(VERTICAL);
    setBackgroundColor(0xff263238);
    setVisibility(GONE);
    this.list = new ListView(activity);
    this.list.setAdapter(new MenuAdapter(this, activity, items, ""));
    addView(this.list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** The menu's width: three quarters of the screen. */
  public int menuWidth()
  {
    return this.activity.screenWidth * 3 / 4;
  }

  /** Opens the menu if closed, closes it if open; ignored while it moves. */
  public void toggle()
  {
    if (this.animating)
      return;
    boolean show = !this.menuVisible;
    Animation animation = new TranslateAnimation(show ? -menuWidth() : 0, show ? 0 : -menuWidth(), 0, 0);
    animation.setDuration(250);
    animation.setAnimationListener(show ? new MenuShowAnimationListener(this) : new MenuHideAnimationListener(this));
    setVisibility(VISIBLE);
    this.activity.overlayView.setVisibility(show ? VISIBLE : GONE);
    this.activity.slide(show ? menuWidth() : -this.activity.getSlideOffset(), 40);
    startAnimation(animation);
  }

  public boolean isMenuVisible()
  {
    return this.menuVisible;
  }

  /** The rows, for taps. */
  public ListView getList()
  {
    return this.list;
  }

  public static ImageLoader getImageLoader(BaseMenuBar bar)
  {
    return bar.activity.imageLoader;
  }

  public static LoadListener getMenuListener(BaseMenuBar bar)
  {
    return bar.menuListener;
  }

  public static void setAnimating(BaseMenuBar bar, boolean animating)
  {
    bar.animating = animating;
  }

  /** Marks the menu open or closed; a closed menu is hidden. */
  public static void setMenuVisible(BaseMenuBar bar, boolean visible)
  {
    bar.menuVisible = visible;
    if (!visible)
      bar.setVisibility(GONE);
  }
}
