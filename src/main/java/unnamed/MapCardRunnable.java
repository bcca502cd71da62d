/*
 * Fills the map card screen from the card the activity holds. It loads the card's image at the
 * activity's image size and sets the title, address, description and phone text. It also makes the
 * content area dial the phone and puts the title in the title bar.
 */
package unnamed;

import cn.zhui.client3295101.MapCardActivity;

public final class MapCardRunnable implements Runnable
{
	final MapCardActivity activity;

	public MapCardRunnable(MapCardActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		// The same width and height are used both to build the image URL and as the load size for
		// the image view.
		activity.imageLoader.loadImage(activity, WeShopApi.getImageUrl(activity, MapCardActivity.getCard(activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getImageView(activity), activity.defaultImage, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCard(activity).description);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		// The phone layout is the mapcard_content view registered in MapCardLayout, so a tap
		// anywhere on it opens the dialer.
		MapCardActivity.getPhoneLayout(activity).setOnClickListener(new DialPhoneClickListener(this));
		activity.setTitleBar(MapCardActivity.getCard(activity).title, null);
	}
}
