/*
 * WebViewClient for the content view that keeps its back history, title and error display in step
 * with page loads. Errors and page completion are posted to the view's handler as runnables, so
 * that UI work happens on the handler's thread. Each navigation is first passed to
 * WeShopApi.handleUrl, whose result decides whether the WebView loads the URL itself or the app
 * acts on it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3295101.view.ContentShowView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {
	final ContentShowView contentView;
	
	public InnerWebViewClient(ContentShowView contentView) {
		super();
		this.contentView = contentView;
	}

	@Override
	public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
		// Only the description is passed on; errorCode and failingUrl are not used.
		this.contentView.mHandler.post(new ReceivedErrorRunnable(this, description));
	}

	@Override
	@TargetApi(Build.VERSION_CODES.FROYO)
	public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
		// Any SSL error cancels the load, so a page with a certificate problem is not shown.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(final WebView view, final String url, final boolean isReload) {
		// Jump URLs on the app's own server are left out of the history, so those pages never
		// become history entries. Every other URL is pushed.
		if (url.indexOf("Jump.aspx?") >= 0
				&& url.startsWith(UrlConfig.getServerUrl(view.getContext(), ""))) {

		} else {
			this.contentView.historyback.push(new HistoryEntry(url, false,true));
		}
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		// LoadDataTask blocks network images before it loads the HTML; they are unblocked here
		// once the page finishes.
		view.getSettings().setBlockNetworkImage(false);
		this.contentView.OrgTitle = view.getTitle();
		// getTitle can return null, and an empty string keeps OrgTitle non-null for the runnable
		// posted below.
		if (this.contentView.OrgTitle == null) {
			this.contentView.OrgTitle = "";
		}
		this.contentView.mHandler.post(new PageFinishedRunnable(this));
		// Writes the cookies set by the page to persistent storage.
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		boolean handled = true;
		// handleUrl runs for every URL, including the redirect host, before any of the branches
		// below.
		UrlActionResult actionResult = WeShopApi.handleUrl(this.contentView.context, url);
		// The redirect host opens in the app with the package named here, when one is installed;
		// otherwise the WebView loads the URL itself.
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			List<ResolveInfo> apps = this.contentView.context.getPackageManager().queryIntentActivities(
					intent, 0);
			boolean isInstall = false;
			for (ResolveInfo info : apps) {
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					isInstall = true;
					break;
				}
			}
			if (isInstall) {
				for (ResolveInfo info : apps) {
					if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
						intent.setPackage(info.activityInfo.packageName);
						this.contentView.context.startActivity(intent);
						break;
					}
				}
			}
			// Returns true only when the matching installed app was found and started. Returning
			// false lets the WebView load the URL itself.
			return isInstall;
		} else if (actionResult.loadInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			// false tells the WebView to load this URL itself.
			handled = false;
		} else if (actionResult.actionType == UrlActionType.ACTIONGROUP) {
			// An action group is reopened as an actionitems: URL that carries its id. For example,
			// id 12 becomes actionitems:12.
			WeShopApi.handleUrl(this.contentView.context, "actionitems:" + actionResult.actionId);
		}
		// Any other result counts as handled by the app, so the WebView does not load the URL.
		return handled;
	}
}
