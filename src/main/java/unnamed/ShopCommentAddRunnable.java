/*
 * Applies a successfully posted comment to the shop detail page. It clears and unfocuses the
 * comment box, hides the keyboard and restores the box's normal background. It then inserts the
 * new comment into the short comment list on the page and switches to tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopDetailPageView;

import java.util.ArrayList;

final class ShopCommentAddRunnable implements Runnable
{
	private ShopCommentPostTask owner;
	private EvaluateResult result;
	
	ShopCommentAddRunnable (ShopCommentPostTask owner, EvaluateResult result)
	{
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run ()
	{
		WeShopDetailPageView.getCommentEditText(this.owner.sender.view).setText("");
		
		WeShopDetailPageView.getInputMethodManager(this.owner.sender.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentEditText(this.owner.sender.view).getWindowToken(), 0);
		
		WeShopDetailPageView.getCommentEditText(this.owner.sender.view).setBackgroundResource(R.drawable.ic_msg_textfield);
		
		WeShopDetailPageView.getCommentEditText(this.owner.sender.view).clearFocus();
		
		// A null or empty list is replaced by a new one holding only the new comment, and a new
		// DetailCommentAdapter is built over it and set on the now visible list view.
		if (WeShopDetailPageView.getShopDetail(this.owner.sender.view).commentInfo.list == null || WeShopDetailPageView.getShopDetail(this.owner.sender.view).commentInfo.list.size() <= 0)
		{
			WeShopDetailPageView.getShopDetail(this.owner.sender.view).commentInfo.list = new ArrayList<>();
			
			WeShopDetailPageView.getCommentListView(this.owner.sender.view).setVisibility(View.VISIBLE);
			
			WeShopDetailPageView.getShopDetail(this.owner.sender.view).commentInfo.list.add(this.result.comment);
			
			WeShopDetailPageView.setCommentAdapter(this.owner.sender.view, new DetailCommentAdapter(this.owner.sender.view, WeShopDetailPageView.getShopDetail(this.owner.sender.view).commentInfo.list));
			
			WeShopDetailPageView.getCommentListView(this.owner.sender.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.owner.sender.view));
		}
		else
		{
			// the newest comment goes first; once more than two are shown, the third one is dropped
			if (WeShopDetailPageView.getShopDetail(this.owner.sender.view).commentInfo.list.size() > 0 && WeShopDetailPageView.getShopDetail(this.owner.sender.view).commentInfo.list.size() <= 2)
			{
				WeShopDetailPageView.getShopDetail(this.owner.sender.view).commentInfo.list.add(0, this.result.comment);
				
				WeShopDetailPageView.getCommentAdapter(this.owner.sender.view).notifyDataSetChanged();
			}
			else
			{
				// With three comments A, B, C, C at index 2 is removed and the new one goes first,
				// giving new, A, B; with four comments the old index 2 is dropped and the size
				// stays four.
				WeShopDetailPageView.getShopDetail(this.owner.sender.view).commentInfo.list.remove(2);
				
				WeShopDetailPageView.getShopDetail(this.owner.sender.view).commentInfo.list.add(0, this.result.comment);
				
				WeShopDetailPageView.getCommentAdapter(this.owner.sender.view).notifyDataSetChanged(); 
			}
		}
		
		this.owner.sender.view.setTab(0);
	}
	
	
}
