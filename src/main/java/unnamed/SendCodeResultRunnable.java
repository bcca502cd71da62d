/*
 * Shows a failed code request's message, either the server's text or a network error, through the
 * login view's showMessage on the handler's thread.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
	SendCodeResultRunnable(SendCodeRunnable sender, LoadResult result) {
		this.sender = sender;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopLoginView.showMessage(sender.listener.view, WeShopLoginView.getActivity(sender.listener.view), result.message);
	}
	
	private SendCodeRunnable sender;
	private LoadResult result;
}
