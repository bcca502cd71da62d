/*
 * Merges a loaded page into the grid. It clears the held lists when a clear is pending, shows or
 * updates the tab header, then appends the page's feed entries or, if there are none, its image
 * items, and binds the matching adapter. It always ends by clearing the loading flag, passing the
 * page data to the activity and dismissing the progress dialog.
 */
package unnamed;

import cn.zhui.client3295101.view.CListGridView;

import java.util.Iterator;

public final class GridRefreshTask implements Runnable
{
    public GridRefreshTask(CListGridView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        // GridItemClickListener sets this so a tapped item's children replace the grid's contents
        // instead of being appended.
        if(CListGridView.isClearPending(view))
        {
            CListGridView.getFeedEntries(view).clear();
            CListGridView.getImageItems(view).clear();
        }
        // When both held lists are empty, e.g. right after a pending clear, the header is built
        // from the page's tabs; otherwise the existing header is updated with them.
        if(CListGridView.getFeedEntries(view).size() <= 0 && CListGridView.getImageItems(view).size() <= 0)
            view.showHeader(CListGridView.getPageData(view).tabs);
        else
            CListGridView.updateHeader(view, CListGridView.getPageData(view).tabs);
        // Feed entries take precedence, so a page carrying both kinds appends only its feed
        // entries.
        if(CListGridView.getPageData(view).feedEntries.size() > 0)
        {
            for(Iterator iterator = CListGridView.getPageData(view).feedEntries.iterator(); iterator.hasNext(); CListGridView.getFeedEntries(view).add((FeedEntry)iterator.next()));
            // Later pages reuse the current adapter, the first page gets a new one
            if(CListGridView.getPage(view) > 1)
            {
                try
                {
                    GridImageAdapter adapter = (GridImageAdapter)CListGridView.getGridView(view).getAdapter();
                    // The adapter is pointed at the accumulated list before notifying, so 20 held
                    // entries plus a 20-entry page show 40 cells.
                    adapter.items = CListGridView.getFeedEntries(view);
                    adapter.notifyDataSetChanged();
                }
                catch(Exception exception) { }
            } else
            {
                // Page 1 gets a new adapter, which reads the grid's list in its constructor.
                CListGridView.getGridView(view).setAdapter(new GridImageAdapter(view, CListGridView.getActivity(view)));
            }
        } else
        if(CListGridView.getPageData(view).imageItems.size() > 0)
        {
            for(Iterator iterator = CListGridView.getPageData(view).imageItems.iterator(); iterator.hasNext(); CListGridView.getImageItems(view).add((ImageItem)iterator.next()));
            if(CListGridView.getPage(view) > 1)
            {
                try
                {
                    GridItemAdapter adapter = (GridItemAdapter)CListGridView.getGridView(view).getAdapter();
                    adapter.items = CListGridView.getImageItems(view);
                    adapter.notifyDataSetChanged();
                }
                catch(Exception exception) { }
            } else
            {
                CListGridView.getGridView(view).setAdapter(new GridItemAdapter(view, CListGridView.getActivity(view)));
            }
        }
        // These final steps run even when the page held neither feed entries nor image items.
        CListGridView.setLoading(view, false);
        CListGridView.getActivity(view).applyState(CListGridView.getPageData(view));
        CListGridView.getProgressDialog(view).dismiss();
    }

    private CListGridView view;
}
