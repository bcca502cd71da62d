/*
 * Closes the dialog on any button click; the constructor argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;


public final class DismissDialogListener implements DialogInterface.OnClickListener
{
	public DismissDialogListener (Object owner) {}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
