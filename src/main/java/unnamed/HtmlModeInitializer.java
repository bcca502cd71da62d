/*
 * Sets up the HTML mode screen in one pass. It resets the title and URL from the config, registers
 * the activity's toolbar views, wires or hides the floating toolbar, configures the WebView and
 * then loads the start URL. Each listener receives this initializer, so it can reach the activity
 * through holder. The WebView gets its clients, JavaScript bridge and download listener before
 * loadUrl, so the first page already runs with them.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3295101.HtmlModeActivity;
import cn.zhui.client3295101.JavascriptInterface;
import cn.zhui.client3295101.R;

final class HtmlModeInitializer implements Runnable
{
	final HtmlModeContext holder;

	HtmlModeInitializer(HtmlModeContext context)
	{
		holder = context;
	}

	public final void run()
	{
		holder.activity.title = "";
		holder.activity.url = holder.activity.config.startUrl;
		// findViewById returns null for ids that are not in the activity's content view, so the
		// layout must already be set when this runs.
		HtmlModeActivity.setContentLayout(holder.activity, (LinearLayout)holder.activity.findViewById(R.id.html_mode_root));
		HtmlModeActivity.setBarLeft(holder.activity, (ImageView)holder.activity.findViewById(R.id.barLeft));
		HtmlModeActivity.setBarRight(holder.activity, (ImageView)holder.activity.findViewById(R.id.barRight));
		HtmlModeActivity.setFullscreenButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.fullscreen));
		HtmlModeActivity.setMenuButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.menu));
		HtmlModeActivity.setReloadButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.reload));
		HtmlModeActivity.setBookmarkButton(holder.activity, (ImageView)holder.activity.findViewById(R.id.bookmark));
		HtmlModeActivity.getHiddenButton(holder.activity).setVisibility(View.GONE);

		// With the toolbar disabled, the float button, handle and frame are hidden and get no
		// listeners.
		if (holder.activity.config.toolbarEnabled)
		{
			HtmlModeActivity.getExitButton(holder.activity).setOnClickListener(new HtmlExitClickListener(this));
			HtmlModeActivity.getToolButton(holder.activity).setOnClickListener(new HtmlToolClickListener(this));
			HtmlModeActivity.getActionButton(holder.activity).setOnClickListener(new HtmlActionClickListener(this));
			HtmlModeActivity.getFloatButton(holder.activity).setOnClickListener(new HtmlFloatClickListener(this));
			// The float button gets a touch listener for dragging as well as its click listener.
			HtmlModeActivity.getFloatButton(holder.activity).setOnTouchListener(new HtmlDragTouchListener(this));
			HtmlModeActivity.getToolbarHandle(holder.activity).setOnTouchListener(new HtmlToolbarTouchListener(this));
		}
		else
		{
			HtmlModeActivity.getFloatButton(holder.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbarHandle(holder.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbarFrame(holder.activity).setVisibility(View.GONE);
		}

		holder.activity.webView = (WebView)holder.activity.findViewById(R.id.mWebView);
		holder.activity.webView.getSettings().setJavaScriptEnabled(true);
		// The WebView does not keep form data or passwords, while DOM storage and databases are
		// enabled for page scripts.
		holder.activity.webView.getSettings().setSaveFormData(false);
		holder.activity.webView.getSettings().setSavePassword(false);
		holder.activity.webView.getSettings().setSupportZoom(false);
		holder.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		holder.activity.webView.requestFocus(View.FOCUS_DOWN);
		holder.activity.webView.getSettings().setDatabaseEnabled(true);
		holder.activity.webView.getSettings().setDomStorageEnabled(true);
		holder.activity.webView.setWebChromeClient(new HtmlFileChooserChromeClient(this, new WebChromeClient()));
		holder.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		holder.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
		holder.activity.webView.getSettings().setSupportMultipleWindows(false);
		holder.activity.webView.getSettings().setUseWideViewPort(true);
		holder.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		holder.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Page scripts reach JavascriptInterface through the global name zhuievent. It is added
		// before loadUrl because an interface added later only appears after the next page load.
		holder.activity.webView.addJavascriptInterface(new JavascriptInterface(holder.activity), "zhuievent");
		holder.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		// While this stays true the WebView does not fetch network images, and it is set before
		// the first page starts loading.
		holder.activity.webView.getSettings().setBlockNetworkImage(true);
		holder.activity.webView.loadUrl(holder.activity.url);
		// The loaded URL is logged under the AppDebug tag.
		WeShopApi.logDebug("AppDebug", holder.activity.url);
	}
}
