/*
 * List adapter that draws each entry of a shared list as a row with an optional image, an HTML
 * title and a price, and hides the other row fields. A row is inflated once and then reused
 * through a ViewHolder kept in the view's tag. Each row's click dispatches that entry's action.
 * The items list is the same reference the list view holds, and MListUpdateTask replaces it here
 * before it calls notifyDataSetChanged.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.MListView;

import java.util.List;

public final class ContentAdapter extends BaseListAdapter {
	private BaseActivity activity;
	final MListView listView;
	private LayoutInflater inflater;
	/**
	 * Package-visible so MListUpdateTask can swap in a new list before notifying the adapter.
	 */
	List items;

	public ContentAdapter(MListView listView, BaseActivity baseActivity,
			AdapterHelper adapterHelper, List items) {
		super(baseActivity, adapterHelper, items);
		this.listView = listView;
		this.activity = baseActivity;
		this.inflater = LayoutInflater.from(baseActivity);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are plain positions, so an id does not follow its entry when the list changes.
		return position;
	}

	@Override
	protected final View createItemView(int position, View view, ViewGroup parent) {
		// Every item must be a PersonalCenterEntry, or this cast throws ClassCastException.
		final PersonalCenterEntry item = (PersonalCenterEntry) items.get(position);
		ViewHolder holder;
		// A null view means there is no row to recycle. In that case a layout is inflated and its
		// child views are cached in a holder; otherwise the holder comes back from the tag.
		if (view == null) {
			holder = new ViewHolder(this.listView);
			view = this.inflater.inflate(R.layout.personalcenter_item, null);
			holder.icon = ((ImageView)view.findViewById(R.id.item_icon));
			holder.title = ((TextView)view.findViewById(R.id.item_title));
			holder.subtitle = ((TextView)view.findViewById(R.id.item_subtitle));
			holder.price = ((TextView)view.findViewById(R.id.item_price));
			holder.tag = ((TextView)view.findViewById(R.id.tag));
			holder.actionIcon = ((ImageView)view.findViewById(R.id.actionicon));
			holder.extra = ((TextView)view.findViewById(R.id.extra));
			view.setTag(holder);
		}
		else {
			holder = (ViewHolder)view.getTag();
		}
		// The first image path decides the icon, and an empty path hides it. images must hold at
		// least one element, or get(0) throws.
		if (!item.images.get(0).equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			// 95 dp is converted to pixels once and used as both the requested width and height,
			// for the image URL and for the loader alike.
			int size = ContextUtil.dipToPx(this.activity, 95.0f);
			this.activity.imageLoader.loadImage(this.activity, WeShopApi.getImageUrl(this.activity, item.images.get(0)
					, size, size), holder.icon, this.activity.defaultImage, size, size, null, 0);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		if (!item.title.equals("")) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(Html.fromHtml(item.title));
		} else {
			holder.title.setVisibility(View.GONE);
		}
		if (item.price != null) {
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText(item.price.getText());
		} else {
			holder.price.setVisibility(View.GONE);
		}
		// These four fields are hidden on every bind, so a recycled row cannot keep them visible
		// from an earlier item.
		holder.subtitle.setVisibility(View.GONE);
		holder.tag.setVisibility(View.GONE);
		holder.actionIcon.setVisibility(View.GONE);
		holder.extra.setVisibility(View.GONE);
		// A new listener on each bind ties the click to this position's entry rather than to
		// whatever the recycled view showed before.
		view.setOnClickListener(new ItemClickListener(this, item));
		return view;
	}
}
