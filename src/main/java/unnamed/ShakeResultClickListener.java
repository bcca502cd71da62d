/*
 * When tapped, dispatches the first action of the shake view's current result, reaching the shake
 * view through the holder.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.CShakeView;

final class ShakeResultClickListener
    implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view)
    {
        // The result must hold at least one action, since get(0) is read without a check.
        ActionDispatcher.dispatch(CShakeView.getActivity(owner.shakeView), (ActionItem)CShakeView.getShakeResult(owner.shakeView).actions.get(0), null);
    }

    ShakeResultClickListener(CShakeHolder holder)
    {
        super();
        owner = holder;
    }

    private CShakeHolder owner;
}
