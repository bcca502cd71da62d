package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

/**
 * The buy button of the detail page. While the buy panel is collapsed it reveals and scrolls the detail
 * container; otherwise it dispatches an action built from the product URL.
 */
public final class WeShopDetailBuyListener implements View.OnClickListener {
	public WeShopDetailBuyListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopDetailPageView.isCollapsed(this.view)) {
			WeShopDetailPageView.getDetailContainer(this.view)
					.setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// setRotation exists only from API 11, so older devices keep the arrow unrotated.
				WeShopDetailPageView.getArrowIcon(this.view).setRotation(180);
			}
			// The task gets the container height, made non-negative, and 15.
			new ScrollAnimTask(this.view).execute(new Integer[] {
					Math.abs(WeShopDetailPageView.getDetailContainer(this.view)
							.getHeight()), 15 });
		} else {
			// Without a network the click does nothing.
			if (!ContextUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view))) {
				return;
			}
			String url = WeShopDetailPageView.getProductInfo(this.view).actionUrl;
			// SKU and count are appended with "&", so actionUrl is expected to already carry a
			// query string.
			url += "&SkuID=" + WeShopDetailPageView.getSkuId(this.view);
			url += "&BuyCount="
					+ WeShopDetailPageView.getCountSelector(this.view).getValue();
			ActionItem action = new ActionItem();
			action.type = 230;
			action.actionParam = url;
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), action, null);
		}
	}

	private WeShopDetailPageView view;
}
