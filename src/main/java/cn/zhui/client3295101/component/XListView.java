package cn.zhui.client3295101.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ListFooterView;
import unnamed.Loadable;
import unnamed.XListViewClickListener;

/**
 * A ListView that loads more at its end: once enabled, a footer (ListFooterView) offers "load
 * more"; a tap on it or scrolling to the last row starts the load (footer shows progress) and tells
 * the listener; the owner calls stopLoadMore when the page has arrived.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener
{
  /** Footer states of ListFooterView. */
  public static final int STATE_GONE = 0, STATE_READY = 1, STATE_LOADING = 2, STATE_NORMAL = 3;
  /** Set once the last page has loaded, so no more pages are asked for. */
  public boolean isLastPage;
  private final ListFooterView footer;
  private Loadable loadMoreListener;
  private boolean loadEnabled;
  private boolean loading;
  /** Set by a loader when the last page has arrived. */
  public boolean allLoaded;
  /** The position after the last row shown at the last scroll. */
  private int shownEnd;

  public XListView(Context context)
  {
    this(context, null);
  }

  public XListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.footer = new ListFooterView(this, context);
    this.footer.setOnClickListener(new XListViewClickListener(this));
    this.footer.setState(STATE_GONE);
    setOnScrollListener(this);
  }

  /** Who loads the next page (onLoad); the owner calls stopLoadMore when done. */
  public void setLoadMoreListener(Loadable listener)
  {
    this.loadMoreListener = listener;
  }

  /** Whether there is more to load: shows the footer's "load more" or hides it. */
  public void setPullLoadEnable(boolean enable)
  {
    this.loadEnabled = enable;
    if (enable && getFooterViewsCount() == 0)
      addFooterView(this.footer);
    this.footer.setState(enable ? STATE_NORMAL : STATE_GONE);
  }

  public boolean isLoading()
  {
    return this.loading;
  }

  /** Starts loading the next page, unless one is loading or there is no more. */
  public void startLoadMore()
  {
    if (this.loading || !this.loadEnabled)
      return;
    this.loading = true;
    this.footer.setState(STATE_READY);
    this.footer.setState(STATE_LOADING);
    if (this.loadMoreListener != null)
      this.loadMoreListener.onLoad();
  }

  /** Ends a load; more tells whether a further page exists. */
  public void stopLoadMore(boolean more)
  {
    this.loading = false;
    setPullLoadEnable(more);
  }

  /** The footer, for its bottom margin while pulled. */
  public ListFooterView getFooter()
  {
    return this.footer;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }

  /**
   * Rows shown that reach the end start a load; a layout pass that leaves the same rows shown (as
   * the footer's change after a failed page does) starts none.
   */
  @Override
  public void onScroll(AbsListView view, int first, int visible, int total)
  {
    if (total > getFooterViewsCount() && first + visible >= total && first + visible != this.shownEnd)
      startLoadMore();
    this.shownEnd = first + visible;
  }
}
