/*
 * On each touch, first calls the activity's onContentTouch. It then lets the sliding layout take
 * touches only when the page has no gallery or the gallery is on its first item.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ShopTouchListener implements TouchListener
{
	private WeShopDetailPageView view;
	
	public ShopTouchListener (WeShopDetailPageView v)
	{
		this.view = v;
	}
	
	@Override
	public final void onTouch(MotionEvent event)
	{
		WeShopDetailPageView.getActivity(this.view).onContentTouch();
        
        // A gallery at position 2 disables sliding, and position 0 enables it again.
        if(WeShopDetailPageView.hasGallery(this.view) && WeShopDetailPageView.getGallery(this.view)
        		.getSelectedItemPosition() != 0)
        {
            WeShopDetailPageView.getActivity(this.view).slidingLayout.setTouchable(false);
        }
        else
        {
            WeShopDetailPageView.getActivity(this.view).slidingLayout.setTouchable(true);
        }
	}
}
