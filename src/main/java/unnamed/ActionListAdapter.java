/*
 * Builds a new vertical row for every position and never reuses convertView. Each row holds an
 * optional square picture, then the title and the description rendered from HTML. A tap dispatches
 * the entry's default action with no inner item. The activity supplies the context, the screen
 * width and the default image, and the image loader fills the picture.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;

/**
 * Rows of a list's FeedEntry items: picture, title and description; a tap opens the entry's
 * default action. The update tasks reassign items as pages arrive.
 */
public final class ActionListAdapter extends ItemListAdapter
{
  /** Rows of items (FeedEntry) for owner's list. */
  public ActionListAdapter(View owner, BaseActivity activity, ImageLoader imageLoader, ArrayList items)
  {
    super(activity, imageLoader, items);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Items are cast to FeedEntry, so an element of any other type throws here.
    final FeedEntry entry = (FeedEntry)this.items.get(position);
    LinearLayout row = new LinearLayout(this.activity);
    row.setOrientation(LinearLayout.VERTICAL);
    // An entry with an empty image URL gets no picture view, so its row starts with the title.
    if (entry.imageUrl.length() > 0)
    {
      ImageView image = new ImageView(this.activity);
      // The side is a quarter of the screen width, e.g. 180 by 180 on a 720-wide screen. The image
      // URL asks for the same size.
      int size = this.activity.screenWidth / 4;
      row.addView(image, size, size);
      this.imageLoader.loadImage(this.activity, WeShopApi.getImageUrl(this.activity, entry.imageUrl, size, size), image, this.activity.defaultImage, size, size, null, 0);
    }
    TextView title = new TextView(this.activity);
    title.setText(Html.fromHtml(entry.title));
    row.addView(title);
    TextView description = new TextView(this.activity);
    description.setText(Html.fromHtml(entry.description));
    row.addView(description);
    row.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        ActionDispatcher.dispatch(ActionListAdapter.this.activity, entry.defaultAction(), null);
      }
    });
    return row;
  }
}
