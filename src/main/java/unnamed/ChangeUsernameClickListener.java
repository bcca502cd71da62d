package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3295101.ChangeUsernameActivity;
import cn.zhui.client3295101.R;

/**
 * The submit button of the change-user-name screen: sends the old and new names to
 * /passport/UserNameEdit on a background thread, toasts the server's answer and, when the
 * name was changed, stores it as the remembered user name and closes the screen.
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable
{
  private final ChangeUsernameActivity activity;
  private final EditText oldField;
  private final EditText newField;

  ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText oldField, EditText newField)
  {
    this.activity = activity;
    this.oldField = oldField;
    this.newField = newField;
  }

  /** Starts the request. */
  public final void onClick(View v)
  {
    new Thread(this).start();
  }

  /** The request, off the main thread. */
  public final void run()
  {
    String message;
    boolean changed = false;
    try
    {
      String newName = newField.getText().toString().trim();
      ApiResponse response = new ApiResponse(WeShopApi.get(activity, "/passport/UserNameEdit", "OldUserName=" + WeShopApi.encode(oldField.getText().toString().trim()) + "&NewUserName=" + WeShopApi.encode(newName)));
      message = response.status.message;
      if (response.status.success)
      {
        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", newName).commit();
        changed = true;
      }
    }
    catch (Exception e)
    {
      message = activity.getString(R.string.network_error);
    }
    final String text = message;
    final boolean done = changed;
    activity.handler.post(new Runnable()
    {
      public void run()
      {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        if (done)
          activity.finish();
      }
    });
  }
}
