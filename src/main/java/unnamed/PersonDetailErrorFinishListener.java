package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.PersonDetailPageView;

/**
 * The acknowledge button closes the whole activity, not just the dialog.
 */
final class PersonDetailErrorFinishListener
    implements android.content.DialogInterface.OnClickListener
{

    private PersonDetailErrorDialog errorDialog;

    PersonDetailErrorFinishListener(PersonDetailErrorDialog persondetailerrordialog)
    {
        errorDialog = persondetailerrordialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        PersonDetailPageView.getActivity(errorDialog.task.view).finish();
    }
}
