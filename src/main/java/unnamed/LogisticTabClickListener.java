/*
 * Selects one logistic tab. It clears selected on every item, marks this listener's action and
 * redraws the tabs. It then loads that action's logistics on a new thread through
 * LogisticLoadRunnable, which reads view and action from this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.WeShopLogisticView;

import java.util.List;

public final class LogisticTabClickListener implements View.OnClickListener {
	public LogisticTabClickListener(WeShopLogisticView view, List items, ActionItem action) {
		this.view = view;
		this.items = items;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		// items must hold only ActionItem objects, because of this cast.
		for (int i=0; i<items.size(); i++) {
			((ActionItem) items.get(i)).selected = false;
		}
		action.selected = true;
		view.refresh(items, WeShopLogisticView.getSelectedIndex(this.view));
		new Thread(new LogisticLoadRunnable(this)).start();
	}
	
	final WeShopLogisticView view;
	final ActionItem action;
	private List items;
}
