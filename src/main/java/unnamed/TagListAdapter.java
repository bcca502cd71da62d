/*
 * Supplies the tag rows for the grid's tab header, one per action in the list given to the
 * constructor. Each row shows the action's title, is coloured by whether its position is the
 * grid's selected tab, and gets a corner image for two icon types. Tapping a row's text hands its
 * action to TagClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.CListGridView;

import java.util.ArrayList;

public final class TagListAdapter extends BaseAdapter
{

    public TagListAdapter(CListGridView view, ArrayList tabs)
    {
        super();
        gridView = view;
        items = tabs;
        // The inflater is looked up once, from the grid's activity, by the "layout_inflater"
        // service name.
        inflater = (LayoutInflater)CListGridView.getActivity(view).getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ActionItem action = (ActionItem)items.get(position);
        // A null action returns convertView unchanged, which is null when there was nothing to
        // recycle.
        if(action != null)
        {
            ButtonViewHolder holder;
            // A recycled view without a holder tag is inflated afresh, because only views built
            // here carry a ButtonViewHolder.
            if(convertView == null || convertView.getTag() == null)
            {
                holder = new ButtonViewHolder(this);
                convertView = inflater.inflate(R.layout.tag_item, null);
                holder.text = (TextView)convertView.findViewById(R.id.label);
                holder.corner = (ImageView)convertView.findViewById(R.id.tag_corner);
                convertView.setTag(holder);
            } else
            {
                holder = (ButtonViewHolder)convertView.getTag();
            }
            // The selected tab gets its own text color
            if(CListGridView.getSelectedTab(gridView) == position)
                holder.text.setTextColor(gridView.getResources().getColor(R.color.tag_text_selected));
            else
                holder.text.setTextColor(gridView.getResources().getColor(R.color.tag_text_normal));
            // Only icon types 10 and 11 set an icon. Other types clear the icon a recycled row
            // showed.
            if(action.iconType == 10)
                holder.corner.setImageResource(R.drawable.tag_corner_red);
            else
            if(action.iconType == 11)
                holder.corner.setImageResource(R.drawable.tag_corner_green);
            else
                holder.corner.setImageDrawable(null);
            // The title and click listener are set on every bind, so a recycled row never keeps a
            // previous action.
            holder.text.setText(action.title);
            holder.text.setOnClickListener(new TagClickListener(this, action));
        }
        return convertView;
    }

    /**
     * TagClickListener reads this to reach the grid.
     */
    final CListGridView gridView;
    private ArrayList items;
    private LayoutInflater inflater;
}
