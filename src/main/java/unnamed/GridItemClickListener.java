package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.CListGridView;

final class GridItemClickListener
    implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view)
    {
        // Paging restarts at 1 and clearPending is set so the tapped item's children replace the
        // grid. actionParam selects which children load.
        CListGridView.setPage(owner.gridView, 1);
        CListGridView.getRequestParams(owner.gridView).actionParam = item.param;
        CListGridView.setClearPending(owner.gridView, true);
        CListGridView.getProgressDialog(owner.gridView).show();
        (new Thread(CListGridView.getLoadTask(owner.gridView))).start();
    }

    GridItemClickListener(GridItemAdapter adapter, ImageItem image)
    {
        super();
        owner = adapter;
        item = image;
    }

    private GridItemAdapter owner;
    private ImageItem item;
}
