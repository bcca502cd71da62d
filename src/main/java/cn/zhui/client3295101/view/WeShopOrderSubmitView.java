package cn.zhui.client3295101.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.MyRange;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.CartListResult;
import unnamed.OrderSubmitClickListener;
import unnamed.RangeSelectClickListener;
import unnamed.ReceiverInfo;
import unnamed.SubmitResult;

/**
 * The order confirmation: its lines, receiver and total, and the submit button
 * (OrderSubmitClickListener); a single commodity's count can be changed in a picker, the receiver
 * picked from the user's addresses. Once submitted, the same page shows the order number and the
 * pay button.
 */
public final class WeShopOrderSubmitView extends LinearLayout
{
  private BaseActivity activity;
  private SubmitResult info;
  private TextView countLabel;

  public WeShopOrderSubmitView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
  }

  /** The screen showing the view. */
  public static BaseActivity activityOf(WeShopOrderSubmitView view)
  {
    return view.activity;
  }

  /** The order shown, whose action the button runs, with the count chosen. */
  public static SubmitResult submitInfoOf(WeShopOrderSubmitView view)
  {
    if (view.info.buyCount > 0)
      view.info.action.actionParam = view.info.action.actionParam.replaceFirst("BuyCount=[0-9]*", "BuyCount=" + view.info.buyCount);
    return view.info;
  }

  /** The order's parameters the count picker sets. */
  public static SubmitResult orderParamsOf(WeShopOrderSubmitView view)
  {
    return view.info;
  }

  /** The label showing the count to buy. */
  public static TextView rangeLabelOf(WeShopOrderSubmitView view)
  {
    return view.countLabel;
  }

  /** Shows the order and its button. */
  public void setData(BaseActivity activity, SubmitResult info)
  {
    this.activity = activity;
    this.info = info;
    if (info.orderNo.length() > 0)
      addText(activity.getString(R.string.order_submitted, info.orderNo));
    for (CartListResult.CartItem item : info.items)
      addText(item.name + " " + item.spec + "  " + item.price.getText() + " x " + item.count);
    if (info.buyCount > 0 && info.orderNo.length() == 0)
    {
      this.countLabel = addText(String.format(activity.getString(R.string.buy_count), Integer.valueOf(info.buyCount)));
      this.countLabel.setId(R.id.order_count);
      this.countLabel.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          pickCount();
        }
      });
    }
    TextView receiver = addText(info.receiver);
    receiver.setId(R.id.order_receiver);
    if (info.orderNo.length() == 0)
      receiver.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          pickReceiver();
        }
      });
    addText(activity.getString(R.string.order_total, info.total.getText()));
    Button submit = new Button(activity);
    submit.setId(R.id.order_submit);
    submit.setText(info.action.title);
    submit.setOnClickListener(new OrderSubmitClickListener(this));
    addView(submit);
  }

  /** A dialog with a quantity picker; OK (RangeSelectClickListener) takes the count. */
  private void pickCount()
  {
    Dialog dialog = new Dialog(this.activity);
    LinearLayout layout = new LinearLayout(this.activity);
    layout.setOrientation(VERTICAL);
    MyRange range = new MyRange(this.activity);
    range.setValue(this.info.buyCount);
    layout.addView(range);
    Button ok = new Button(this.activity);
    ok.setId(R.id.order_count_ok);
    ok.setText(R.string.ok);
    ok.setOnClickListener(new RangeSelectClickListener(this, dialog, range));
    layout.addView(ok);
    dialog.setContentView(layout);
    dialog.show();
  }

  /**
   * Opens the user's addresses; the one picked there (result 10002) confirms the order again, on
   * a new page that replaces this one.
   */
  private void pickReceiver()
  {
    this.activity.setActivityResultListener(new ActivityResultListener()
    {
      public void onActivityResult(int requestCode, int resultCode, Intent data)
      {
        if (requestCode != 60234 || resultCode != 10002)
          return;
        ActionItem confirm = ((ActionItem)WeShopOrderSubmitView.this.activity.getIntent().getSerializableExtra("ActionItem")).copy();
        confirm.actionParam = confirm.actionParam.replaceAll("&ReceiverID=[0-9]*", "") + "&ReceiverID=" + ((ReceiverInfo)data.getSerializableExtra("ReceiverInfo")).id;
        if (WeShopOrderSubmitView.this.info.buyCount > 0)
          confirm.actionParam = confirm.actionParam.replaceFirst("BuyCount=[0-9]*", "BuyCount=" + WeShopOrderSubmitView.this.info.buyCount);
        ActionDispatcher.dispatch(WeShopOrderSubmitView.this.activity, confirm, null);
        WeShopOrderSubmitView.this.activity.closeWhenCovered = true;
      }
    });
    this.activity.closeWhenCovered = false;
    ActionItem addresses = new ActionItem();
    addresses.type = 200006;
    addresses.title = this.activity.getString(R.string.address_receiver);
    this.activity.startActivityForResult(new Intent(this.activity, BaseActivity.class).putExtra("ActionItem", addresses), 60234);
  }

  private TextView addText(String text)
  {
    TextView view = new TextView(getContext());
    view.setText(text);
    addView(view);
    return view;
  }
}
