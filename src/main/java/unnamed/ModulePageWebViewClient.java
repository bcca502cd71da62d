/*
 * Web view client for module pages. It logs page starts, cancels loads that hit SSL errors, and on
 * finish enables images, shows the web view, clears the page's loading flag and syncs cookies.
 * Links with the mailto, geo or tel schemes go to the system; all others go through
 * WeShopApi.handleUrl, whose answer decides whether the web view loads them.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3295101.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{

    private ModulePageView view;

    public ModulePageWebViewClient(ModulePageView pageView)
    {
        super();
        view = pageView;
    }

    public final void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
        WeShopApi.logDebug("AppDebug", (new StringBuilder("onPageStarted:")).append(url).toString());
    }

    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
    {
        // cancel() stops the load instead of proceeding past the certificate error.
        handler.cancel();
    }

    public final void onPageFinished(WebView webView, String url)
    {
        WeShopApi.logDebug("AppDebug", "onPageFinished");
        super.onPageFinished(webView, url);
        // Image loading is re-enabled once the page has finished, so any network images held back
        // during loading are fetched now.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(view, false);
        // CookieSyncManager.sync writes the in-memory cookies to storage so they persist.
        CookieSyncManager.getInstance().sync();
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        // True tells the WebView the app handled the URL; it becomes false only when handleUrl
        // asks for an in-view load.
        boolean handled = true;
        if(!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:"))
        {
            UrlActionResult action = WeShopApi.handleUrl(ModulePageView.getActivity(view), url);
            if(action.loadInWebView)
            {
                super.shouldOverrideUrlLoading(webView, url);
                handled = false;
            } else
            if(action.actionType == UrlActionType.ACTIONGROUP)
            {
                // For an action group, actionId must be a decimal integer or parseInt throws; for
                // example, id "12" is sent again as "actionitems:12".
                int groupId = Integer.parseInt(action.actionId);
                WeShopApi.handleUrl(ModulePageView.getActivity(view), (new StringBuilder("actionitems:")).append(groupId).toString());
            }
        } else
        {
            // mailto, geo and tel links skip handleUrl and open through a VIEW intent, so the
            // matching system app handles them.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            ModulePageView.getActivity(view).startActivity(intent);
        }
        return handled;
    }
}
