/*
 * A dialog click listener that does nothing; its view argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.WeShopLoginView;

public final class NoopDialogClickListener implements DialogInterface.OnClickListener {
	public NoopDialogClickListener(WeShopLoginView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		/* noop */
	}
}
