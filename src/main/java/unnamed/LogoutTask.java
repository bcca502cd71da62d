/*
 * Sends the logout request for the option screen and posts the outcome to the activity's handler.
 * Only the StatusInfo node of the answer is parsed. Its success flag selects
 * LogoutSuccessRunnable, and any other outcome selects LogoutFailRunnable.
 */
package unnamed;

import cn.zhui.client3295101.OptionListActivity;

final class LogoutTask implements Runnable {
	final LogoutConfirmListener host;

	LogoutTask(LogoutConfirmListener listener) {
		host = listener;
	}

	public final void run() {
		try {
			OptionListActivity activity = host.host.adapter.activity;
			StringBuilder builder = new StringBuilder();
			String url = UrlConfig.getBaseUrl(activity, "");
			url = builder.append(url).append(
					"/weshop/login/WsUserLogout." + UrlConfig.pageExtension)
					.append("?").append(UrlConfig.getCommonParams(activity)).toString();
			LoadResult loadResult = new LoadResult(HttpClient.request(activity, url, 0, true,
					false).getNode("StatusInfo"));
			 if (loadResult.success) {
		          host.host.adapter.activity.handler.post(new LogoutSuccessRunnable(LogoutTask.this));
		          return;
		        }
		        host.host.adapter.activity.handler.post(new LogoutFailRunnable(LogoutTask.this));
		} catch (Exception ex) {
			// Any exception, from the network or from parsing, also ends in the failure runnable,
			// so the progress dialog gets closed either way.
			ex.printStackTrace();
			host.host.adapter.activity.handler.post(new LogoutFailRunnable(LogoutTask.this));
		}
	}
}
