/*
 * Shows a failed load in a CListFullView. It passes the status to showStatus and replaces the
 * list's adapter with a single row holding the message text.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListFullView;

import android.widget.SimpleAdapter;
import java.util.ArrayList;
import java.util.HashMap;

final class FullViewPostLoadTask
  implements Runnable
{
  private String text;
  private LoadResult status;
  private FullViewLoadTask parent;

  FullViewPostLoadTask(FullViewLoadTask parent, LoadResult status, String text)
  {
    this.parent = parent;
    this.status = status;
    this.text = text;
  }

  @Override
  public final void run()
  {
    this.parent.view.showStatus(this.status);

    ArrayList rows = new ArrayList();
    HashMap row = new HashMap();
    row.put("text", this.text);
    rows.add(row);
    // One map keyed "text" bound to R.id.text gives a one-item list, so the error message is the
    // list's only row.
    SimpleAdapter adapter = new SimpleAdapter(CListFullView.getHostActivity(this.parent.view), rows, R.layout.simple_text_item, new String[] { "text" }, new int[] { R.id.text });
    CListFullView.getListView(this.parent.view).setAdapter(adapter);
  }
}
