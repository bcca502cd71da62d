/*
 * Dialog button handler that only dismisses the dialog; the view passed to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public DialogDismissListener2(WeShopUserInfoView view) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
