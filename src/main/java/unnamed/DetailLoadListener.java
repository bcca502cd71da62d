package unnamed;

import cn.zhui.client3295101.view.WeiboDetailPageView;

public final class DetailLoadListener implements LoadListener
{
    private WeiboDetailPageView detailView;

    public DetailLoadListener(WeiboDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    @Override
    public final void retry()
    {
        // A refresh reloads the page through the view's own activity.
        WeiboDetailPageView.loadPage(this.detailView, 
                WeiboDetailPageView.getActivity(this.detailView));
    }
}
