/*
 * Load listener whose retry call reloads the module page, the same action ModulePageReloadCallback
 * takes.
 */
package unnamed;

import cn.zhui.client3295101.view.ModulePageView;

public final class ModulePageRetryCallback
    implements LoadListener
{

    private ModulePageView view;

    public ModulePageRetryCallback(ModulePageView pageView)
    {
        view = pageView;
    }

    @Override
    public final void retry()
    {
        ModulePageView.reload(view);
    }
}
