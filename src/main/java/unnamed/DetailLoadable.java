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
        // When the action fires, the view's current load result goes to its dispatcher.
        WeiboDetailPageView.getDispatcher(this.detailView).applyState(
                WeiboDetailPageView.getLoadResult(this.detailView));
    }
}
