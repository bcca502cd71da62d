package cn.zhui.client3295101.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.HistoryListLoader;
import unnamed.MessageHistoryResult;

/** The user's message history: one row per message, loaded when shown. */
public final class WeShopMessageHistroyListView extends ListView
{
  private final HistoryListLoader loader = new HistoryListLoader(this);

  /** Builds it in the given context. */
  public WeShopMessageHistroyListView(Context context)
  {
    super(context);
  }

  /** Starts loading the history. */
  public void load()
  {
    this.loader.loadHistory();
  }

  /** Shows result's messages. */
  public void showHistory(MessageHistoryResult result)
  {
    setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, result.lines));
  }
}
