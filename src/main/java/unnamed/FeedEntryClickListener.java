/*
 * A click dispatches the entry's default action from the adapter's activity. For an entry with no
 * actions, defaultAction returns null, and null is dispatched.
 */
package unnamed;

import android.view.View;

/**
 * Opens a grid entry's default action.
 */
final class FeedEntryClickListener implements View.OnClickListener
{
  private final GridImageAdapter adapter;
  private final FeedEntry entry;

  FeedEntryClickListener(GridImageAdapter adapter, FeedEntry entry)
  {
    this.adapter = adapter;
    this.entry = entry;
  }

  @Override
  public void onClick(View v)
  {
    ActionDispatcher.dispatch(this.adapter.activity, this.entry.defaultAction(), null);
  }
}
