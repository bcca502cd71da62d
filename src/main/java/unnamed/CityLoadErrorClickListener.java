package unnamed;

import android.content.DialogInterface;

/** Closes the dialog that tells a region's children failed to load. */
final class CityLoadErrorClickListener implements DialogInterface.OnClickListener
{
  CityLoadErrorClickListener(CityLoadTask task)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
