/*
 * Supplies full-width image rows for a list of image URLs on the detail page. Each row's ImageView
 * is sized once, when it is first inflated. Later binds only load a new URL into it, with the
 * requested and displayed sizes matching that row size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopDetailPageView;

import java.util.List;

public final class ImageGalleryAdapter extends BaseAdapter {
	public ImageGalleryAdapter(WeShopDetailPageView detailView, List imageUrls) {
		super();
		this.detailView = detailView;
		this.imageUrls = imageUrls;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(detailView));
	}

	@Override
	public final int getCount() {
		return imageUrls.size();
	}

	@Override
	public final Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_image, null);
			imageView = (ImageView) convertView.findViewById(R.id.image);
			// full screen width, height at a 1000:739 ratio
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(detailView).screenWidth;
			// This is integer arithmetic. A 1080-pixel screen gives 1080 * 739 / 1000 = 798120 /
			// 1000 = 798 pixels of height.
			imageView.getLayoutParams().height = imageView.getLayoutParams().width * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The tag holds the ImageView itself rather than a holder, because it is the only view
			// bound per row.
			convertView.setTag(imageView);
		} else {
			imageView = (ImageView) convertView.getTag();
		}
		// Every imageUrls entry must be a String, or the cast below throws.
		WeShopDetailPageView.getActivity(detailView).imageLoader.display(
				WeShopDetailPageView.getActivity(detailView),
				WeShopApi.getImageUrl(
						WeShopDetailPageView.getActivity(detailView),
						(String) imageUrls.get(position),
						WeShopDetailPageView.getActivity(detailView).screenWidth,
						WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000),
				imageView,
				WeShopDetailPageView.getActivity(detailView).defaultImage,
				WeShopDetailPageView.getActivity(detailView).screenWidth,
				WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000,
				null,
				0);
		return convertView;
	}
	
	private WeShopDetailPageView detailView;
	private List imageUrls;
	private LayoutInflater inflater;
}
