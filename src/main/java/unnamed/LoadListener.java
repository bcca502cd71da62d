package unnamed;

/** Asked to load again, after a failure or for the next page. */
public interface LoadListener
{
  void retry();
}
