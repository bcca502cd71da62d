package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.ImageViewerActivity;
import cn.zhui.client3295101.R;

import java.util.ArrayList;

/**
 * Adapter that shows a list of {@link ActionItem} as an icon with a label,
 * using an ItemViewHolder per row. Item types 100 and 105 get their own icon,
 * label and click action.
 */
public final class EntryListAdapter extends BaseAdapter {
    /**
     * An instance of the {@link ImageViewerActivity}.
     */
    final ImageViewerActivity activity;

    /**
     * An instance of the {@link Context}.
     */
    Context context;

    /**
     * An {@link ArrayList} of {@link ActionItem}.
     */
    private ArrayList items;

    /**
     * Inflater for the row layout.
     */
    private LayoutInflater inflater;

    /**
     * Create a new {@link EntryListAdapter}.
     * 
     * @param activity
     *            the {@link ImageViewerActivity} to create this adapter for.
     * @param context
     *            the data context to the given activity.
     * @param items
     *            an {@link ArrayList} of {@link ActionItem}.
     */
    public EntryListAdapter(ImageViewerActivity activity, Context context,
            ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        // The inflater comes from the given context, not from the activity.
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        return this.items.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int position) {

        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // A recycled row is reused only when its tag is an ItemViewHolder. Otherwise a new row is
        // inflated and tagged.
        if ((convertView == null) || (convertView.getTag() == null)
                || !(convertView.getTag() instanceof ItemViewHolder)) {
            holder = new ItemViewHolder(this);
            // Inflated with a null parent, so no parent applies the layout parameters of the row's
            // root.
            convertView = this.inflater
                    .inflate(R.layout.uni_menu_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.uni_menu_icon);
            holder.label = (TextView) convertView.findViewById(R.id.uni_menu_text);
            convertView.setTag(holder);
        }
        else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // Every element must be an ActionItem; any other type throws ClassCastException here.
        ActionItem action = (ActionItem) this.items.get(position);
        // Only types 100 and 105 set icon, label and listener. For any other type a recycled row
        // keeps what it showed before.
        switch (action.type) {
            case 100:
                // Set as the background, not as the image content of the view.
                holder.icon.setBackgroundDrawable(this.activity.getResources()
                        .getDrawable(R.drawable.menu_icon_homepage));
                holder.label.setText(this.activity.getResources().getString(
                        R.string.menu_home));
                // A new listener is made on every bind. It opens the main activity whatever the
                // position.
                convertView.setOnClickListener(new OpenMainClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(this.activity.getResources()
                        .getDrawable(R.drawable.menu_icon_favorite));
                holder.label.setText(this.activity.getResources().getString(
                        R.string.menu_favorite));
                // Favourites the viewer's current source, not anything taken from this row's item.
                convertView.setOnClickListener(new FavoriteImageClickListener(this));
                break;
            default:
        }
        return convertView;
    }
}
