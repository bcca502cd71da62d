package unnamed;

import cn.zhui.client3295101.view.CListView;

/**
 * A next-page load starts only when i + j equals k with j below k, and i differs from the last
 * recorded value.
 */
public final class ListScrollListener
    implements ScrollCallback {

    @Override
    public final void onScroll(int i, int j, int k)
    {
        // Load the next page once the end of the list is reached
        if(j < k && i + j == k && i != CListView.getLastFirstVisible(listView))
        {
            CListView.setLastFirstVisible(listView, i);
            // Also needs a page below the page count and no load in progress, so pages never load
            // twice at once.
            if(CListView.getPage(listView) < CListView.getPageCount(listView))
                if(!CListView.isLoading(listView))
                {
                    CListView.setClearOnLoad(listView, false);
                    CListView.advancePage(listView);
                    CListView.getFooterView(listView).setVisibility(0);
                    (new Thread(CListView.getLoadTask(listView))).start();
                }
        }
    }

    public ListScrollListener(CListView listview)
    {
        super();
        listView = listview;
    }

    private CListView listView;
}
