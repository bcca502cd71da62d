/*
 * Switches the detail page's list to the comments tab after CommentTabClickListener has shown the
 * progress dialog, running on the page view's handler. It recolours both tabs and builds the
 * comment adapter from the binder's detail on first use, reattaching it afterwards. It then
 * recomputes the list height, hides the dialog and records tab 2 as current.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeiboDetailPageView;

final class CommentTabUpdater implements Runnable { 
    private CommentTabClickListener tabClick;
    
    CommentTabUpdater(CommentTabClickListener tabClick) {
        this.tabClick = tabClick;
    }

    @Override
    public final void run() {
        WeiboDetailPageView.getCommentTab(this.tabClick.binder.pageView).setTextColor(this.tabClick.binder.pageView.getResources().getColor(R.color.third_button_color));
        WeiboDetailPageView.getPromoteTab(this.tabClick.binder.pageView).setTextColor(this.tabClick.binder.pageView.getResources().getColor(R.color.second_button_color));

        // The adapter is built once and then cached, so a later switch keeps its rows, including
        // any trailing header.
        if (WeiboDetailPageView.getCommentAdapter(this.tabClick.binder.pageView) == null) {
            // With no comments or an empty list no adapter is set, so the list keeps its previous
            // adapter, yet the tab is still marked current below.
            if (this.tabClick.binder.detail.comments != null && this.tabClick.binder.detail.comments.items.size() > 0) {
                WeiboDetailPageView.setCommentAdapter(this.tabClick.binder.pageView, new DetailItemAdapter(this.tabClick.binder.pageView, this.tabClick.binder.activity, this.tabClick.binder.detail.comments.items));

                if (this.tabClick.binder.detail.comments.nextPage != null) {
                    // This trailing header row is shown by DetailItemAdapter as a tappable title
                    // that starts the load-more task.
                    WeiboDetailPageView.getCommentAdapter(this.tabClick.binder.pageView).items.add(new HeaderItem(WeiboDetailPageView.getActivity(this.tabClick.binder.pageView).getString(R.string.comment_loading_fail)));
                    // The next page goes into the field both tabs start from; once a tab loaded
                    // more, the view keeps that tab's own next page.
                    WeiboDetailPageView.setNextPage(this.tabClick.binder.pageView, this.tabClick.binder.detail.comments.nextPage);
                }
                WeiboDetailPageView.getListView(this.tabClick.binder.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(this.tabClick.binder.pageView));
            }
        } else {
            WeiboDetailPageView.getListView(this.tabClick.binder.pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(this.tabClick.binder.pageView));
        }
        // The height is recomputed only after setAdapter, so it fits the rows now shown.
        this.tabClick.binder.pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.tabClick.binder.pageView));
        WeiboDetailPageView.getProgressDialog(this.tabClick.binder.pageView).dismiss();
        // This is set last; until then, another tap on this tab still passes the listener's check.
        WeiboDetailPageView.setCurrentTab(this.tabClick.binder.pageView, (byte) 2);
    }
}
