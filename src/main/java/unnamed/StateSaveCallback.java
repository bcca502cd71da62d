package unnamed;

/** Saves a screen's state into the activity's bundle. */
public interface StateSaveCallback
{
  void save(android.os.Bundle bundle);
}
