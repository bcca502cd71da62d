package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.ModulePageView;

/**
 * Cancel closes the whole activity, not just the dialog.
 */
final class ErrorDialogFinishListener
    implements android.content.DialogInterface.OnClickListener
{

    private ModulePageErrorDialog errorDialog;

    ErrorDialogFinishListener(ModulePageErrorDialog modulepageerrordialog)
    {
        errorDialog = modulepageerrordialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ModulePageView.getActivity(errorDialog.task.view).finish();
    }
}
