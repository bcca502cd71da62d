package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3295101.view.CListGridView;

public final class ChoiceDialogListener
    implements android.content.DialogInterface.OnClickListener {

    public ChoiceDialogListener(CListGridView listgridview, LoadResult loadresult, Context context, CharSequence acharsequence[])
    {
        super();
        gridView = listgridview;
        result = loadresult;
        this.context = context;
        items = acharsequence;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Entries map to status actions by index. The entry just past the last action is retry and
        // works only when retryDisabled is false. With two actions, index 2 reloads.
        if(i < result.actions.size())
            ActionDispatcher.dispatch(context, (ActionItem)result.actions.get(i), null);
        else
        if(i == result.actions.size() && !result.retryDisabled)
            (new Thread(CListGridView.getLoadTask(gridView))).start();
        else
        {
            // Any further entry does nothing
            CharSequence acharsequence[] = items;
        }
    }

    private LoadResult result;
    private Context context;
    private CharSequence items[];
    private CListGridView gridView;
}
