/*
 * Loads message history for a history list view, starting a new background thread with a
 * HistoryLoadRunnable each time loadHistory is called.
 */
package unnamed;

import cn.zhui.client3295101.view.WeShopMessageHistroyListView;

public class HistoryListLoader {
	public final WeShopMessageHistroyListView historyListView;
	public HistoryListLoader(WeShopMessageHistroyListView historyListView){
		this.historyListView = historyListView;
	}
	public void loadHistory(){
		new Thread(new HistoryLoadRunnable(this)).start();			
	}
	
	
}
