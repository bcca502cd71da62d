package unnamed;

import cn.zhui.client3295101.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted by GridLoadTask when a page loads but its status reports failure. It shows that status on
 * the handler's thread.
 */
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
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = new HashMap();
        hashmap.put("text", text);
        arraylist.add(hashmap);
    }

    private GridLoadTask owner;
    private LoadResult result;
    private String text;
}
