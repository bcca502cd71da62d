/*
 * Rebuilds the whole cart screen from each CartListResult it is given. setData clears the view,
 * builds one row per item through CartAdapter into a scrolling column, and adds a bottom bar whose
 * select-all box and settle button act through the cart's own actions. The box's state is copied
 * into main.getState(activity).checked both when a cart arrives and on each toggle.
 */
package cn.zhui.client3295101.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.main;
import unnamed.ActionDispatcher;
import unnamed.CartAdapter;
import unnamed.CartListResult;

/**
 * The shopping cart: its rows with their commands, a select-all box (command 260, sent with the
 * box's state, kept as the screen's main.getState), the total of the checked rows and the settle
 * button.
 */
public final class WeShopCartView extends LinearLayout
{
  private CartListResult cart;

  public WeShopCartView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    setId(R.id.weshop_cart);
  }

  /** Shows cart; called again with the answer of each cart command. */
  public void setData(final BaseActivity activity, CartListResult cart)
  {
    this.cart = cart;
    // Set from the server's answer before the box is built, so the shared state matches the cart
    // shown even if the box is never touched.
    main.getState(activity).checked = cart.allChecked;
    // Each call starts from an empty view, so a repeated answer replaces the screen instead of
    // stacking onto it.
    removeAllViews();
    CartAdapter adapter = new CartAdapter(activity, cart.items);
    LinearLayout rows = new LinearLayout(activity);
    rows.setOrientation(VERTICAL);
    for (int i = 0; i < adapter.getCount(); i++)
      rows.addView(adapter.getView(i, null, rows));
    if (cart.items.isEmpty())
    {
      TextView empty = new TextView(activity);
      empty.setText(R.string.cart_empty);
      rows.addView(empty);
    }
    ScrollView scroll = new ScrollView(activity);
    scroll.addView(rows);
    addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    LinearLayout bar = new LinearLayout(activity);
    CheckBox all = new CheckBox(activity);
    all.setId(R.id.cart_check_all);
    all.setText(cart.checkAllAction.title);
    // Set before the change listener is attached, so this initial state is not reported as a
    // toggle.
    all.setChecked(cart.allChecked);
    all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      public void onCheckedChanged(CompoundButton button, boolean isChecked)
      {
        main.getState(activity).checked = isChecked;
      }
    });
    // A tap toggles the box before its click listener runs, so the shared state already holds the
    // new value when the select-all command is sent.
    all.setOnClickListener(adapter.listenerFor(cart.checkAllAction));
    bar.addView(all);
    TextView total = new TextView(activity);
    total.setId(R.id.cart_total);
    total.setText(cart.total.getText());
    total.setPadding(24, 0, 24, 0);
    bar.addView(total);
    Button settle = new Button(activity);
    settle.setId(R.id.cart_settle);
    settle.setText(cart.settleAction.title);
    // An empty cart shows its message and leaves settle disabled.
    settle.setEnabled(!cart.items.isEmpty());
    settle.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // The field is read at tap time, so the action comes from the latest cart shown.
        ActionDispatcher.dispatch(activity, WeShopCartView.this.cart.settleAction, null);
      }
    });
    bar.addView(settle);
    addView(bar);
  }
}
