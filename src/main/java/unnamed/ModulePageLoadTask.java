/*
 * Background loader for a module page. Unless a load is already running, it sets the loading flag,
 * fetches the page for the view's module id and arguments, and stores the result on the view. A
 * failed status is posted to the handler for display; success shows the content and dismisses the
 * progress dialog. Any exception clears the flag, dismisses the progress dialog and posts an error
 * dialog.
 */
package unnamed;

import cn.zhui.client3295101.view.ModulePageView;

public final class ModulePageLoadTask
    implements Runnable
{

    final ModulePageView view;

    public ModulePageLoadTask(ModulePageView pageView)
    {
        view = pageView;
    }

    public final void run()
    {
        try
        {
            if(!ModulePageView.isLoading(view))
            {
                ModulePageView.setLoading(view, true);
                ModulePageView.setPageData(view, WeShopApi.loadModulePage(ModulePageView.getActivity(view), ModulePageView.getModuleId(view), ModulePageView.getModuleArgs(view)));
                // The failure path leaves the loading flag set and the progress dialog open; only
                // the exception path below clears both.
                if(!ModulePageView.getPageData(view).status.success)
                {
                    ModulePageView.getHandler(view).post(new ModulePageResultPoster(this, ModulePageView.getPageData(view).status));
                } else
                {
                    ModulePageView.showContent(view);
                    ModulePageView.getProgressDialog(view).dismiss();
                }
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            ModulePageView.setLoading(view, false);
            ModulePageView.getProgressDialog(view).dismiss();
            ModulePageView.getHandler(view).post(new ModulePageErrorDialog(this, exception));
        }
    }
}
