/*
 * Handles a tap in a choice dialog whose entries are the result's actions followed by a retry
 * entry. A tap on an action dispatches it, and a tap on the slot just after the actions reloads
 * the grid on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3295101.view.CListGridView;

public final class ChoiceDialogListener
    implements android.content.DialogInterface.OnClickListener {

    public ChoiceDialogListener(CListGridView view, LoadResult status, Context context, CharSequence choices[])
    {
        super();
        gridView = view;
        result = status;
        this.context = context;
        items = choices;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // With three actions, which 0 to 2 dispatch that action and which 3 retries unless
        // retryDisabled is set; any higher index does nothing.
        if(which < result.actions.size())
            ActionDispatcher.dispatch(context, result.actions.get(which), null);
        else
        if(which == result.actions.size() && !result.retryDisabled)
            (new Thread(CListGridView.getLoadTask(gridView))).start();
    }

    private LoadResult result;
    private Context context;
    private CharSequence items[];
    private CListGridView gridView;
}
