package unnamed;

/** The answer to posting a comment: status, and on success the comment as it is now listed. */
public final class EvaluateResult
{
  public LoadResult status;
  /** Null on failure. */
  public CommentItem comment;

  public EvaluateResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    if (root.has("Comment"))
      this.comment = new CommentItem(root.getNode("Comment"));
  }
}
