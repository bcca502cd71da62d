package unnamed;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class OrderCountFetchTask implements Runnable {
	final WeShopUserInfoView userInfoView;
	public OrderCountFetchTask(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	/**
	 * Must run off the UI thread because it makes a blocking request. The URL is the base URL,
	 * then "/weshop/order/wsordernumber." plus the page extension, then "?" and the common params.
	 */
	public final void run() {
		try {
			BaseActivity activity = WeShopUserInfoView.getActivity(userInfoView);
			
    		String url = UrlConfig.getBaseUrl(activity, "");
    		url += "/weshop/order/wsordernumber." + UrlConfig.pageExtension;
    		url = url + "?" + UrlConfig.getCommonParams(activity);
    		OrderCountResult result = new OrderCountResult(HttpClient.request(activity, url, 0, true, false));
    		if (result.status.success){
    			// Counts reach the views only on the UI handler.
    			WeShopUserInfoView.getUiHandler(userInfoView).post(new OrderCountApplyTask(this, result));
			} else {
				WeShopUserInfoView.showMessage(userInfoView, WeShopUserInfoView.getActivity(userInfoView), result.status.message);
			}
			
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
