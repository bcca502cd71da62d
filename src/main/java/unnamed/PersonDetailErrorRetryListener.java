package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.PersonDetailPageView;

/**
 * Starts the load task on a new thread, then shows the progress dialog.
 */
final class PersonDetailErrorRetryListener
    implements android.content.DialogInterface.OnClickListener
{

    private PersonDetailErrorDialog errorDialog;

    PersonDetailErrorRetryListener(PersonDetailErrorDialog persondetailerrordialog)
    {
        errorDialog = persondetailerrordialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        (new Thread(PersonDetailPageView.getLoadTask(errorDialog.task.view))).start();
        PersonDetailPageView.getProgressDialog(errorDialog.task.view).show();
    }
}
