package cn.zhui.client3295101;

import android.content.Context;

/** The launcher: a BaseActivity that shows the app's home. */
public class main extends BaseActivity
{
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
}
