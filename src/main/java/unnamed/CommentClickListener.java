package unnamed;

import android.view.View;

/** Opens a post's comment or reply action (the form that writes it). */
public final class CommentClickListener implements View.OnClickListener
{
  private final WeiboDetailBinder binder;
  private final ActionItem action;

  public CommentClickListener(WeiboDetailBinder binder, ActionItem action)
  {
    this.binder = binder;
    this.action = action;
  }

  public void onClick(View view)
  {
    ActionDispatcher.dispatch(this.binder.activity, this.action, null);
  }
}
