/*
 * Negative-button handler for the person detail error dialog: it finishes the activity that holds
 * the person detail view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.PersonDetailPageView;

final class PersonDetailErrorFinishListener
    implements android.content.DialogInterface.OnClickListener
{

    private PersonDetailErrorDialog errorDialog;

    PersonDetailErrorFinishListener(PersonDetailErrorDialog owner)
    {
        errorDialog = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        PersonDetailPageView.getActivity(errorDialog.task.view).finish();
    }
}
