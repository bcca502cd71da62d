/*
 * Dispatches MyApplication.helpUrl as an action when clicked, or toasts no_help when it is unset.
 * The URL is read at click time, not at construction.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopLoginView;

public final class HelpLinkClickListener implements View.OnClickListener {
	public HelpLinkClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Both null and "" count as unset; any other string is dispatched as-is as the sourceId of
		// an ActionItem with actionId 20 and type 10.
		if ((MyApplication.helpUrl != null) && !MyApplication.helpUrl.equals("")) {
			ActionItem action = new ActionItem();
			action.actionId = 20;
			action.type = 10;
			action.sourceId = MyApplication.helpUrl;
			ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.view), action, null);
		} else {
			Toast.makeText(WeShopLoginView.getActivity(this.view), 
					WeShopLoginView.getActivity(this.view).getResources().getString(R.string.no_help),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	private WeShopLoginView view;
}
