package unnamed;

import cn.zhui.client3295101.view.ModulePageView;

/**
 * Shows a failed load result on the thread of the handler it was posted to.
 */
final class ModulePageResultPoster
    implements Runnable
{

    private LoadResult result;
    private ModulePageLoadTask task;

    ModulePageResultPoster(ModulePageLoadTask modulepageloadtask, LoadResult loadresult)
    {
        task = modulepageloadtask;
        result = loadresult;
    }

    public final void run()
    {
        task.view.showResult(ModulePageView.getActivity(task.view), result);
    }
}
