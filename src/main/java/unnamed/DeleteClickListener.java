package unnamed;

import android.view.View;

/** A comment row's delete button: deletes the comment on a background thread (DeleteCommentRunnable). */
final class DeleteClickListener implements View.OnClickListener
{
  final DetailCommentAdapter adapter;
  final CommentItem comment;
  final int position;

  DeleteClickListener(DetailCommentAdapter adapter, CommentItem comment, int position)
  {
    this.adapter = adapter;
    this.comment = comment;
    this.position = position;
  }

  @Override
  public void onClick(View v)
  {
    new Thread(new DeleteCommentRunnable(this)).start();
  }
}
