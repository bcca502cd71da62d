/*
 * Builds the form for a receiver address and gives its fields to the click and result listeners
 * that do the work. The constructor lays out a clickable region row of three labels, four text
 * inputs, the default box and save, and wires the region row and save to listeners. init must
 * follow: it sets the activity, the loading dialog and the mode, fills the fields when modifying,
 * and registers CityPickResultListener for the region picker's result. The static accessors expose
 * the form's state, including the picked regions held in cityList.
 */
package cn.zhui.client3295101.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import java.util.ArrayList;
import unnamed.AddressAddClickListener;
import unnamed.AddressSaveClickListener;
import unnamed.CityPickResultListener;
import unnamed.AddressDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The receiver address form: the region row (opens the picker), address, name, mobile, post code
 * and the default box, and save. With "IsModify" it edits the "ReceiverInfo" it was given.
 */
public final class WeShopReceiverAddressAddView extends LinearLayout
{
  /** Shown while the region list loads or the address saves. */
  public LoadingDialog loadingDialog;
  private BaseActivity activity;
  private ReceiverInfo receiverInfo;
  private boolean isModify;
  /**
   * Bound to the main looper, so work posted through handlerOf runs on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Null until setCityList is called; it is a raw list, so callers cast its elements.
   */
  private ArrayList cityList;
  private final TextView provinceView;
  private final TextView cityView;
  private final TextView districtView;
  private final EditText addressInput;
  private final EditText nameInput;
  private final EditText mobileInput;
  private final EditText postCodeInput;
  private final CheckBox defaultBox;

  public WeShopReceiverAddressAddView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    LinearLayout region = new LinearLayout(context);
    region.setId(R.id.address_region_row);
    this.provinceView = label(region, context);
    // Only the province label carries the hint, so an empty row shows one prompt rather than
    // three.
    this.provinceView.setHint(R.string.address_region);
    this.cityView = label(region, context);
    this.districtView = label(region, context);
    addView(region);
    this.addressInput = input(context, R.string.address_address, R.id.address_address);
    this.nameInput = input(context, R.string.address_receiver, R.id.address_receiver);
    this.mobileInput = input(context, R.string.address_mobile, R.id.address_mobile);
    // The input type is set after input(), so only the mobile and post code fields differ from the
    // default text type.
    this.mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);
    this.postCodeInput = input(context, R.string.address_postcode, R.id.address_postcode);
    this.postCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    this.defaultBox = new CheckBox(context);
    this.defaultBox.setText(R.string.address_default);
    addView(this.defaultBox);
    Button save = new Button(context);
    save.setId(R.id.address_save);
    save.setText(R.string.address_save);
    addView(save);
    region.setOnClickListener(new AddressAddClickListener(this));
    save.setOnClickListener(new AddressSaveClickListener(this));
  }

  private static TextView label(LinearLayout row, Context context)
  {
    TextView view = new TextView(context);
    view.setPadding(0, 20, 20, 20);
    row.addView(view);
    return view;
  }

  private EditText input(Context context, int hint, int id)
  {
    EditText view = new EditText(context);
    view.setHint(hint);
    view.setId(id);
    addView(view);
    return view;
  }

  /** Fills the form from the intent: empty for a new address, the given one in modify mode. */
  public void init(BaseActivity activity, Intent intent)
  {
    this.activity = activity;
    this.loadingDialog = LoadingDialog.create(activity);
    // The mode defaults to false; fields are filled only in modify mode, even when a ReceiverInfo
    // is given.
    this.isModify = intent.getBooleanExtra("IsModify", false);
    ReceiverInfo given = (ReceiverInfo)intent.getSerializableExtra("ReceiverInfo");
    // Without a "ReceiverInfo" extra a blank ReceiverInfo is used, so receiverInfoOf returns
    // non-null once init has run.
    this.receiverInfo = given == null ? new ReceiverInfo() : given;
    if (this.isModify)
    {
      // fullAddress is "province city district address" (AddressSaveClickListener)
      String[] parts = this.receiverInfo.fullAddress.split(" ", 4);
      TextView[] regions = {this.provinceView, this.cityView, this.districtView};
      // A label is set only when a later part follows it. With split limit 4, "A B C No 5 Road"
      // gives [A, B, C, No 5 Road] and fills all three labels. "A rest" gives two parts and sets
      // just the province, and a single part sets none.
      for (int i = 0; i < 3 && i < parts.length - 1; i++)
        regions[i].setText(parts[i]);
      this.addressInput.setText(this.receiverInfo.address);
      this.nameInput.setText(this.receiverInfo.receiverName);
      this.mobileInput.setText(this.receiverInfo.mobileNumber);
      this.postCodeInput.setText(this.receiverInfo.postCode);
      this.defaultBox.setChecked(this.receiverInfo.isDefault);
    }
    // Registered on the activity, so the region picker's result reaches CityPickResultListener,
    // which works on this form.
    activity.setActivityResultListener(new CityPickResultListener(this));
  }

  /** A message dialog with one button that just closes it. */
  public static void showError(WeShopReceiverAddressAddView view, BaseActivity activity, String message)
  {
    // The OK button's listener is built from the view rather than the activity.
    new AlertDialog.Builder(activity).setIcon(R.drawable.weshop_icon).setTitle(R.string.dialog).setMessage(message).setPositiveButton(R.string.ok, new AddressDialogClickListener(view)).show();
  }

  public static BaseActivity activityOf(WeShopReceiverAddressAddView view)
  {
    return view.activity;
  }

  public static ReceiverInfo receiverInfoOf(WeShopReceiverAddressAddView view)
  {
    return view.receiverInfo;
  }

  public static boolean isModifyOf(WeShopReceiverAddressAddView view)
  {
    return view.isModify;
  }

  public static Handler handlerOf(WeShopReceiverAddressAddView view)
  {
    return view.handler;
  }

  public static EditText addressInputOf(WeShopReceiverAddressAddView view)
  {
    return view.addressInput;
  }

  public static EditText nameInputOf(WeShopReceiverAddressAddView view)
  {
    return view.nameInput;
  }

  public static EditText mobileInputOf(WeShopReceiverAddressAddView view)
  {
    return view.mobileInput;
  }

  public static EditText postCodeInputOf(WeShopReceiverAddressAddView view)
  {
    return view.postCodeInput;
  }

  public static boolean isDefaultOf(WeShopReceiverAddressAddView view)
  {
    // Read live from the box. receiverInfo.isDefault is only copied into the box by init and is
    // not updated by later ticks.
    return view.defaultBox.isChecked();
  }

  public static TextView provinceViewOf(WeShopReceiverAddressAddView view)
  {
    return view.provinceView;
  }

  public static TextView cityViewOf(WeShopReceiverAddressAddView view)
  {
    return view.cityView;
  }

  public static TextView districtViewOf(WeShopReceiverAddressAddView view)
  {
    return view.districtView;
  }

  /** The regions picked last, province first. */
  public static ArrayList cityListOf(WeShopReceiverAddressAddView view)
  {
    return view.cityList;
  }

  public static void setCityList(WeShopReceiverAddressAddView view, ArrayList list)
  {
    view.cityList = list;
  }
}
