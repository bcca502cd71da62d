package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.AgreementLinkClickListener;
import unnamed.HelpLinkClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.NoopDialogClickListener;
import unnamed.SendCodeClickListener;

/**
 * Login by phone: the phone number, a button that sends an SMS code (then counts down 60 s),
 * the code, the login button, and links to help and the user agreement.
 */
public final class WeShopLoginView extends LinearLayout
{
  private final BaseActivity activity;
  private final EditText phoneInput;
  private final EditText codeInput;
  private final Button sendCodeButton;
  private final Handler handler = new Handler(Looper.getMainLooper());

  /** Builds the form in activity. */
  public WeShopLoginView(BaseActivity activity)
  {
    super(activity);
    this.activity = activity;
    setOrientation(VERTICAL);
    this.phoneInput = field(R.string.phone_hint, InputType.TYPE_CLASS_PHONE);
    this.sendCodeButton = new Button(activity);
    this.sendCodeButton.setText(R.string.send_sms_button_text);
    this.sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
    addView(this.sendCodeButton);
    this.codeInput = field(R.string.code_hint, InputType.TYPE_CLASS_NUMBER);
    Button login = new Button(activity);
    login.setText(R.string.login);
    login.setOnClickListener(new PhoneLoginClickListener(this));
    addView(login);
    link(R.string.help).setOnClickListener(new HelpLinkClickListener(this));
    link(R.string.agreement).setOnClickListener(new AgreementLinkClickListener(this));
  }

  private EditText field(int hint, int type)
  {
    EditText field = new EditText(this.activity);
    field.setHint(hint);
    field.setInputType(type);
    addView(field);
    return field;
  }

  private TextView link(int text)
  {
    TextView link = new TextView(this.activity);
    link.setText(text);
    link.setPadding(0, 12, 0, 12);
    addView(link);
    return link;
  }

  /** The screen it is on. */
  public static BaseActivity getActivity(WeShopLoginView v)
  {
    return v.activity;
  }

  /** The phone input. */
  public static EditText getPhoneInput(WeShopLoginView v)
  {
    return v.phoneInput;
  }

  /** The code input. */
  public static EditText getCodeInput(WeShopLoginView v)
  {
    return v.codeInput;
  }

  /** The input method manager. */
  public static InputMethodManager getInputMethodManager(WeShopLoginView v)
  {
    return (InputMethodManager)v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  /** The main thread's handler, for the requests' background work. */
  public static Handler getHandler(WeShopLoginView v)
  {
    return v.handler;
  }

  /** The send code button. */
  public static TextView getSendCodeButton(WeShopLoginView v)
  {
    return v.sendCodeButton;
  }

  /** An alert with message and an OK button; call on the main thread. */
  public static void showMessage(WeShopLoginView v, BaseActivity activity, String message)
  {
    new AlertDialog.Builder(activity).setTitle(R.string.dialog).setMessage(message).setPositiveButton(R.string.ok, new NoopDialogClickListener(v)).show();
  }
}
