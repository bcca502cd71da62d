package unnamed;

/** Told where a list has scrolled. */
public interface ScrollCallback
{
  void onScroll(int first, int visible, int total);
}
