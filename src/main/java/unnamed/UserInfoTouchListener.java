/*
 * Handles touches for a pull-to-refresh gesture on the user-info view, using the pull tracker's
 * offset, which this code treats as a pull when it is negative. On release past -100 it refreshes,
 * otherwise it hides the hint. While moving it shifts the header's top margin by half the offset
 * and shows the hint past -100. On release or an outside touch it animates the header back. It
 * returns false, so the touched view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class UserInfoTouchListener implements View.OnTouchListener {
    private WeShopUserInfoView view;

    public UserInfoTouchListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The comparison is strict, so an offset of exactly -100 does not refresh.
            if (WeShopUserInfoView.getPullTracker(this.view).offset < -100)
                WeShopUserInfoView.refresh(this.view);
            else
                WeShopUserInfoView.getRefreshHint(this.view).setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(this.view).getLayoutParams();
        if ((WeShopUserInfoView.getPullTracker(this.view).offset < 0) && (event.getAction() == MotionEvent.ACTION_MOVE)) {
            if (WeShopUserInfoView.getPullTracker(this.view).offset < -100)
                WeShopUserInfoView.getRefreshHint(this.view).setVisibility(View.VISIBLE);
            
            // For example, if dipToPx gives 300 and offset is -60, the top margin is -(300 + -30) =
            // -270.
            params.setMargins(0, -(ContextUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 150.0F) + WeShopUserInfoView.getPullTracker(this.view).offset / 2), 0, 0);
            WeShopUserInfoView.getHeaderView(this.view).setLayoutParams(params);
        } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_OUTSIDE)) {
            // move is 150 dp minus the size of the current margin. For example, with 150 dp as 300
            // px and a margin of -270, move is 30.
            int move = ContextUtil.dipToPx(WeShopUserInfoView.getActivity(this.view), 150.0F) - Math.abs(((LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderView(this.view).getLayoutParams()).topMargin);
            new ProgressAnimationTask(view).execute(new Integer[] { Integer.valueOf(move), Integer.valueOf(-10) });
        }
        return false;
    }
}
