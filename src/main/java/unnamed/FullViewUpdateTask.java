/*
 * Merges a newly loaded list page into a CListFullView and updates its adapter. It hides the
 * loading footer, then either clears the stored entries and images or keeps them for appending. It
 * adds the page's feed entries or, if there are none, its image items. It binds a new adapter on
 * page 1 and refreshes the existing one on later pages. It ends by refreshing the list and
 * clearing the loading flag, which lets the scroll listener start the next load.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.CListFullView;

import java.util.Iterator;

public final class FullViewUpdateTask
  implements Runnable
{
  private CListFullView view;

  public FullViewUpdateTask(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    CListFullView.getFooterView(this.view).setVisibility(View.GONE);
    // When clearOnLoad is false, as the scroll listeners set it before a next-page load, new rows
    // are appended to the stored ones.
    if (CListFullView.isClearOnLoad(this.view))
    {
      CListFullView.getEntryList(this.view).clear();
      CListFullView.getImageList(this.view).clear();
    }
    else
    {
      // Rebinds the adapter only when the stored list ends with an EntryFooter and pageCount is 1.
      // The cast assumes the list currently uses an ActionListAdapter.
      if ((CListFullView.getEntryList(this.view).size() > 0) && ((CListFullView.getEntryList(this.view).get(CListFullView.getEntryList(this.view).size() - 1) instanceof EntryFooter)) && (CListFullView.getPageCount(this.view) == 1))
      {
        ActionListAdapter adapter = (ActionListAdapter)CListFullView.getListView(this.view).getAdapter();
        adapter.items = CListFullView.getEntryList(this.view);
        adapter.notifyDataSetChanged();
      }
      if ((CListFullView.getImageList(this.view).size() > 0) && ((CListFullView.getImageList(this.view).get(CListFullView.getImageList(this.view).size() - 1) instanceof ImageFooter)) && (CListFullView.getPageCount(this.view) == 1))
      {
        ImageListAdapter adapter = (ImageListAdapter)CListFullView.getListView(this.view).getAdapter();
        adapter.items = CListFullView.getImageList(this.view);
        adapter.notifyDataSetChanged();
      }
    }
    Iterator iterator;
    // Feed entries take precedence: image items are used only when the page has no feed entries.
    if (CListFullView.getListPage(this.view).feedEntries.size() > 0)
    {
      iterator = CListFullView.getListPage(this.view).feedEntries.iterator();
      while (iterator.hasNext())
      {
        FeedEntry entry = (FeedEntry)iterator.next();
        CListFullView.getEntryList(this.view).add(entry);
      }
      if (CListFullView.getPage(this.view) > 1)
      {
        // Any exception while casting or updating the current adapter is swallowed, leaving the
        // list as it was.
        try
        {
          ActionListAdapter adapter = (ActionListAdapter)CListFullView.getListView(this.view).getAdapter();
          adapter.items = CListFullView.getEntryList(this.view);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
          CListFullView.getListView(this.view).setAdapter(new ActionListAdapter(this.view, CListFullView.getHostActivity(this.view), CListFullView.getImageLoader(this.view), CListFullView.getEntryList(this.view)));
      }
    }
    else if (CListFullView.getListPage(this.view).imageItems.size() > 0)
    {
        iterator = CListFullView.getListPage(this.view).imageItems.iterator();
        while (iterator.hasNext())
        {
          ImageItem image = (ImageItem)iterator.next();
          CListFullView.getImageList(this.view).add(image);
        }
        if (CListFullView.getPage(this.view) > 1)
        {
          try {
            ImageListAdapter adapter = (ImageListAdapter)CListFullView.getListView(this.view).getAdapter();
            adapter.items = CListFullView.getImageList(this.view);
            adapter.notifyDataSetChanged();
          }
          catch (Exception e) {
          }
              
        }
        else
        {
          CListFullView.getListView(this.view).setAdapter(new ImageListAdapter(this.view, CListFullView.getHostActivity(this.view), CListFullView.getImageLoader(this.view), CListFullView.getImageList(this.view)));
        }
    }
    CListFullView.refreshList(this.view);
    CListFullView.setLoading(this.view, false);
  }
}
