/*
 * Loads a detail page for the view's action item, stores it on the view, then either shows it or
 * posts the failure to the view's handler; exceptions are posted separately. A loading flag on the
 * view keeps a second run from starting while one is marked in progress.
 */
package unnamed;

import cn.zhui.client3295101.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable
{
    final WeiboDetailPageView detailView;

    public HtmlLoadRunnable(WeiboDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    @Override
    public final void run()
    {
        if (!WeiboDetailPageView.isLoading(this.detailView))
        {
            WeiboDetailPageView.setLoading(this.detailView, true);
            WeShopApi.logDebug("ZhuiDebug", "StartLoadingHtml");
            try
            {
                // The request takes the zid, action id and action parameter from the view's action
                // item and also passes the item itself; the result must be stored here before the
                // checks below read it back through getPage.
                WeiboDetailPageView.setPage(this.detailView, 
                		WeShopApi.loadDetailPage(WeiboDetailPageView.getActivity(this.detailView), 
                		WeiboDetailPageView.getActionItem(this.detailView).zid,
                        WeiboDetailPageView.getActionItem(this.detailView).actionId, "",
                        WeiboDetailPageView.getActionItem(this.detailView).actionParam,
                        1, 0, "", "", 200,
                        WeiboDetailPageView.getActionItem(this.detailView), true));
                WeShopApi.logDebug("ZhuiDebug", "EndLoadingHtml");
                // With no content, the failure is posted to the view's handler, which also clears
                // the loading flag and the progress dialog.
                if (!WeiboDetailPageView.getPage(this.detailView).result.success)
                {
                    WeiboDetailPageView.getHandler(this.detailView).post(
                            new PostResultRunnable(this, WeiboDetailPageView.getPage(this.detailView).result));
                }
                else
                {
                    // On success the page is shown with its title, and only after that are the
                    // loading flag and the progress dialog cleared.
                    WeiboDetailPageView.showPage(this.detailView, 
                    		WeiboDetailPageView.getActivity(this.detailView), 
                            WeiboDetailPageView.getPage(this.detailView).title);
                    WeiboDetailPageView.setLoading(this.detailView, false);
                    WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
                }
            }
            catch (Exception ex)
            {
                // An exception clears the flag and the dialog here before the error is posted to
                // the handler.
                ex.printStackTrace();
                WeiboDetailPageView.setLoading(this.detailView, false);
                WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
                WeiboDetailPageView.getHandler(this.detailView).post(new HtmlLoadErrorRunnable(this, ex));
            }
        }
    }
}
