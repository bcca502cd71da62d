/*
 * On click, sends the item's chosen action to ActionDispatcher along with the layout's host
 * activity. The first isDefault action is chosen, falling back to the first action; a null or
 * empty list ignores the click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.component.ModulePageLayout;

public final class PageOpenListener
	implements android.view.View.OnClickListener
{

	public PageOpenListener(ModulePageLayout layout, PageItem pageItem)
	{
		pageLayout = layout;
		item = pageItem;
	}

	private ModulePageLayout pageLayout;

	private PageItem item;

	@Override
	public final void onClick(View view)
	{
		if(item.actions != null && item.actions.size() > 0)
		{
			ActionItem action = item.actions.get(0);
			int i = 0;
			do
			{
				if(i >= item.actions.size())
				{
					break;
				}
				if(item.actions.get(i).isDefault)
				{
					action = item.actions.get(i);
					break;
				}
				i++;
			} while(true);
			// With more than one action an InnerItem wrapping the item goes along; e.g. [A, B
			// default] dispatches B with it, while [A] alone dispatches A with null.
			if(item.actions.size() > 1)
			{
				InnerItem innerItem = new InnerItem(true, null, item);
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(pageLayout), action, innerItem);
				return;
			}
			if(item.actions.size() == 1 && action != null)
			{
				ActionDispatcher.dispatch(ModulePageLayout.getHostActivity(pageLayout), action, null);
				return;
			}
		}
	}
}
