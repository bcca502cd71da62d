/*
 * Background task that fetches one page of 20 entries for the list view and stores the result on
 * the view. It then reports failure through a toast and postFailure, or success through paging
 * updates and postUpdate.
 */
package unnamed;

import cn.zhui.client3295101.view.MListView;

public final class MListLoadTask implements Runnable {
	final MListView listView;
	
	public MListLoadTask(final MListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void run() {
		try {
			// Asks for the view's current page with a page size of 20. The result is stored on the
			// view before it is inspected.
			MListView.setResult(this.listView,WeShopApi.loadCoupons(MListView.getActivity(listView), MListView.getActionItem(this.listView).actionParam, MListView.getCurrentPage(listView), 20));
			// A failed status posts its message as a toast and undoes the page's start. A successful
			// but empty result changes nothing.
			if (!MListView.getResult(this.listView).status.success) {
				MListView.getHandler(this.listView).post(new ShowToastRunnable(this));
				MListView.postFailure(this.listView);
			} else if (MListView.getResult(this.listView).items.size() > 0) {
				// Without pageInfo, the current page and page count keep their old values.
				if (MListView.getResult(this.listView).pageInfo != null){
					MListView.setCurrentPage(listView,MListView.getResult(this.listView).pageInfo.currentPage);
					MListView.setPageCount(listView,MListView.getResult(this.listView).pageInfo.pageCount);
					// For example, page 3 of 3 sets allLoaded, while page 2 of 3 clears it.
					if (MListView.getCurrentPage(listView) == MListView.getPageCount(listView)){
						MListView.getListView(listView).allLoaded = true;
					} else {
						MListView.getListView(listView).allLoaded = false;
					}
				}
				MListView.postUpdate(this.listView);
			}
		} catch (final Exception e) {
			// An exception from the request gets the same failure path, with the exception's
			// message shown as the toast.
			e.printStackTrace();
			MListView.getHandler(this.listView).post(new ShowErrorToastRunnable(this,e));
			MListView.postFailure(this.listView);
		}
	}
}
