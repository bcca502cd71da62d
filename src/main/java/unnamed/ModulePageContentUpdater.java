/*
 * Puts loaded module page data on screen. Non-empty html is shown in the web view with a base URL
 * from UrlConfig, and the native content view is hidden. Otherwise the content view is shown,
 * given the page's background color and image, and filled by the module renderer, after which the
 * loading flag is cleared. Both paths end by refreshing the page views.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.ModulePageView;

public final class ModulePageContentUpdater
    implements Runnable
{

    private ModulePageView view;

    public ModulePageContentUpdater(ModulePageView pageView)
    {
        view = pageView;
    }

    public final void run()
    {
        if(!ModulePageView.getPageData(view).html.equals(""))
        {
            ModulePageView.getContentView(view).setVisibility(View.GONE);
            ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
            // In this branch the loading flag is not cleared here, unlike the native branch below.
            ModulePageView.getWebView(view).loadDataWithBaseURL(UrlConfig.getBaseUrl(ModulePageView.getActivity(view), ""), ModulePageView.getPageData(view).html, "text/html", "utf-8", "");
        } else
        {
            ModulePageView.getWebView(view).setVisibility(View.GONE);
            ModulePageView.getContentView(view).setVisibility(View.VISIBLE);
            // A color of 0 (fully transparent) counts as unset, so that exact value is never
            // applied.
            if(ModulePageView.getPageData(view).backgroundColor != 0)
                ModulePageView.getContentView(view).setBackgroundColor(ModulePageView.getPageData(view).backgroundColor);
            // The null check must come first, because equals is called on the value itself.
            if(ModulePageView.getPageData(view).backgroundImage != null && !ModulePageView.getPageData(view).backgroundImage.equals(""))
                (new BackgroundImageLoadTask(ModulePageView.getActivity(view), ModulePageView.getContentView(view), ModulePageView.getPageData(view).backgroundImage)).execute();
            ModulePageView.getModuleRenderer(view).render(ModulePageView.getPageData(view), ModulePageView.getActivity(view));
            ModulePageView.setLoading(view, false);
        }
        ModulePageView.refreshViews(view);
    }
}
