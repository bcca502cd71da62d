/*
 * Dispatches MyApplication.agreementUrl as an action when clicked, or shows a short no_help toast
 * when it is unset. The URL is read at click time, so a value set after construction still
 * applies.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3295101.MyApplication;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopLoginView;

public final class AgreementLinkClickListener implements View.OnClickListener {
	public AgreementLinkClickListener(WeShopLoginView view) {
			this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Both null and "" count as unset; any other string goes unchecked as the sourceId of an
		// ActionItem with actionId 20 and type 10.
		if ((MyApplication.agreementUrl != null) && !MyApplication.agreementUrl.equals("")) {
			ActionItem action = new ActionItem();
			action.actionId = 20;
			action.type = 10;
			action.sourceId = MyApplication.agreementUrl;
			ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.view), action, null);
		} else {
			Toast.makeText(WeShopLoginView.getActivity(this.view), 
					WeShopLoginView.getActivity(this.view).getResources().getString(R.string.no_help),
					Toast.LENGTH_SHORT).show();
		}
	}
	private WeShopLoginView view;
}
