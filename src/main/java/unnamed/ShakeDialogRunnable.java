/*
 * Shows a dialog with the shake_nothing message on the shake view's activity. Its only button is
 * back, handled by ShakeDialogCancelListener.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CShakeView;

public final class ShakeDialogRunnable
    implements Runnable
{

    public ShakeDialogRunnable(CShakeView shakeView)
    {
        view = shakeView;
    }

    @Override
    public final void run()
    {
        try
        {
            (new android.app.AlertDialog.Builder(CShakeView.getActivity(view)))
            .setIcon(R.drawable.weshop_icon)
            .setTitle(R.string.dialog)
            .setMessage(R.string.shake_nothing)
            .setNegativeButton(R.string.back, new ShakeDialogCancelListener(this))
            .show();
        }
        catch(Exception exception)
        {
            // If the dialog cannot be built or shown, the stack trace is printed and nothing else
            // happens.
            exception.printStackTrace();
        }
    }

    private CShakeView view;
}
