package unnamed;

import android.view.View;

/** The delete view of one's own comment: deletes it on a worker thread, then fades the row out. */
public final class CommentListDeleteClickListener implements View.OnClickListener
{
  final CommentListAdapter adapter;
  final CommentItem item;
  final int position;

  public CommentListDeleteClickListener(CommentListAdapter adapter, CommentItem item, int position)
  {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public final void onClick(View v)
  {
    new Thread(new CommentListDeleteRunnable(this)).start();
  }
}
