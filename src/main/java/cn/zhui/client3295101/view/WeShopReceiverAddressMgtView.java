/*
 * Shows the user's receiver addresses in a list below an add button. The addresses are fetched on
 * a worker thread, and a new adapter is swapped in on the UI thread. init must run first: it
 * stores the activity, creates the loading dialog, registers this view for activity results and
 * starts the first load. The add button opens its form for result with request code 60234. When
 * that screen returns with 10001 or 10003, onActivityResult loads the list again. The adapter
 * reads the loaded list and the dialog back through the two static getters.
 */
package cn.zhui.client3295101.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverListResult;
import unnamed.WeShopApi;

/**
 * The user's receiver addresses: a row's name picks it (result 10002), its phone opens the
 * detail; "add" opens an empty form. The list reloads after an address was added or changed.
 */
public final class WeShopReceiverAddressMgtView extends LinearLayout implements ActivityResultListener
{
  /**
   * Set by init; the add button and load both read it, so init must come before either runs.
   */
  private BaseActivity activity;
  private Dialog progressDialog;
  /**
   * The list from the last successful load; a failed load leaves the previous one in place.
   */
  private ReceiverListResult addressList;
  /**
   * Created once in the constructor; each load replaces only its adapter.
   */
  private final ListView listView;

  public WeShopReceiverAddressMgtView(Context context)
  {
    super(context);
    setOrientation(VERTICAL);
    Button add = new Button(context);
    add.setId(R.id.address_add);
    add.setText(R.string.address_add);
    add.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        ActionItem item = new ActionItem();
        item.type = 213;
        // The item goes in as the ActionItem extra; 60234 is the request code onActivityResult
        // matches before reloading.
        Intent intent = new Intent(WeShopReceiverAddressMgtView.this.activity, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        WeShopReceiverAddressMgtView.this.activity.startActivityForResult(intent, 60234);
      }
    });
    addView(add);
    this.listView = new ListView(context);
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void init(BaseActivity activity, Intent intent)
  {
    this.activity = activity;
    // Created before load, which shows it at once.
    this.progressDialog = LoadingDialog.create(activity);
    // Registered so the add form's result reaches onActivityResult.
    activity.setActivityResultListener(this);
    load();
  }

  /** Loads the list on a worker thread and shows it, or the failure. */
  private void load()
  {
    // Shown on the calling thread before the worker starts; the worker dismisses it after success,
    // failure or an exception alike.
    this.progressDialog.show();
    new Thread(new Runnable()
    {
      public void run()
      {
        final BaseActivity act = WeShopReceiverAddressMgtView.this.activity;
        try
        {
          final ReceiverListResult result = WeShopApi.getReceiverList(act);
          if (!result.status.success)
            ActionDispatcher.showError(act, result.status.message, result.status);
          else
            act.runOnUiThread(new Runnable()
            {
              public void run()
              {
                // The field is set before the adapter is built so the adapter can read it through
                // getAddressList.
                WeShopReceiverAddressMgtView.this.addressList = result;
                WeShopReceiverAddressMgtView.this.listView.setAdapter(new ReceiverAddressAdapter(WeShopReceiverAddressMgtView.this, act));
              }
            });
        }
        catch (Exception e)
        {
          ActionDispatcher.showError(act, e.getMessage(), null);
        }
        WeShopReceiverAddressMgtView.this.progressDialog.dismiss();
      }
    }).start();
  }

  /** An address added (10003) or changed (10001) shows in a fresh list. */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Other request codes, or any other result code such as a cancel, leave the list as it is.
    if (requestCode == 60234 && (resultCode == 10001 || resultCode == 10003))
      load();
  }

  /**
   * Static so helper classes such as the adapter can reach the private list; null until the first
   * successful load.
   */
  public static ReceiverListResult getAddressList(WeShopReceiverAddressMgtView view)
  {
    return view.addressList;
  }

  public static Dialog getProgressDialog(WeShopReceiverAddressMgtView view)
  {
    return view.progressDialog;
  }
}
