package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.R;

/** The server does not count the order as paid: closes the question and says so. */
final class PayFailureTask implements Runnable
{
  private final PayCheckTask owner;

  PayFailureTask(PayCheckTask owner)
  {
    this.owner = owner;
  }

  @Override
  public void run()
  {
    this.owner.dialog.dismiss();
    Toast.makeText(this.owner.owner.activity, R.string.pay_not_confirmed, Toast.LENGTH_SHORT).show();
  }
}
