package unnamed;

/** The answer to a posted comment or evaluation: the status and the comment as stored. */
public final class EvaluateResult
{
  public LoadResult status;
  public CommentItem comment;

  public EvaluateResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.comment = new CommentItem(root.getNode("Comment"));
  }
}
