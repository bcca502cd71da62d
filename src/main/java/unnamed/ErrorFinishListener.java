/*
 * Closes the grid's activity when the back button of the load-error dialog is tapped, reaching the
 * grid through the dialog runnable and its load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.CListGridView;

final class ErrorFinishListener
    implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListGridView.getActivity(owner.owner.view).finish();
    }

    ErrorFinishListener(GridErrorDialogRunnable runnable)
    {
        super();
        owner = runnable;
    }

    private GridErrorDialogRunnable owner;
}
