/*
 * Posted to the grid's handler after a load whose status is not successful. It passes that status
 * and the grid's activity to the grid's showLoadError.
 */
package unnamed;

import cn.zhui.client3295101.view.CListGridView;

final class GridLoadResultRunnable
    implements Runnable
{

    GridLoadResultRunnable(GridLoadTask owner, LoadResult status, String message)
    {
        super();
        this.owner = owner;
        result = status;
        text = message;
    }

    @Override
    public final void run()
    {
        owner.view.showLoadError(CListGridView.getActivity(owner.view), result);
    }

    private GridLoadTask owner;
    private LoadResult result;
    private String text;
}
