/*
 * Shows friends' posts as a paged list and appends later pages on demand. setData must run first:
 * it builds the footer, hands result.items to the adapter and decides whether the footer shows.
 * The footer's click runs loadMore, which fetches the page after result.currentPage on a new
 * thread and posts the merge back to the view's thread. result is shared state: its items list is
 * extended in place and its currentPage advances with each merged page.
 */
package cn.zhui.client3295101.view;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;
import unnamed.WeShopApi;

/** Friend dynamics: the friends' posts, 20 a page, with "load more" at the end while pages remain. */
public final class WeShopFriendDynamicView extends ListView
{
  private BaseActivity activity;
  private FriendDynamicResult result;
  private FriendDynamicAdapter adapter;
  private TextView more;

  /** Builds it in the given context. */
  public WeShopFriendDynamicView(Context context)
  {
    super(context);
  }

  /** Shows the first page, result. */
  public void setData(BaseActivity activity, FriendDynamicResult result)
  {
    this.activity = activity;
    this.result = result;
    this.more = new TextView(activity);
    this.more.setText(R.string.xlistview_footer_hint_normal);
    this.more.setPadding(16, 24, 16, 24);
    this.more.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        loadMore();
      }
    });
    // The footer is added before setAdapter, which ListView required for footers on older platform
    // versions.
    addFooterView(this.more);
    this.adapter = new FriendDynamicAdapter(activity, this, result.items);
    setAdapter(this.adapter);
    // The footer shows only while pages remain: currentPage 2 of pageCount 3 shows it, and 3 of 3
    // hides it.
    this.more.setVisibility(result.currentPage < result.pageCount ? VISIBLE : GONE);
  }

  /** Loads the next page in the background and appends it. */
  private void loadMore()
  {
    this.more.setText(R.string.xlistview_footer_loading);
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          // Asks for the next page with 20 rows; the call blocks, so it runs on this worker
          // thread.
          final FriendDynamicResult next = WeShopApi.loadFriendDynamics(activity, result.currentPage + 1, 20);
          // post hands the merge back to the view's thread, since the adapter and the views may
          // only change there.
          post(new Runnable()
          {
            public void run()
            {
              more.setText(R.string.xlistview_footer_hint_normal);
              // A failed status leaves the items and the page as they were, so the next click asks
              // for the same page again.
              if (!next.status.success)
                return;
              result.items.addAll(next.items);
              result.currentPage = next.currentPage;
              adapter.notifyDataSetChanged();
              more.setVisibility(result.currentPage < result.pageCount ? VISIBLE : GONE);
            }
          });
        }
        catch (Exception e)
        {
          WeShopApi.logError("FriendDynamic", "load more failed", e);
        }
      }
    }).start();
  }
}
