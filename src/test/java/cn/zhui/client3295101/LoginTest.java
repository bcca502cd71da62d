/*
 * Tests login, registration and the account screens against StandInServer, checking both the UI
 * (toasts, alerts, finishing, result codes) and the server's users array afterwards. setUp starts
 * the server and clears the static login state, so every test starts logged out. openLogin reaches
 * LoginActivity as the app does, through a row of ManageAccountActivity, and passwordLogin fills
 * in and submits its fields. Phone tests reach into the WeShopLoginView nested in the login or
 * registration content. Tests that need a session log in first and then build the later screens,
 * which read the login that step stored.
 */
package cn.zhui.client3295101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3295101.view.WeShopLoginView;
import standin.StandInServer;
import unnamed.TestSupport;
import unnamed.UrlConfig;

/** Logging in and managing the account against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest
{
  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    // Both values are static and outlive a test; clearing them keeps one test's login from
    // reaching the next.
    UrlConfig.loginString = "";
    MyApplication.token = "";
  }

  private static JSONObject user(int index) throws Exception
  {
    // Users are read live from server state, so changes the screens make show up here; entries 0
    // and 1 are seeded, and entry 2 exists only after registration.
    return StandInServer.state().getJSONArray("users").getJSONObject(index);
  }

  /** The login screen as account management's "log out" row opens it. */
  private LoginActivity openLogin() throws Exception
  {
    ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
    ListView rows = manage.listView;
    // Position 2 is taken to be the log-out row; the next assertion checks that it starts
    // LoginActivity.
    rows.performItemClick(rows, 2, 2);
    Intent intent = shadowOf(manage).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    // The login screen is built from the started intent so it gets the same extras the row set.
    return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
  }

  private void passwordLogin(LoginActivity login, String name, String password)
  {
    ((EditText)login.findViewById(R.id.username)).setText(name);
    ((EditText)login.findViewById(R.id.password)).setText(password);
    login.findViewById(R.id.login_button).performClick();
  }

  @Test
  public void passwordLoginChecksThePassword() throws Exception
  {
    LoginActivity login = openLogin();
    passwordLogin(login, "alice", "wrong");
    // A wrong password only shows a toast and leaves the screen open for another try.
    TestSupport.waitFor(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(login.isFinishing());
    passwordLogin(login, "alice", "secret1");
    TestSupport.waitFor(() -> login.isFinishing());
    // A good login takes the user's server session as the global login string, saves the name in
    // the login preferences and returns RESULT_OK.
    assertEquals(user(0).getString("session"), UrlConfig.loginString);
    assertEquals("alice", login.getSharedPreferences("login", 0).getString("username", ""));
    assertEquals(android.app.Activity.RESULT_OK, shadowOf(login).getResultCode());
  }

  @Test
  public void aLoginOutlastsARestart() throws Exception
  {
    LoginActivity login = openLogin();
    passwordLogin(login, "alice", "secret1");
    TestSupport.waitFor(() -> login.isFinishing());
    // The in-memory login is cleared, then the application's onCreate runs again as on a restart;
    // it must restore the session from what the login saved.
    UrlConfig.loginString = "";
    RuntimeEnvironment.getApplication().onCreate();
    assertEquals(user(0).getString("session"), UrlConfig.loginString);
  }

  @Test
  public void accountScreensShowWordsHintsWideFieldsAndHiddenPasswords() throws Exception
  {
    // Three screens, each matched by index to a row of ids: its two text fields, then its button.
    BaseActivity[] screens = { openLogin(), Robolectric.buildActivity(ChangePasswordActivity.class).setup().get(), Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get() };
    int[][] ids = { { R.id.username, R.id.password, R.id.login_button }, { R.id.old_password, R.id.new_password, R.id.change_password_button }, { R.id.old_username, R.id.new_username, R.id.change_username_button } };
    for (int s = 0; s < 3; s++)
    {
      android.view.View decor = screens[s].getWindow().getDecorView();
      // Measures and lays out the window at 480 by 800 so widths are real; without this every view
      // is zero wide and the width check would pass for any layout.
      decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
      decor.layout(0, 0, 480, 800);
      for (int f = 0; f < 2; f++)
      {
        EditText field = screens[s].findViewById(ids[s][f]);
        assertTrue(field.getHint().length() > 0);
        // Each field must be as wide as its parent.
        assertEquals(((android.view.View)field.getParent()).getWidth(), field.getWidth());
        // Only the change-password fields (s == 1) and the login password (s == 0, f == 1) must be
        // password-typed; e.g. s = 2, f = 1 expects a plain field.
        assertEquals(s == 1 || s == 0 && f == 1, (field.getInputType() & android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
      }
      assertTrue(((Button)screens[s].findViewById(ids[s][2])).getText().length() > 0);
    }
  }

  @Test
  public void smsCodeRequestChecksThePhoneAndCountsDown() throws Exception
  {
    LoginActivity login = openLogin();
    WeShopLoginView view = findLoginView(login);
    // The send button and inputs are private to the view and are reached through its static
    // accessors.
    Button send = (Button)WeShopLoginView.getSendCodeButton(view);
    // An empty phone, then a too-short number, each give their own warning before any request is
    // made.
    send.performClick();
    assertEquals(login.getString(R.string.phone_requirement_text), ShadowToast.getTextOfLatestToast());
    WeShopLoginView.getPhoneInput(view).setText("1380000");
    send.performClick();
    assertEquals(login.getString(R.string.phone_format_text), ShadowToast.getTextOfLatestToast());
    WeShopLoginView.getPhoneInput(view).setText("13800000002");
    send.performClick();
    // The server records a code under the phone, which shows the request went out.
    TestSupport.waitFor(() -> StandInServer.state().optJSONObject("phoneCodes").has("13800000002"));
    // The countdown text must appear, and the button stays disabled while it runs.
    TestSupport.waitFor(() -> send.getText().toString().startsWith("Resend in 6"));
    assertFalse(send.isEnabled());
  }

  @Test
  public void phoneLoginNeedsTheCodeSentToThatPhone() throws Exception
  {
    LoginActivity login = openLogin();
    WeShopLoginView view = findLoginView(login);
    WeShopLoginView.getPhoneInput(view).setText("13800000002");
    WeShopLoginView.getSendCodeButton(view).performClick();
    TestSupport.waitFor(() -> StandInServer.state().optJSONObject("phoneCodes").has("13800000002"));
    WeShopLoginView.getCodeInput(view).setText("000000");
    // The login view's fourth child submits the phone and code.
    view.getChildAt(3).performClick();
    TestSupport.waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(login.isFinishing());
    // The correct code is read from the server's record for this phone.
    WeShopLoginView.getCodeInput(view).setText(StandInServer.state().getJSONObject("phoneCodes").getString("13800000002"));
    view.getChildAt(3).performClick();
    TestSupport.waitFor(() -> login.isFinishing());
    assertEquals("Welcome, bob", ShadowToast.getTextOfLatestToast());
    // Phone login is checked through MyApplication.token, which must equal the session of the
    // second user, the owner of this phone.
    assertEquals(user(1).getString("session"), MyApplication.token);
  }

  @Test
  public void phoneLoginSaysWhenTheServerCannotBeReached() throws Exception
  {
    LoginActivity login = openLogin();
    WeShopLoginView view = findLoginView(login);
    WeShopLoginView.getPhoneInput(view).setText("13800000002");
    WeShopLoginView.getCodeInput(view).setText("123456");
    // The stand-in's server fails this request (the port stays held, as other runs wait for it).
    com.sun.net.httpserver.HttpServer server = (com.sun.net.httpserver.HttpServer)System.getProperties().get("standin.server");
    // A context on this exact path answers 500 with no body; HttpServer sends a request to the
    // longest matching path, so only this request fails.
    server.createContext("/weshop/login/WsUserLoginByPhone.json", exchange -> exchange.sendResponseHeaders(500, -1));
    try
    {
      view.getChildAt(3).performClick();
      // Only the start of the toast is compared with the network error text.
      TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(login.getString(R.string.network_error)));
    }
    finally
    {
      // Removed in finally so a failed wait cannot leave the failing handler for later tests on
      // the same server.
      server.removeContext("/weshop/login/WsUserLoginByPhone.json");
    }
    assertFalse(login.isFinishing());
  }

  @Test
  public void registerByPhoneCreatesTheAccount() throws Exception
  {
    RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
    // In registration the phone view is the first child of the content layout, whereas in login it
    // sits inside a box.
    WeShopLoginView view = (WeShopLoginView)reg.contentLayout.getChildAt(0);
    WeShopLoginView.getPhoneInput(view).setText("13900000009");
    WeShopLoginView.getSendCodeButton(view).performClick();
    TestSupport.waitFor(() -> StandInServer.state().optJSONObject("phoneCodes").has("13900000009"));
    WeShopLoginView.getCodeInput(view).setText(StandInServer.state().getJSONObject("phoneCodes").getString("13900000009"));
    view.getChildAt(3).performClick();
    TestSupport.waitFor(() -> reg.isFinishing());
    // Registration appends a third user with this phone and logs in as that user.
    assertEquals("13900000009", user(2).getString("phone"));
    assertEquals(user(2).getString("session"), MyApplication.token);
  }

  @Test
  public void changedPasswordAndNameAreTheOnesThatWorkNext() throws Exception
  {
    LoginActivity login = openLogin();
    passwordLogin(login, "alice", "secret1");
    TestSupport.waitFor(() -> login.isFinishing());
    // Built after the login so the change applies to the logged-in user.
    ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    ((EditText)change.findViewById(R.id.old_password)).setText("nope");
    ((EditText)change.findViewById(R.id.new_password)).setText("better1");
    change.findViewById(R.id.change_password_button).performClick();
    // A wrong old password is refused before anything changes.
    TestSupport.waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
    ((EditText)change.findViewById(R.id.old_password)).setText("secret1");
    change.findViewById(R.id.change_password_button).performClick();
    TestSupport.waitFor(() -> change.isFinishing() && "Password changed".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("better1", user(0).getString("password"));

    ChangeUsernameActivity rename = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
    ((EditText)rename.findViewById(R.id.old_username)).setText("alice");
    ((EditText)rename.findViewById(R.id.new_username)).setText("bob");
    rename.findViewById(R.id.change_username_button).performClick();
    // A name already held by another user is refused.
    TestSupport.waitFor(() -> "That user name can't be used".equals(ShadowToast.getTextOfLatestToast()));
    ((EditText)rename.findViewById(R.id.new_username)).setText("alicia");
    rename.findViewById(R.id.change_username_button).performClick();
    TestSupport.waitFor(() -> rename.isFinishing());
    assertEquals("alicia", user(0).getString("name"));

    // Logging in again with the new name and new password shows that both changes reached the
    // server.
    LoginActivity again = openLogin();
    passwordLogin(again, "alicia", "better1");
    TestSupport.waitFor(() -> again.isFinishing());
  }

  @Test
  public void accountManagementRowsOpenTheirScreens()
  {
    ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
    Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
    // Rows 0 to 3 map in order to the screens above, and every intent must carry isExtends = true.
    for (int i = 0; i < 4; i++)
    {
      manage.listView.performItemClick(manage.listView, i, i);
      Intent intent = shadowOf(manage).getNextStartedActivity();
      assertEquals(screens[i].getName(), intent.getComponent().getClassName());
      assertTrue(intent.getBooleanExtra("isExtends", false));
    }
  }

  @Test
  public void userInfoLogsOutLocallyWhenAPhoneIsBound() throws Exception
  {
    LoginActivity login = openLogin();
    passwordLogin(login, "alice", "secret1");
    TestSupport.waitFor(() -> login.isFinishing());
    UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    // The content is added after a load, so the test waits for its first child.
    TestSupport.waitFor(() -> info.contentLayout.getChildCount() > 0);
    android.view.ViewGroup owner = (android.view.ViewGroup)info.contentLayout.getChildAt(0);
    // Child 2 of the first content view is the control clicked to log out.
    owner.getChildAt(2).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(info.getString(R.string.logout_confirm), shadowOf(dialog).getMessage().toString());
    // Confirming must clear the in-memory login and the saved loginstr; a read with default "x"
    // returning "" shows the key was written empty, not removed.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals("", UrlConfig.loginString);
    assertEquals("", info.getSharedPreferences("login", 0).getString("loginstr", "x"));
    // The info screen reports result code 1 and finishes.
    assertEquals(1, shadowOf(info).getResultCode());
    assertTrue(info.isFinishing());
  }

  @Test
  public void userInfoOffersLoginOrRegisterWhenLoggedOut() throws Exception
  {
    UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    TestSupport.waitFor(() -> info.contentLayout.getChildCount() > 0);
    ((android.view.ViewGroup)info.contentLayout.getChildAt(0)).getChildAt(2).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(info.getString(R.string.login_required), shadowOf(dialog).getMessage().toString());
    // The neutral button leads to registration and closes the info screen.
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(RegActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    assertTrue(info.isFinishing());
  }

  @Test
  public void helpAndAgreementLinksWithoutUrlSayThereIsNoHelp() throws Exception
  {
    // An empty help URL and a null agreement URL must both give the no-help toast.
    MyApplication.helpUrl = "";
    MyApplication.agreementUrl = null;
    LoginActivity login = openLogin();
    WeShopLoginView view = findLoginView(login);
    view.getChildAt(4).performClick();
    assertEquals(login.getString(R.string.no_help), ShadowToast.getTextOfLatestToast());
    // Clearing toasts makes the second assertion see a new toast, not the one from the help link.
    ShadowToast.reset();
    view.getChildAt(5).performClick();
    assertEquals(login.getString(R.string.no_help), ShadowToast.getTextOfLatestToast());
  }

  private static WeShopLoginView findLoginView(LoginActivity login)
  {
    // The login view is the second child of the first content child.
    android.view.ViewGroup box = (android.view.ViewGroup)login.contentLayout.getChildAt(0);
    return (WeShopLoginView)box.getChildAt(1);
  }
}
