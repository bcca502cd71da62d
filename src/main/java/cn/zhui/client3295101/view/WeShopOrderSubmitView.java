package cn.zhui.client3295101.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.CartListResult;
import unnamed.OrderSubmitClickListener;
import unnamed.SubmitResult;

/**
 * The order confirmation: its lines, receiver and total, and the submit button
 * (OrderSubmitClickListener). Once submitted, the same page shows the order number and the pay
 * button.
 */
public final class WeShopOrderSubmitView extends LinearLayout
{
  private BaseActivity activity;
  private SubmitResult info;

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

  /** The order shown, whose action the button runs. */
  public static SubmitResult submitInfoOf(WeShopOrderSubmitView view)
  {
    return view.info;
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
    addText(info.receiver);
    addText(activity.getString(R.string.order_total, info.total.getText()));
    Button submit = new Button(activity);
    submit.setId(R.id.order_submit);
    submit.setText(info.action.title);
    submit.setOnClickListener(new OrderSubmitClickListener(this));
    addView(submit);
  }

  private void addText(String text)
  {
    TextView view = new TextView(getContext());
    view.setText(text);
    addView(view);
  }
}
