/*
 * Load listener whose retry call reloads the module page through ModulePageView.reload.
 */
package unnamed;

import cn.zhui.client3295101.view.ModulePageView;

public final class ModulePageReloadCallback
    implements LoadListener
{

    private ModulePageView view;

    public ModulePageReloadCallback(ModulePageView pageView)
    {
        view = pageView;
    }

    @Override
    public final void retry()
    {
        ModulePageView.reload(view);
    }
}
