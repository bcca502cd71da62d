package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import cn.zhui.client3295101.BaseActivity;
import java.util.List;

/** An adapter over a list of rows; subclasses keep what they need and build each row in createItemView. */
public abstract class BaseListAdapter extends BaseAdapter
{
  public BaseListAdapter(BaseActivity activity, AdapterHelper helper, List list)
  {
  }

  /** The row for position, reusing convertView when it can. */
  protected abstract View createItemView(int position, View convertView, ViewGroup parent);

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    return createItemView(position, convertView, parent);
  }
}
