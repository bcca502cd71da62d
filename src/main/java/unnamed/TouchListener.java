package unnamed;

/** Sees the touches the activity dispatches. */
public interface TouchListener
{
  void onTouch(android.view.MotionEvent event);
}
