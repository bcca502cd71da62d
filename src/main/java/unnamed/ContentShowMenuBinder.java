/*
 * Gives a Menu to the content view and reloads it, passing true only when OrgURL is not the empty
 * string.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3295101.view.ContentShowView;

public class ContentShowMenuBinder
{
	public final ContentShowView contentView;

	public ContentShowMenuBinder(ContentShowView view)
	{
		contentView = view;
	}

	public void applyMenu(Menu menu)
	{
		contentView.mMenu = menu;
		contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}
}
