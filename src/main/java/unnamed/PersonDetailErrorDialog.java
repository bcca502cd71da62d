/*
 * Runnable posted after a person detail load throws. It shows a dialog with the exception's
 * message; the retry button reruns the load, and the other button finishes the activity.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.PersonDetailPageView;

final class PersonDetailErrorDialog
    implements Runnable
{

    final PersonDetailLoadTask task;
    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoadTask loadTask, Exception exception)
    {
        task = loadTask;
        error = exception;
    }

    public final void run()
    {
        // Exceptions thrown while building or showing the dialog are printed rather than thrown
        // out of the posted runnable.
        try
        {
            (new android.app.AlertDialog.Builder(PersonDetailPageView.getActivity(task.view))).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.iknow, new PersonDetailErrorFinishListener(this)).show();
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
