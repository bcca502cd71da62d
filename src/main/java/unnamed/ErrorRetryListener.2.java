package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.CListGridView;

final class ErrorRetryListener
    implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The failed load dismissed the progress dialog, so it is shown again before the same load
        // task reruns on a new thread.
        CListGridView.getProgressDialog(owner.owner.view).show();
        (new Thread(CListGridView.getLoadTask(owner.owner.view))).start();
    }

    ErrorRetryListener(GridErrorDialogRunnable errordialogrunnable)
    {
        super();
        owner = errordialogrunnable;
    }

    private GridErrorDialogRunnable owner;
}
