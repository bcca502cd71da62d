package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3295101.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{

    private ModulePageView view;

    public ModulePageWebViewClient(ModulePageView modulepageview)
    {
        super();
        view = modulepageview;
    }

    public final void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        WeShopApi.logDebug("AppDebug", (new StringBuilder("onPageStarted:")).append(s).toString());
    }

    /**
     * Any SSL error cancels the load, so a page with a certificate problem never displays.
     */
    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror)
    {
        sslerrorhandler.cancel();
    }

    public final void onPageFinished(WebView webview, String s)
    {
        WeShopApi.logDebug("AppDebug", "onPageFinished");
        super.onPageFinished(webview, s);
        // Images are turned back on and the view is shown only once the page has finished.
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.setVisibility(0);
        // This clears the loading flag for HTML pages, which the content updater leaves set.
        ModulePageView.setLoading(view, false);
        // Flushes cookies set by the page to storage.
        CookieSyncManager.getInstance().sync();
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        boolean flag = true;
        // mailto:, geo: and tel: links go to the system through a VIEW intent and never load here.
        if(!s.startsWith("mailto:") && !s.startsWith("geo:") && !s.startsWith("tel:"))
        {
            UrlActionResult urlactionresult = WeShopApi.handleUrl(ModulePageView.getActivity(view), s);
            // Returning false lets the WebView load the URL itself. Every other path returns true,
            // so the WebView stays on the current page.
            if(urlactionresult.loadInWebView)
            {
                super.shouldOverrideUrlLoading(webview, s);
                flag = false;
            } else
            if(urlactionresult.actionType == UrlActionType.ACTIONGROUP)
            {
                // target must be an integer or parseInt throws. For example, "3" dispatches
                // "actionitems:3".
                int i = Integer.parseInt(urlactionresult.actionId);
                WeShopApi.handleUrl(ModulePageView.getActivity(view), (new StringBuilder("actionitems:")).append(i).toString());
            }
        } else
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
            ModulePageView.getActivity(view).startActivity(intent);
        }
        return flag;
    }
}
