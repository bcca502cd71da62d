package cn.zhui.client3295101;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.PayDismissListener;
import unnamed.PayInfoResult;
import unnamed.PayResultHandler;
import unnamed.PayTask2;

/**
 * The pay-type list for a pay action (extra ActionItem): a button per pay type runs PayTask2;
 * leaving (confirmed in a dialog) returns the action's uiControl as the result.
 */
public final class PaylistActivity extends Activity
{
  /** The pay action: its params name the order; uiControl is the result on leaving. */
  public ActionItem actionItem;
  private PayInfoResult payInfo;
  private final Handler handler = new PayResultHandler(this);
  private ProgressDialog progress;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.actionItem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    for (final Integer payType : this.actionItem.payTypes)
    {
      Button button = new Button(this);
      button.setText(payType.intValue() == 1 ? R.string.pay_type_alipay : R.string.pay_type_unionpay);
      button.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          new PayTask2(PaylistActivity.this, PaylistActivity.this.actionItem, PaylistActivity.this, payType.intValue()).execute();
        }
      });
      layout.addView(button);
    }
    Button leave = new Button(this);
    leave.setId(R.id.pay_leave);
    leave.setText(R.string.back);
    leave.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        new AlertDialog.Builder(PaylistActivity.this).setTitle(R.string.dialog).setMessage(R.string.pay_leave_question).setPositiveButton(R.string.yes, new PayDismissListener(PaylistActivity.this)).setNegativeButton(R.string.no, null).show();
      }
    });
    layout.addView(leave);
    setContentView(layout);
  }

  /** The last PayGet answer. */
  public static PayInfoResult getPayInfo(PaylistActivity activity)
  {
    return activity.payInfo;
  }

  /** Keeps the PayGet answer for the payer and the result handler. */
  public static void setPayInfo(PaylistActivity activity, PayInfoResult payInfo)
  {
    activity.payInfo = payInfo;
  }

  /** The handler that gets the payer's answer (PayResultHandler). */
  public static Handler getHandler(PaylistActivity activity)
  {
    return activity.handler;
  }

  /** The progress dialog shown while paying. */
  public static void setProgressDialog(PaylistActivity activity, ProgressDialog progress)
  {
    activity.progress = progress;
  }

  /** Closes the progress dialog, if shown. */
  public void dismissProgress()
  {
    if (this.progress != null)
      this.progress.dismiss();
    this.progress = null;
  }
}
