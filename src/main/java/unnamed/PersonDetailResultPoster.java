/*
 * Runnable posted to the person detail handler to show a failed load result on the view with its
 * activity once the background load has returned.
 */
package unnamed;

import cn.zhui.client3295101.view.PersonDetailPageView;

final class PersonDetailResultPoster
    implements Runnable
{

    private PersonDetailLoadTask task;
    private LoadResult result;

    PersonDetailResultPoster(PersonDetailLoadTask loadTask, LoadResult loadResult)
    {
        task = loadTask;
        result = loadResult;
    }

    public final void run()
    {
        task.view.showResult(PersonDetailPageView.getActivity(task.view), result);
    }
}
