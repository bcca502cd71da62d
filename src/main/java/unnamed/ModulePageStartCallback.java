/*
 * Load callback that refreshes the module page's views when onLoad is called.
 */
package unnamed;

import cn.zhui.client3295101.view.ModulePageView;

public final class ModulePageStartCallback
    implements Loadable
{

    private ModulePageView view;

    public ModulePageStartCallback(ModulePageView pageView)
    {
        view = pageView;
    }

    @Override
    public final void onLoad()
    {
        ModulePageView.refreshViews(view);
    }
}
