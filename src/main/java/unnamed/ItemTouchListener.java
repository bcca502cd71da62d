/*
 * Fades a pressed view to 60% opacity and restores it on release or cancel, without consuming the
 * touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Highlights a module row while it is pressed. */
final class ItemTouchListener implements View.OnTouchListener
{
  ItemTouchListener(PageItemAdapter adapter, int position)
  {
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      view.setAlpha(0.6f);
    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
      view.setAlpha(1f);
    // Returning false lets click handling still receive the events.
    return false;
  }
}
