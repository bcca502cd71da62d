package unnamed;

import android.view.View;

/** The update row: checks for a newer version in the background. */
final class UpdateClickListener implements View.OnClickListener
{
  final OptionListAdapter adapter;

  UpdateClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    new Thread(new UpdateCheckTask(this)).start();
  }
}
