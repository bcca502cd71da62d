package cn.zhui.client3295101;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import cn.zhui.client3295101.view.BaseMenuBar;
import cn.zhui.client3295101.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.ActionOpenTask;
import unnamed.MenuBarClickListener;
import unnamed.ModulePage;
import unnamed.ModulePageReloadCallback;

/**
 * The launcher: a BaseActivity that loads the app's home module page from the server into its
 * content, with the side menu of the page's menu rows; its title button opens the menu.
 */
public class main extends BaseActivity
{
  /** The module id of the app's home page. */
  public static final String HOME = "home";

  /** A check state a screen keeps for the commands it sends (e.g. a cart row's check box). */
  public static final class State
  {
    public boolean checked;
  }

  /** The check state of the activity parent (a BaseActivity). */
  public static State getState(Context parent)
  {
    return ((BaseActivity)parent).checkState;
  }

  @Override
  protected void showContent(Intent intent)
  {
    ActionItem home = new ActionItem();
    home.type = 2;
    home.source = HOME;
    home.title = getString(R.string.app_name);
    setTitleBar(home.title, null);
    this.titleBar.titleView.setVisibility(View.GONE);
    new ActionOpenTask(this, home, "", -1, null, this.contentLayout, fill()).execute();
  }

  /** The home page arrived: its menu rows make the side menu, its reload is the menu's refresh. */
  @Override
  public void applyState(Object page)
  {
    super.applyState(page);
    if (!(page instanceof ModulePage) || ((ModulePage)page).menu.isEmpty() || this.menuBar != null)
      return;
    ModulePageView view = null;
    for (int i = 0; i < this.contentLayout.getChildCount(); i++)
      if (this.contentLayout.getChildAt(i) instanceof ModulePageView)
        view = (ModulePageView)this.contentLayout.getChildAt(i);
    this.menuBar = new BaseMenuBar(this, ((ModulePage)page).menu, new ModulePageReloadCallback(view));
    this.frame.addView(this.menuBar, new FrameLayout.LayoutParams(this.menuBar.menuWidth(), FrameLayout.LayoutParams.MATCH_PARENT));
    ((android.widget.Button)this.titleBar.titleView).setText(R.string.menu);
    this.titleBar.titleView.setOnClickListener(new MenuBarClickListener(this.menuBar));
    this.titleBar.titleView.setVisibility(View.VISIBLE);
  }

  /** Home again (CLEAR_TOP|SINGLE_TOP): the home page shows, with the menu closed. */
  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    setIntent(intent);
    if (this.menuBar != null && this.menuBar.isMenuVisible())
      this.menuBar.toggle();
  }
}
