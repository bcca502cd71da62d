package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3295101.view.CListGridView;

import java.util.ArrayList;

/**
 * Adapter for the tab strip of action items. The row whose index equals the view's selected tab
 * gets the selected text color.
 */
public final class TagListAdapter extends BaseAdapter
{

    public TagListAdapter(CListGridView listgridview, ArrayList arraylist)
    {
        super();
        gridView = listgridview;
        items = arraylist;
        inflater = (LayoutInflater)CListGridView.getActivity(listgridview).getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ActionItem actionitem = (ActionItem)items.get(i);
        // A null action returns the passed-in view untouched, which may be null.
        if(actionitem != null)
        {
            ButtonViewHolder holder;
            // A view without a tag is inflated fresh, since the holder must come from getTag.
            if(view == null || view.getTag() == null)
            {
                holder = new ButtonViewHolder(this);
                view = inflater.inflate(2130903089, null);
                holder.text = (TextView)view.findViewById(2131361877);
                holder.corner = (ImageView)view.findViewById(2131362017);
                view.setTag(holder);
            } else
            {
                holder = (ButtonViewHolder)view.getTag();
            }
            // The selected tab gets its own text color
            if(CListGridView.getSelectedTab(gridView) == i)
                holder.text.setTextColor(gridView.getResources().getColor(2131230820));
            else
                holder.text.setTextColor(gridView.getResources().getColor(2131230819));
            // Only icon types 10 and 11 set an icon. Other types clear the icon a recycled row
            // showed.
            if(actionitem.iconType == 10)
                holder.corner.setImageResource(2130837515);
            else
            if(actionitem.iconType == 11)
                holder.corner.setImageResource(2130837514);
            else
                holder.corner.setImageDrawable(null);
            holder.text.setText(actionitem.title);
            // The click listener goes on the title, not the whole row, and is rebound each time
            // because rows are reused for different actions.
            holder.text.setOnClickListener(new TagClickListener(this, actionitem));
        }
        return view;
    }

    final CListGridView gridView;
    private ArrayList items;
    private LayoutInflater inflater;
}
