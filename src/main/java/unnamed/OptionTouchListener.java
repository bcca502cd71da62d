package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/** Highlights an options-list row while it is pressed; the tap itself goes on to the row. */
final class OptionTouchListener implements View.OnTouchListener
{
  OptionTouchListener(OptionListAdapter adapter, int position)
  {
  }

  /** Light blue while down, clear on release or cancel. */
  public final boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      v.setBackgroundColor(0xffbbdefb);
    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
      v.setBackgroundColor(Color.TRANSPARENT);
    return false;
  }
}
