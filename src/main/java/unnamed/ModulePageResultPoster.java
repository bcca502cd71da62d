/*
 * Runnable that shows a failed load result on the module page view with its activity; it is posted
 * to the handler so the display runs on that handler's thread.
 */
package unnamed;

import cn.zhui.client3295101.view.ModulePageView;

final class ModulePageResultPoster
    implements Runnable
{

    private LoadResult result;
    private ModulePageLoadTask task;

    ModulePageResultPoster(ModulePageLoadTask loadTask, LoadResult loadResult)
    {
        task = loadTask;
        result = loadResult;
    }

    public final void run()
    {
        task.view.showResult(ModulePageView.getActivity(task.view), result);
    }
}
