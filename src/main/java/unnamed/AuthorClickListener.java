package unnamed;

import android.view.View;

/** Opens the profile of a post's or row's author (the author's action from the server). */
public final class AuthorClickListener implements View.OnClickListener
{
  private final WeiboItem item;

  /** owner is the binder or adapter showing the item. */
  public AuthorClickListener(Object owner, WeiboItem item)
  {
    this.item = item;
  }

  public void onClick(View view)
  {
    ActionDispatcher.dispatch(view.getContext(), this.item.author.action, null);
  }
}
