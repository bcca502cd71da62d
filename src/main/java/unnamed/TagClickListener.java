/*
 * When a tag is tapped, records its action as the grid's selected action and asks the grid to
 * reload the tab, reaching the grid through the adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.view.CListGridView;

final class TagClickListener
    implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view)
    {
        CListGridView.setSelectedAction(owner.gridView, item);
        CListGridView.reloadTab(owner.gridView);
    }

    TagClickListener(TagListAdapter adapter, ActionItem action)
    {
        super();
        owner = adapter;
        item = action;
    }

    private TagListAdapter owner;
    private ActionItem item;
}
