package cn.zhui.client3295101;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.MobilePayer;
import unnamed.PayCancelClickListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayInfoResult;
import unnamed.PayResultHandler2;
import unnamed.WeShopApi;

/**
 * Pays an order (extras TID, toUID, PayTypeList, ResultCode from PayTask): by Alipay directly
 * (PayResultHandler2 gets the answer), by the other pay types in PaylistActivity, then "I have
 * paid" asks the server (PayConfirmClickListener), or cancel (PayCancelClickListener).
 */
public final class WeShopPayActivity extends Activity
{
  private long tid;
  private long toUid;
  private int resultCode;
  private final Handler handler = new PayResultHandler2(this);
  private PayInfoResult payConfig;
  private ProgressDialog progress;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    this.tid = intent.getLongExtra("TID", 0);
    this.toUid = intent.getLongExtra("toUID", 0);
    this.resultCode = intent.getIntExtra("ResultCode", 1);
    final ArrayList<Integer> payTypes = (ArrayList<Integer>)intent.getSerializableExtra("PayTypeList");
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(this);
    title.setText(getString(R.string.pay_title, String.valueOf(this.tid)));
    layout.addView(title);
    if (payTypes.contains(Integer.valueOf(1)))
      addButton(layout, R.id.pay_alipay, R.string.pay_alipay, new View.OnClickListener()
      {
        public void onClick(View view)
        {
          payByAlipay();
        }
      });
    addButton(layout, R.id.pay_other, R.string.pay_other, new View.OnClickListener()
    {
      public void onClick(View view)
      {
        ActionItem item = new ActionItem();
        item.actionParam = "&TID=" + WeShopPayActivity.this.tid + "&toUID=" + WeShopPayActivity.this.toUid;
        item.payTypes = payTypes;
        item.uiControl = 1;
        startActivityForResult(new Intent(WeShopPayActivity.this, PaylistActivity.class).putExtra("ActionItem", item), 60234);
      }
    });
    addButton(layout, R.id.pay_done, R.string.pay_done, new View.OnClickListener()
    {
      public void onClick(View view)
      {
        askPaid();
      }
    });
    addButton(layout, R.id.pay_cancel, R.string.pay_cancel, new PayCancelClickListener(this));
    setContentView(layout);
  }

  private void addButton(LinearLayout layout, int id, int text, View.OnClickListener listener)
  {
    Button button = new Button(this);
    button.setId(id);
    button.setText(text);
    button.setOnClickListener(listener);
    layout.addView(button);
  }

  /** Back from the pay-type list: ask whether the payment was made. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (!isFinishing())
      askPaid();
  }

  private void askPaid()
  {
    new AlertDialog.Builder(this).setTitle(R.string.dialog).setMessage(R.string.pay_check_question).setPositiveButton(R.string.pay_done, new PayConfirmClickListener(this, this.resultCode)).setNegativeButton(R.string.cancel, null).show();
  }

  /** PayGet for Alipay, then the payer, whose answer goes to PayResultHandler2. */
  private void payByAlipay()
  {
    this.progress = WeShopApi.showProgress(this, null, getString(R.string.pay_loading), false);
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          final PayInfoResult info = WeShopApi.loadPayInfo(WeShopPayActivity.this, "&TID=" + WeShopPayActivity.this.tid + "&toUID=" + WeShopPayActivity.this.toUid, 1);
          WeShopPayActivity.this.handler.post(new Runnable()
          {
            public void run()
            {
              WeShopPayActivity.this.payConfig = info;
              if (!info.status.success)
              {
                dismissProgress();
                WeShopApi.showAlert(WeShopPayActivity.this, getString(R.string.dialog), info.status.message, R.drawable.alert_icon);
              }
              else if (!new MobilePayer().pay(info.orderInfo, WeShopPayActivity.this.handler, 1, WeShopPayActivity.this))
                dismissProgress();
            }
          });
        }
        catch (Exception e)
        {
          WeShopApi.logError("WeShopPayActivity", "PayGet", e);
        }
      }
    }).start();
  }

  /** Closes the payment progress dialog, if shown. */
  public void dismissProgress()
  {
    if (this.progress != null)
      this.progress.dismiss();
    this.progress = null;
  }

  /** The order paid (extra TID). */
  public static long getTid(WeShopPayActivity activity)
  {
    return activity.tid;
  }

  /** The orders paid together, here the one order. */
  public static String getTids(WeShopPayActivity activity)
  {
    return String.valueOf(activity.tid);
  }

  /** The shop owner paid (extra toUID). */
  public static long getToUid(WeShopPayActivity activity)
  {
    return activity.toUid;
  }

  /** The handler that gets the payer's answer (PayResultHandler2). */
  public static Handler getHandler(WeShopPayActivity activity)
  {
    return activity.handler;
  }

  /** The last PayGet answer, whose key checks the payer's answer. */
  public static PayInfoResult getPayConfig(WeShopPayActivity activity)
  {
    return activity.payConfig;
  }

  /** The result code the order's screen expects on success (extra ResultCode). */
  public static int getRequestCode(WeShopPayActivity activity)
  {
    return activity.resultCode;
  }
}
