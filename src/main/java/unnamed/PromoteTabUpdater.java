/*
 * Switches the detail page's list to the promote tab after PromoteTabClickListener has shown the
 * progress dialog, running on the page view's handler. The promote adapter is built from the
 * binder's detail on first use and reattached afterwards. The list height is then recomputed, the
 * dialog hidden and tab 1 recorded as current.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeiboDetailPageView;

final class PromoteTabUpdater implements Runnable {
    private PromoteTabClickListener tabClick;
    
    PromoteTabUpdater(PromoteTabClickListener tabClick) {
        this.tabClick = tabClick;
    }

    @Override
    public final void run() {
        // Mirrors CommentTabUpdater: the promote tab gets third_button_color and the comment tab
        // second_button_color.
        WeiboDetailPageView.getPromoteTab(this.tabClick.binder.pageView).setTextColor(this.tabClick.binder.pageView.getResources().getColor(R.color.third_button_color));
        WeiboDetailPageView.getCommentTab(this.tabClick.binder.pageView).setTextColor(this.tabClick.binder.pageView.getResources().getColor(R.color.second_button_color));
        // A cached adapter keeps whatever rows and trailing header it already holds.
        if (WeiboDetailPageView.getPromoteAdapter(this.tabClick.binder.pageView) == null) {
            // With no promotes or an empty list no adapter is set, though the tab is still marked
            // current below.
            if (this.tabClick.binder.detail.promotes != null && this.tabClick.binder.detail.promotes.items.size() > 0) {
                WeiboDetailPageView.setPromoteAdapter(this.tabClick.binder.pageView, new DetailItemAdapter(this.tabClick.binder.pageView, this.tabClick.binder.activity, this.tabClick.binder.detail.promotes.items));

                if (this.tabClick.binder.detail.promotes.nextPage != null) {
                    WeiboDetailPageView.getPromoteAdapter(this.tabClick.binder.pageView).items.add(new HeaderItem(WeiboDetailPageView.getActivity(this.tabClick.binder.pageView).getString(R.string.comment_loading_fail)));
                    // The next page is set only when the adapter is first built; a later switch
                    // back reuses the adapter and leaves the view's next page as it was.
                    WeiboDetailPageView.setNextPage(this.tabClick.binder.pageView, this.tabClick.binder.detail.promotes.nextPage);
                }
                WeiboDetailPageView.getListView(this.tabClick.binder.pageView).setAdapter(WeiboDetailPageView.getPromoteAdapter(this.tabClick.binder.pageView));
            }
        } else {
            WeiboDetailPageView.getListView(this.tabClick.binder.pageView).setAdapter(WeiboDetailPageView.getPromoteAdapter(this.tabClick.binder.pageView));
        }
        this.tabClick.binder.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.tabClick.binder.pageView));
        WeiboDetailPageView.getProgressDialog(this.tabClick.binder.pageView).dismiss();
        // This is set last; until then, another tap on this tab still passes the listener's check.
        WeiboDetailPageView.setCurrentTab(this.tabClick.binder.pageView, (byte) 1);
    }
}
