package unnamed;

import cn.zhui.client3295101.view.CListFullView;

import android.widget.SimpleAdapter;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Replaces the list with a single row showing the failure message.
 */
final class FullViewPostLoadTask
  implements Runnable
{
  private String text;
  private LoadResult status;
  private FullViewLoadTask parent;

  FullViewPostLoadTask(FullViewLoadTask localFullViewLoadTask, LoadResult localLoadResult, String paramString)
  {
    this.parent = localFullViewLoadTask;
    this.status = localLoadResult;
    this.text = paramString;
  }

  @Override
  public final void run()
  {
    this.parent.view.showStatus(this.status);

    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);
    // The "text" key must match the from-array entry, or the row stays empty.
    SimpleAdapter localSimpleListAdapter = new SimpleAdapter(CListFullView.getHostActivity(this.parent.view), localArrayList, 2130903103, new String[] { "text" }, new int[] { 2131361860 });
    CListFullView.getListView(this.parent.view).setAdapter(localSimpleListAdapter);
  }
}
