package unnamed;

/** An answer that carries nothing but its status. */
public final class ApiResponse
{
  /** Whether the request worked, and the server's message. */
  public LoadResult status;

  /** Reads the answer's StatusInfo. */
  public ApiResponse(ApiNode root)
  {
    this.status = LoadResult.of(root);
  }
}
