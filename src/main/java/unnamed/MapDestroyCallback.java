package unnamed;

/** Told when the screen holding a map goes away. */
public interface MapDestroyCallback
{
  void onDestroy();
}
