/*
 * Shows one receiver address and relays edits back to the caller. The constructor builds the text
 * and the edit and make-default buttons. init stores the activity, creates the loading dialog,
 * shows the intent's "ReceiverInfo" and registers this view as the activity's result listener.
 * When the edit form returns result 10001 under request 60234, onActivityResult shows the new
 * address and sets the same result and data on this activity, so the screen that opened it
 * receives the edit too. The static accessors hand the dialog, activity, address and handler to
 * the button listeners.
 */
package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActivityDismissListener;
import unnamed.ActivityResultListener;
import unnamed.AddressDetailEditClickListener;
import unnamed.AddressDetailSubmitClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * One receiver address ("ReceiverInfo"), with buttons to edit it and to make it the default.
 * An edit made in the form is shown here and passed back to the list (result 10001).
 */
public final class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultListener
{
  private BaseActivity activity;
  private ReceiverInfo receiverInfo;
  private Dialog dialog;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final TextView text;

  public WeShopReceiverAddressDetailView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    this.text = new TextView(context);
    this.text.setId(R.id.address_detail_text);
    addView(this.text);
    Button edit = new Button(context);
    edit.setId(R.id.address_edit);
    edit.setText(R.string.address_edit);
    edit.setOnClickListener(new AddressDetailEditClickListener(this));
    addView(edit);
    Button makeDefault = new Button(context);
    makeDefault.setId(R.id.address_make_default);
    makeDefault.setText(R.string.address_make_default);
    makeDefault.setOnClickListener(new AddressDetailSubmitClickListener(this));
    addView(makeDefault);
  }

  public void init(BaseActivity activity, Intent intent)
  {
    this.activity = activity;
    this.dialog = LoadingDialog.create(activity);
    // show calls activity.getString for a default address, so the activity must be stored first,
    // as it is above.
    show((ReceiverInfo)intent.getSerializableExtra("ReceiverInfo"));
    activity.setActivityResultListener(this);
  }

  private void show(ReceiverInfo info)
  {
    // Kept as the current address, so after an edit receiverInfoOf returns the edited one and not
    // the intent's.
    this.receiverInfo = info;
    // One field per line; the default label is appended only when isDefault is set.
    this.text.setText(info.receiverName + "\n" + info.mobileNumber + "\n" + info.fullAddress + "\n" + info.postCode
        + (info.isDefault ? "\n" + this.activity.getString(R.string.address_default) : ""));
  }

  /** The form's result: an edited address (10001) replaces the shown one and goes to the list. */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Other request or result codes are ignored. data must be non-null because its extra is read
    // and forwarded.
    if (requestCode == 60234 && resultCode == 10001 && data != null)
    {
      show((ReceiverInfo)data.getSerializableExtra("ReceiverInfo"));
      this.activity.setResult(10001, data);
    }
  }

  /** A message dialog with one button that closes it. */
  public static void showError(WeShopReceiverAddressDetailView view, BaseActivity activity, String message)
  {
    // Unlike the form's error dialog, OK here goes to an ActivityDismissListener built from the
    // activity, not from the view.
    new AlertDialog.Builder(activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(message).setPositiveButton(R.string.ok, new ActivityDismissListener(activity)).show();
  }

  public static Dialog dialogOf(WeShopReceiverAddressDetailView view)
  {
    return view.dialog;
  }

  public static BaseActivity activityOf(WeShopReceiverAddressDetailView view)
  {
    return view.activity;
  }

  public static ReceiverInfo receiverInfoOf(WeShopReceiverAddressDetailView view)
  {
    return view.receiverInfo;
  }

  public static Handler handlerOf(WeShopReceiverAddressDetailView view)
  {
    return view.handler;
  }
}
