package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.CListView;

/**
 * A next-page load starts only when first + visible equals total with visible below total, and
 * first differs from the last recorded value.
 */
public final class ListScrollListener
    implements ScrollCallback {

    @Override
    public final void onScroll(int first, int visible, int total)
    {
        // Load the next page once the end of the list is reached
        if(visible < total && first + visible == total && first != CListView.getLastFirstVisible(listView))
        {
            CListView.setLastFirstVisible(listView, first);
            // Also needs a page below the page count and no load in progress, so pages never load
            // twice at once.
            if(CListView.getPage(listView) < CListView.getPageCount(listView))
                if(!CListView.isLoading(listView))
                {
                    CListView.setClearOnLoad(listView, false);
                    CListView.advancePage(listView);
                    CListView.getFooterView(listView).setVisibility(View.VISIBLE);
                    (new Thread(CListView.getLoadTask(listView))).start();
                }
        }
    }

    public ListScrollListener(CListView view)
    {
        super();
        listView = view;
    }

    private CListView listView;
}
