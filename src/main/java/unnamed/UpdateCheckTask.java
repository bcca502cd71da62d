/*
 * Asks the update endpoint about a newer app version for the option screen and posts the outcome
 * to its handler. A success posts UpdateFoundRunnable with a built message and the download URL. A
 * failed status posts UpdateInfoRunnable with the result, and any exception posts
 * UpdateErrorRunnable with that exception.
 */
package unnamed;

import cn.zhui.client3295101.OptionListActivity;
import cn.zhui.client3295101.R;

final class UpdateCheckTask implements Runnable {
	final UpdateClickListener host;

	UpdateCheckTask(UpdateClickListener listener) {
		this.host = listener;
	}

	public final void run() {
		try {
			OptionListActivity activity = this.host.adapter.activity;
			String baseUrl = UrlConfig.getBaseUrl(activity, "");
			String url = baseUrl + "/utility/Update." + UrlConfig.pageExtension
					+ "?" + UrlConfig.getCommonParams(activity);
			final UpdateResult updateResult = new UpdateResult(HttpClient.request(activity,
					url, 0, true, true));

			if (updateResult.status.success) {
				// Example layout: current-version label and app version, newline, new-version
				// label and version, newline, description label and text, each label joined by a
				// full-width colon.
				final String message = host.adapter.activity.getString(R.string.current_version) + "：" + host.adapter.activity.getString(R.string.app_version) + "\n" + host.adapter.activity.getString(R.string.new_version) + "：" + updateResult.version + "\n" + host.adapter.activity.getString(R.string.update_description) + "：" + updateResult.description;
				host.adapter.activity.handler.post(new UpdateFoundRunnable(UpdateCheckTask.this, message, updateResult.downloadUrl));
			} 
			else 
			{
				host.adapter.activity.handler.post(new UpdateInfoRunnable(UpdateCheckTask.this, updateResult));
			}
		}
		catch (Exception ex) 
		{
			host.adapter.activity.handler.post(new UpdateErrorRunnable(UpdateCheckTask.this, ex));
		}
	}

	
}
