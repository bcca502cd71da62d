/*
 * Retry-button handler for the person detail error dialog: it starts the view's load task on a new
 * thread, then shows the progress dialog, which that task dismisses on success or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener
    implements android.content.DialogInterface.OnClickListener
{

    private PersonDetailErrorDialog errorDialog;

    PersonDetailErrorRetryListener(PersonDetailErrorDialog owner)
    {
        errorDialog = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        (new Thread(PersonDetailPageView.getLoadTask(errorDialog.task.view))).start();
        PersonDetailPageView.getProgressDialog(errorDialog.task.view).show();
    }
}
