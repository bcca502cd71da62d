/*
 * Expands or collapses the detail page's panel on click by starting a ScrollAnimTask, which flips
 * the collapsed flag when it ends. Clicks are ignored while the animating flag is set.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ExpandToggleListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public ExpandToggleListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		if (!WeShopDetailPageView.isAnimating(this.view))
		{
			if (WeShopDetailPageView.isCollapsed(this.view))
			{
				// The container is made visible before the animation so it shows while moving.
				// ScrollAnimTask hides it again after a collapse.
				WeShopDetailPageView.getDetailContainer(this.view).setVisibility(View.VISIBLE);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					WeShopDetailPageView.getArrowIcon(this.view).setRotation(180);
				}

				// Opening moves 15 per step and ends with a bounce. Closing uses -22 per step with
				// no bounce, because ScrollAnimTask adds the bounce only for positive steps.
				new ScrollAnimTask(this.view).execute(Math.abs(WeShopDetailPageView.getDetailContainer(this.view).getHeight()), 15);
			}
			else
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					WeShopDetailPageView.getArrowIcon(this.view).setRotation(360);
				}

				new ScrollAnimTask(this.view).execute(Math.abs(WeShopDetailPageView.getDetailContainer(this.view).getHeight()), -22);
			}
		}
	}
}
