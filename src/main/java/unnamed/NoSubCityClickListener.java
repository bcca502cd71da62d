package unnamed;

import android.content.DialogInterface;

/** Closes the dialog that tells a region has no children. */
final class NoSubCityClickListener implements DialogInterface.OnClickListener
{
  NoSubCityClickListener(CityLoadTask task)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
