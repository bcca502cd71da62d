/*
 * Shows the orders for one status filter and pages through them. setData creates the hint, the row
 * container and the more button, then renders the first page through showOrderList. The more
 * button starts loadMore, which fetches page + 1 on a worker thread with the stored filter and
 * returns to the activity's handler. There an OrderPageAppender takes the page on success, or an
 * error is shown. showOrderList uses the activity, rows and the more button, so setData must run
 * before it or loadMore.
 */
package cn.zhui.client3295101.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.OrderListResult;
import unnamed.WeShopApi;
import unnamed.OrderPageAppender;

/**
 * My orders under one status filter: the filter's hint, a row per order with its actions, and a
 * "more" button that appends the next page.
 */
public final class WeShopMyOrderView extends LinearLayout
{
  private BaseActivity activity;
  /**
   * The query string, passed unchanged to every page request.
   */
  private String filter;
  /**
   * The last page number shown; loadMore asks for the one after it.
   */
  private int page;
  private LinearLayout rows;
  private Button more;

  public WeShopMyOrderView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
  }

  /** Shows the first page; filter is the query that loaded it (e.g. "FilterType=3"). */
  public void setData(BaseActivity activity, OrderListResult orders, String hint, String filter)
  {
    this.activity = activity;
    this.filter = filter;
    TextView hintView = new TextView(activity);
    hintView.setId(R.id.order_hint);
    hintView.setText(hint == null ? "" : hint);
    addView(hintView);
    this.rows = new LinearLayout(activity);
    this.rows.setOrientation(VERTICAL);
    addView(this.rows);
    this.more = new Button(activity);
    this.more.setId(R.id.order_more);
    this.more.setText(R.string.load_more);
    this.more.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        loadMore();
      }
    });
    addView(this.more);
    // The first page goes through the same method as later pages, so page and the more button's
    // visibility are set here too.
    showOrderList(orders);
    // Only an empty first page gets the placeholder row; later empty pages add nothing.
    if (orders.orders.isEmpty())
    {
      TextView empty = new TextView(activity);
      empty.setText(R.string.order_empty);
      this.rows.addView(empty);
    }
  }

  /** Appends a page of orders. */
  public void showOrderList(OrderListResult orders)
  {
    this.page = orders.currentPage;
    for (OrderListResult.Order order : orders.orders)
    {
      LinearLayout row = new LinearLayout(this.activity);
      row.setOrientation(VERTICAL);
      TextView text = new TextView(this.activity);
      text.setText(order.orderNo + "  " + order.statusText + "\n" + order.title + "  " + order.total.getText());
      row.addView(text);
      LinearLayout buttons = new LinearLayout(this.activity);
      for (final ActionItem action : order.actions)
      {
        Button button = new Button(this.activity);
        button.setText(action.title);
        button.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View view)
          {
            // action is final, so each button's listener keeps its own row's action.
            ActionDispatcher.dispatch(WeShopMyOrderView.this.activity, action, null);
          }
        });
        buttons.addView(button);
      }
      row.addView(buttons);
      this.rows.addView(row);
    }
    // For example, currentPage 1 of pageCount 4 keeps the button, and 4 of 4 hides it.
    this.more.setVisibility(orders.currentPage < orders.pageCount ? VISIBLE : GONE);
  }

  private void loadMore()
  {
    // The button stays disabled until the result is posted back, so repeated taps don't request
    // the same page twice.
    this.more.setEnabled(false);
    final OrderPageAppender appender = new OrderPageAppender(this);
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          // The page size is 20; the request blocks, so it runs on this worker thread.
          final OrderListResult next = WeShopApi.loadOrderList(WeShopMyOrderView.this.activity, WeShopMyOrderView.this.filter, 20, WeShopMyOrderView.this.page + 1);
          WeShopMyOrderView.this.activity.handler.post(new Runnable()
          {
            public void run()
            {
              WeShopMyOrderView.this.more.setEnabled(true);
              if (next.status.success)
                appender.showOrder(next);
              else
                ActionDispatcher.showError(WeShopMyOrderView.this.activity, next.status.message, next.status);
            }
          });
        }
        catch (Exception e)
        {
          WeShopApi.logError("WeShopMyOrderView", "more orders", e);
        }
      }
    }).start();
  }
}
