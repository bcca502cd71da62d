/*
 * Loads one page of the grid's list, as a Runnable started on a new thread. It marks the grid as
 * loading, fetches the current page with the grid's request parameters and query option, and
 * stores the result on the grid. A successful status triggers the grid's refresh. A failed status
 * or an exception is posted to the grid's handler as a runnable that reports it.
 */
package unnamed;

import cn.zhui.client3295101.view.CListGridView;

public final class GridLoadTask
    implements Runnable
{

    public GridLoadTask(CListGridView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        CListGridView.setLoading(view, true);
        try
        {
            CListGridView.setPageData(view, WeShopApi.loadList(CListGridView.getActivity(view), CListGridView.getRequestParams(view), "", CListGridView.getPage(view), 0, CListGridView.getQueryOption(view)));
            // This is cleared as soon as the fetch returns, whether or not its status is
            // successful.
            CListGridView.setFirstLoad(view, false);
            if(CListGridView.getPageData(view).status.success)
            {
                CListGridView.postRefresh(view);
                return;
            }
            LoadResult status = CListGridView.getPageData(view).status;
            String message = CListGridView.getPageData(view).status.message;
            CListGridView.getHandler(view).post(new GridLoadResultRunnable(this, status, message));
        }
        catch(Exception exception)
        {
            // Only the exception path dismisses the progress dialog and clears loading in this
            // method. After a failed status that is left to showLoadError.
            CListGridView.getProgressDialog(view).dismiss();
            CListGridView.setLoading(view, false);
            CListGridView.getHandler(view).post(new GridErrorDialogRunnable(this, exception));
        }
    }

    final CListGridView view;
}
