/*
 * Maps a tap in a list dialog built from a failed load result to an action. Indices below the
 * action count dispatch that action, and the index equal to the count reruns the page load on a
 * new thread unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3295101.view.ModulePageView;

public final class ModulePageChoiceListener
    implements android.content.DialogInterface.OnClickListener
{

    private Context context;
    private LoadResult result;
    private CharSequence entries[];
    private ModulePageView view;

    public ModulePageChoiceListener(ModulePageView pageView, LoadResult loadResult, Context dialogContext, CharSequence choices[])
    {
        view = pageView;
        result = loadResult;
        context = dialogContext;
        entries = choices;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // With 3 actions, taps 0 to 2 dispatch an action, tap 3 retries, and any larger index does
        // nothing.
        if(which < result.actions.size())
        {
            ActionDispatcher.dispatch(context, result.actions.get(which), null);
        } else
        if(which == result.actions.size() && !result.retryDisabled)
        {
            // the entry after the actions retries loading the page
            (new Thread(ModulePageView.getLoadTask(view))).start();
        }
    }
}
