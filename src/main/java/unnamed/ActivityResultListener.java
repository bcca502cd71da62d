package unnamed;

import android.content.Intent;

/** Gets the results of activities a view started. */
public interface ActivityResultListener
{
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
