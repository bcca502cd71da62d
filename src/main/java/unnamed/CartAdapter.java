package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3295101.BaseActivity;

/**
 * The cart's rows: checked mark, name and spec, price times count, and a button per row command
 * (ActionClickListener).
 */
public final class CartAdapter extends BaseAdapter
{
  final Context context;
  /** The screen showing the cart; its cart view holds the select-all state. */
  final BaseActivity parent;
  private final ArrayList<CartListResult.CartItem> items;

  public CartAdapter(BaseActivity parent, ArrayList<CartListResult.CartItem> items)
  {
    this.context = parent;
    this.parent = parent;
    this.items = items;
  }

  /** The listener that runs a cart command the way a row button does. */
  public View.OnClickListener listenerFor(ActionItem command)
  {
    return new ActionClickListener(this, command);
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup group)
  {
    CartListResult.CartItem item = this.items.get(position);
    LinearLayout row = new LinearLayout(this.context);
    row.setOrientation(LinearLayout.VERTICAL);
    TextView name = new TextView(this.context);
    name.setText((item.checked ? "\u2611 " : "\u2610 ") + item.name + " " + item.spec);
    row.addView(name);
    TextView price = new TextView(this.context);
    price.setText(item.price.getText() + " x " + item.count);
    row.addView(price);
    LinearLayout buttons = new LinearLayout(this.context);
    for (ActionItem command : item.actions)
    {
      Button button = new Button(this.context);
      button.setText(command.title);
      button.setOnClickListener(listenerFor(command));
      buttons.addView(button);
    }
    row.addView(buttons);
    return row;
  }
}
