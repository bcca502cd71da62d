/*
 * List adapter for the detail page's promote and comment rows, holding a list of WeiboItem entries
 * that may end in a HeaderItem. Ordinary rows, marked by an empty headerText, reuse a comment_item
 * layout through an ItemViewHolder tag and show the avatar, name and rendered content, hiding each
 * one that is empty. A header row always gets a freshly inflated layout that shows only its title,
 * and tapping it starts the page's load-more task through RetryClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class DetailItemAdapter extends BaseAdapter {
    /**
     * Used for rendering content, for colours and, through RetryClickListener, for the load-more
     * task.
     */
    final WeiboDetailPageView pageView;

    private LayoutInflater inflater;
    BaseActivity activity;
    /**
     * This is the same list object passed in, not a copy, so a HeaderItem added through the
     * adapter also lands in the detail's list.
     */
    public ArrayList items;

    public DetailItemAdapter(WeiboDetailPageView pageView, BaseActivity activity, ArrayList detailList) {
        this.pageView = pageView;
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.items = detailList;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return 0L;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Every entry must be a WeiboItem; a null entry returns convertView unchanged.
        WeiboItem item = (WeiboItem) this.items.get(position);

        View adapterView = convertView;
        if (item != null) {
            // headerText must be non-null. An empty value marks a normal row.
            if (item.headerText.equals("")) {
                ItemViewHolder holder;
                // A recycled view is reused only when its tag is an ItemViewHolder. Header rows
                // set no tag, so they are never reused here and a fresh layout is inflated
                // instead.
                if (adapterView == null || adapterView.getTag() == null || !(adapterView.getTag() instanceof ItemViewHolder)) {
                    holder = new ItemViewHolder(this);
                    adapterView = inflater.inflate(R.layout.comment_item, null);
                    holder.avatar = ((ImageView) adapterView.findViewById(R.id.comment_artist));
                    holder.name = ((TextView) adapterView.findViewById(R.id.comment_date));
                    holder.content = ((TextView) adapterView.findViewById(R.id.comment_content));
                    // The title view is for header rows only, so normal rows hide it.
                    adapterView.findViewById(R.id.comment_title).setVisibility(View.GONE);
                    adapterView.setTag(holder);
                } else {
                    holder = (ItemViewHolder) adapterView.getTag();
                }

                // item.author and its avatarUrl must be non-null. An empty URL hides the avatar,
                // so a recycled row does not show it.
                if (!item.author.avatarUrl.equals("")) {
                    holder.avatar.setVisibility(View.VISIBLE);
                    // The 32 dp value converted to pixels is used both as the requested image size
                    // and as the display size.
                    int imageSize = ContextUtil.dipToPx(this.activity, 32.0F);

                    this.activity.imageLoader.loadImage(this.activity, WeShopApi.getImageUrl(this.activity, item.author.avatarUrl, imageSize, imageSize), holder.avatar, this.activity.defaultImage, imageSize, imageSize, null, 0);

                    // A new listener is made on each bind, so a recycled row opens the author of
                    // its current item.
                    holder.avatar.setOnClickListener(new AuthorClickListener(this, item));
                } else {
                    holder.avatar.setVisibility(View.GONE);
                }
                if (!item.author.name.equals("")) {
                    holder.name.setVisibility(View.VISIBLE);

                    holder.name.setText(item.author.name);
                    holder.name.setOnClickListener(new AuthorClickListener(this, item));
                } else {
                    holder.name.setVisibility(View.GONE);
                }
                if (item.contents != null && item.contents.size() != 0) {
                    holder.content.setVisibility(View.VISIBLE);
                    WeiboDetailPageView.renderContent(this.pageView, item.contents, holder.content);
                } else {
                    holder.content.setVisibility(View.GONE);
                }
            }else if(item instanceof HeaderItem){
            	// Header rows always inflate a new layout and hide the avatar, name and content
            	// views.
            	adapterView = inflater.inflate(R.layout.comment_item, null);
            	TextView title = (TextView) adapterView.findViewById(R.id.comment_title);
            	title.setTextColor(this.pageView.getResources().getColor(R.color.second_button_color));
            	title.setVisibility(View.VISIBLE);
            	adapterView.findViewById(R.id.comment_artist).setVisibility(View.GONE);
            	adapterView.findViewById(R.id.comment_date).setVisibility(View.GONE);
            	adapterView.findViewById(R.id.comment_content).setVisibility(View.GONE);
            	title.setText(item.headerText);
            	// Tapping anywhere on the header row starts the load-more task.
            	adapterView.setOnClickListener(new RetryClickListener(this));
            }
        }
        return adapterView;
    }
}
