/*
 * Binds the shop home list. Each row is a ShopItemPair shown as two product cells, each with an
 * image, title, price and click listener. Cell images are sized from the shop view's content width
 * and loaded through the activity's image loader. A null first entry hides both cells of the row;
 * a null second entry hides only its own cell.
 */
package unnamed;

import cn.zhui.client3295101.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
	private WeShopShopHomeView shopView;
	BaseActivity activity;
	private LayoutInflater inflater;

	/**
	 * Each element must be a ShopItemPair, because getView casts it directly.
	 */
	private ArrayList items = new ArrayList();

	public ShopHomeAdapter(WeShopShopHomeView shopView, BaseActivity activity, ArrayList items) {
		this.shopView = shopView;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}
	/**
	 * Swaps the list reference only; getCount and getView read the new list on their next call,
	 * and no redraw is triggered here.
	 */
	public final void setItems(ArrayList items) {
		this.items = items;
	}
	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ShopHomeViewHolder holder;
		PersonalCenterEntry topItem = ((ShopItemPair)items.get(position)).first;
		PersonalCenterEntry bottomItem = ((ShopItemPair)items.get(position)).second;
		
		// A non-null convertView is assumed to carry the ShopHomeViewHolder tag set below.
		if (convertView == null) {
			holder = new ShopHomeViewHolder(this.shopView);
			convertView = inflater.inflate(R.layout.shop_home_item, null);
			holder.topContainer = (LinearLayout)convertView.findViewById(R.id.shop_item_cell1);
			holder.topImage = (ImageView)convertView.findViewById(R.id.shop_item_image1);
			holder.topTitle = (TextView)convertView.findViewById(R.id.shop_item_title1);
			holder.topPrice = (TextView)convertView.findViewById(R.id.shop_item_price1);
			holder.topBadgeLayout = (RelativeLayout)convertView.findViewById(R.id.image_badge1_layout);
			holder.bottomBadgeLayout = (RelativeLayout)convertView.findViewById(R.id.image_badge2_layout);
			holder.bottomContainer = (LinearLayout)convertView.findViewById(R.id.shop_item_cell2);
			holder.bottomImage = (ImageView)convertView.findViewById(R.id.shop_item_image2);
			holder.bottomTitle = (TextView)convertView.findViewById(R.id.shop_item_title2);
			holder.bottomPrice = (TextView)convertView.findViewById(R.id.shop_item_price2);
			convertView.setTag(holder);
		} else {
			holder = (ShopHomeViewHolder)convertView.getTag();
		}
		// INVISIBLE keeps the cells' space, so a row with no entries still takes its full height.
		if (topItem == null) {
			holder.topContainer.setVisibility(View.INVISIBLE); holder.bottomContainer.setVisibility(View.INVISIBLE);
		} else {
			holder.topContainer.setVisibility(View.VISIBLE);
			// These casts require the image's parent to be a RelativeLayout and the badge layout's
			// parent a LinearLayout; changing the row layout would throw ClassCastException.
			RelativeLayout.LayoutParams topImageParams = (RelativeLayout.LayoutParams)holder.topImage.getLayoutParams();
			LinearLayout.LayoutParams topBadgeParams = (LinearLayout.LayoutParams)holder.topBadgeLayout.getLayoutParams();
			// Image and badge height is (content width − 30 dp) / 2 with integer division; for
			// example, width 720 with dipToPx returning 60 gives 330 px.
			topImageParams.height = (WeShopShopHomeView.getContentWidth(shopView) - ContextUtil.dipToPx(this.activity, 30.0F))/2;
			topBadgeParams.height = (WeShopShopHomeView.getContentWidth(shopView) - ContextUtil.dipToPx(this.activity, 30.0F))/2;
			holder.topBadgeLayout.setLayoutParams(topBadgeParams);
			holder.topImage.setLayoutParams(topImageParams); 
			// The entry's first image is requested as a square of (content width − 15 dp) / 2,
			// e.g. (720 − 30) / 2 = 345 px, so the entry's images list must not be empty.
			activity.imageLoader.loadImage(activity, WeShopApi.getImageUrl(activity, topItem.images.get(0), (WeShopShopHomeView.getContentWidth(shopView) - ContextUtil.dipToPx(activity, 15.0F))/2), holder.topImage, (WeShopShopHomeView.getContentWidth(shopView) - ContextUtil.dipToPx(activity, 15.0F))/2, (WeShopShopHomeView.getContentWidth(shopView) - ContextUtil.dipToPx(activity, 15.0F))/2, null, 0);
			holder.topTitle.setText(topItem.title);
			holder.topPrice.setText(topItem.price.getText());
			holder.topContainer.setOnClickListener(new ShopHomeTopItemClickListener(this, topItem));
			
			// The second cell is set back to VISIBLE when present because a recycled row may have
			// hidden it.
			if (bottomItem == null) {
				holder.bottomContainer.setVisibility(View.INVISIBLE);
			} else {
				holder.bottomContainer.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams bottomImageParams = (RelativeLayout.LayoutParams)holder.bottomImage.getLayoutParams();
				LinearLayout.LayoutParams bottomBadgeParams = (LinearLayout.LayoutParams)holder.bottomBadgeLayout.getLayoutParams();
				bottomImageParams.height = (WeShopShopHomeView.getContentWidth(shopView) - ContextUtil.dipToPx(this.activity, 30.0F))/2;
				bottomBadgeParams.height = (WeShopShopHomeView.getContentWidth(shopView) - ContextUtil.dipToPx(this.activity, 30.0F))/2;
				holder.bottomBadgeLayout.setLayoutParams(bottomBadgeParams);
				holder.bottomImage.setLayoutParams(bottomImageParams);
				activity.imageLoader.loadImage(activity, WeShopApi.getImageUrl(activity, bottomItem.images.get(0), (WeShopShopHomeView.getContentWidth(shopView) - ContextUtil.dipToPx(activity, 15.0F))/2), holder.bottomImage, (WeShopShopHomeView.getContentWidth(shopView) - ContextUtil.dipToPx(activity, 15.0F))/2, (WeShopShopHomeView.getContentWidth(shopView) - ContextUtil.dipToPx(activity, 15.0F))/2, null, 0);
				holder.bottomTitle.setText(bottomItem.title);
				holder.bottomPrice.setText(bottomItem.price.getText());
				// Listeners are rebuilt on each bind so they capture the entry the reused row now
				// shows.
				holder.bottomContainer.setOnClickListener(new ShopHomeBottomItemClickListener(this, bottomItem));
			}
		}
		return convertView;
	}
}
