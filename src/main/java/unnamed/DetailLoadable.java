package unnamed;

import cn.zhui.client3295101.view.WeiboDetailPageView;

public final class DetailLoadable implements Loadable
{
    private WeiboDetailPageView detailView;

    public DetailLoadable(WeiboDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    @Override
    public final void onLoad()
    {
        // When the action fires, the view's most recent page goes to its activity.
        WeiboDetailPageView.getActivity(this.detailView).applyState(
                WeiboDetailPageView.getPage(this.detailView));
    }
}
