package cn.zhui.client3295101;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ArgueSubmitClickListener;
import unnamed.BackClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderDetailData;

/**
 * Disputes an order (extra "Order"): the reason is sent with WsOrderArgue; on success the screen
 * closes with result 60235.
 */
public final class WeShopArgueActivity extends Activity
{
  private OrderDetailData order;
  private EditText message;
  private Dialog progress;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.order = (OrderDetailData)getIntent().getSerializableExtra("Order");
    this.progress = LoadingDialog.create(this);
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(this);
    title.setText(getString(R.string.order_argue) + "  " + this.order.orderNo);
    layout.addView(title);
    this.message = new EditText(this);
    this.message.setId(R.id.argue_message);
    this.message.setHint(R.string.argue_hint);
    layout.addView(this.message);
    Button submit = new Button(this);
    submit.setId(R.id.argue_submit);
    submit.setText(R.string.submit);
    submit.setOnClickListener(new ArgueSubmitClickListener(this));
    layout.addView(submit);
    Button back = new Button(this);
    back.setId(R.id.argue_back);
    back.setText(R.string.back);
    back.setOnClickListener(new BackClickListener(this));
    layout.addView(back);
    setContentView(layout);
  }

  /** The dialog shown while the dispute is sent. */
  public static Dialog getProgressDialog(WeShopArgueActivity activity)
  {
    return activity.progress;
  }

  /** The order disputed; its params name it to the server. */
  public static OrderDetailData getOrder(WeShopArgueActivity activity)
  {
    return activity.order;
  }

  /** The reason the user types. */
  public static EditText getMessageInput(WeShopArgueActivity activity)
  {
    return activity.message;
  }
}
