/*
 * Binds feed entries to gallery cells in one of two layouts. Entries with extension type 1 get a
 * commodity cell with image, name and prices, and all others get a photo cell with image, title
 * and description. Each layout reuses a recycled view only when its tag holds the matching holder
 * type.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Adapter over the gallery's feed entries. The update task reassigns items and notifies after changing
 * the entries.
 */
public final class GalleryPhotoAdapter extends BaseAdapter {
	private CListGalleryView gallery;
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Package-visible so GalleryUpdateTask can point it at the grown entry list before notifying.
	 */
	ArrayList items;
	
	GalleryPhotoAdapter (CListGalleryView gallery, BaseActivity activity) {
		this.gallery = gallery;
		// items starts as the list returned by getEntries.
		this.items = CListGalleryView.getEntries(gallery);
		this.activity = activity;
		// Looks up the inflater by the system service name string.
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FeedEntry feedEntry = (FeedEntry)items.get(position);
		// Stays false for extension types other than 1, so they fall back to the photo layout.
		boolean isSpecialView = false;
		if ((feedEntry.extension != null) && (feedEntry.extension.type != 0)){
			switch(feedEntry.extension.type) {
			case 1:
				CommodityViewHolder comHolder;
				// Views of the two layouts share the gallery, so the tag type check keeps a photo
				// cell from being reused as a commodity cell.
				if(convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof CommodityViewHolder))
					comHolder = (CommodityViewHolder) convertView.getTag();
				else {
					comHolder = new CommodityViewHolder(this);
					convertView = this.inflater.inflate(R.layout.item_commodity, null);
					comHolder.image = ((ImageView)convertView.findViewById(R.id.backgroundimage));
					comHolder.name = ((TextView)convertView.findViewById(R.id.product_name));
					comHolder.price = ((TextView)convertView.findViewById(R.id.price));
					comHolder.originalPrice = ((TextView)convertView.findViewById(R.id.price2));
					// The name takes three fifths of the screen, for example 432 pixels on a 720
					// pixel screen.
					comHolder.name.getLayoutParams().width = ((this.activity.screenWidth * 3) / 5);
					convertView.setTag(comHolder);
				}
				// An empty image URL hides the image, and a non-empty one restores visibility on
				// recycled cells.
				if(feedEntry.extension.commodity.imageUrl.equals("")) comHolder.image.setVisibility(View.GONE);
				else {
					comHolder.image.setVisibility(View.VISIBLE);
					comHolder.image.getLayoutParams().width = CListGalleryView.getItemWidth(this.gallery);
					// Both sides use the item width, so the commodity image is square.
					comHolder.image.getLayoutParams().height = CListGalleryView.getItemWidth(this.gallery);
					// Passes 0 as the height, so only the width is requested.
					this.activity.imageLoader.loadImage(this.activity,WeShopApi.getImageUrl(this.activity,feedEntry.extension.commodity.imageUrl,CListGalleryView.getItemWidth(this.gallery),0), comHolder.image,this.activity.defaultImage,CListGalleryView.getItemWidth(this.gallery),0,null,0);
				}

				if(feedEntry.extension.commodity.name.equals("")) comHolder.name.setVisibility(View.GONE);
				else {
					comHolder.name.setVisibility(View.VISIBLE);
					comHolder.name.setText(Html.fromHtml(feedEntry.extension.commodity.name));
				}

				if(feedEntry.extension.commodity.price.equals("")) comHolder.price.setVisibility(View.GONE);
				else {
					comHolder.price.setVisibility(View.VISIBLE);
					// money_type "0" prefixes the raw price with the RMB string. "2" formats it
					// and adds a yen suffix. Any other value formats it with the RMB prefix.
					if (this.activity.getString(R.string.money_type).equals("0"))
						comHolder.price.setText(this.activity.getString(R.string.RMB) + feedEntry.extension.commodity.price);
					else if(this.activity.getString(R.string.money_type).equals("2")){
						String price;
						price = ContextUtil.formatPrice(feedEntry.extension.commodity.price);	
						comHolder.price.setText(price+"円");
					}
					else {
						String price = ContextUtil.formatPrice(feedEntry.extension.commodity.price);	
						comHolder.price.setText(this.activity.getString(R.string.RMB) + price);
					}
				}

				// A price of "0" or an empty string hides the original price entirely.
				if(feedEntry.extension.commodity.originalPrice.equals("0") || feedEntry.extension.commodity.originalPrice.equals("")) comHolder.originalPrice.setVisibility(View.GONE);
				else {
					comHolder.originalPrice.setVisibility(View.VISIBLE);
					comHolder.originalPrice.setText(this.activity.getString(R.string.RMB) + feedEntry.extension.commodity.originalPrice);
					// Or-ing the flag keeps the paint's existing flags while adding
					// strike-through.
					comHolder.originalPrice.getPaint().setFlags(comHolder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);	
				}
				isSpecialView = true;
				break;
			}
		}
		if(!isSpecialView) {
			WeShopApi.log("大图轮播列表 view new");
			PhotoViewHolder photoHolder;
			// Same reuse rule as the commodity branch, keyed on PhotoViewHolder.
			if(convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof PhotoViewHolder))
				photoHolder = (PhotoViewHolder) convertView.getTag();
			else {
				photoHolder = new PhotoViewHolder(this);
				convertView = this.inflater.inflate(R.layout.item_photo, null);
				photoHolder.image = ((ImageView)convertView.findViewById(R.id.backgroundimage));
				// The minimum size keeps the cell from collapsing before the image arrives.
				photoHolder.image.setMinimumHeight(CListGalleryView.getItemWidth(this.gallery));
				photoHolder.image.setMinimumWidth(CListGalleryView.getItemWidth(this.gallery));
				photoHolder.title = ((TextView)convertView.findViewById(R.id.product_name));
				photoHolder.description = ((TextView)convertView.findViewById(R.id.description));
				convertView.setTag(photoHolder);
			}
			this.activity.imageLoader.loadImage(this.activity,WeShopApi.getImageUrl(this.activity,feedEntry.imageUrl, CListGalleryView.getItemWidth(this.gallery),CListGalleryView.getItemHeight(this.gallery)),photoHolder.image,this.activity.defaultImage,CListGalleryView.getItemWidth(this.gallery),CListGalleryView.getItemHeight(this.gallery),null,0);
			// Empty title or description fields are hidden instead of shown blank, and visibility
			// is reset on recycled cells.
			if(feedEntry.title.equals("")) photoHolder.title.setVisibility(View.GONE);
			else {
				photoHolder.title.setVisibility(View.VISIBLE);
				photoHolder.title.setText(Html.fromHtml(feedEntry.title));
			}
			if(feedEntry.description.equals("")) photoHolder.description.setVisibility(View.GONE);
			else {
				photoHolder.description.setVisibility(View.VISIBLE);
				photoHolder.description.setText( Html.fromHtml(feedEntry.description));
			}
		}
		return convertView;
	}
}
