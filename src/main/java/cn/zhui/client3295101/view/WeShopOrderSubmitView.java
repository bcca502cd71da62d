package cn.zhui.client3295101.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.MyRange;
import unnamed.CartListResult;
import unnamed.OrderSubmitClickListener;
import unnamed.RangeSelectClickListener;
import unnamed.SubmitResult;

/**
 * The order confirmation: its lines, receiver and total, and the submit button
 * (OrderSubmitClickListener); a single commodity's count can be changed in a picker. Once
 * submitted, the same page shows the order number and the pay button.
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
    if (view.info.selectedValue > 0)
      view.info.action.actionParam = view.info.action.actionParam.replaceFirst("BuyCount=[0-9]*", "BuyCount=" + view.info.selectedValue);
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
    if (info.selectedValue > 0 && info.orderNo.length() == 0)
    {
      this.countLabel = addText(String.format(activity.getString(R.string.buy_count), Integer.valueOf(info.selectedValue)));
      this.countLabel.setId(R.id.order_count);
      this.countLabel.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          pickCount();
        }
      });
    }
    addText(info.receiver);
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
    range.setValue(this.info.selectedValue);
    layout.addView(range);
    Button ok = new Button(this.activity);
    ok.setId(R.id.order_count_ok);
    ok.setText(R.string.ok);
    ok.setOnClickListener(new RangeSelectClickListener(this, dialog, range));
    layout.addView(ok);
    dialog.setContentView(layout);
    dialog.show();
  }

  private TextView addText(String text)
  {
    TextView view = new TextView(getContext());
    view.setText(text);
    addView(view);
    return view;
  }
}
