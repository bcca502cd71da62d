/*
 * Builds a horizontal bar holding a text field and a button whose click goes to a
 * SendMessageClickListener given this view. That listener can reach the send listener, input
 * method manager and text field through the static accessors at the end. The owner registers a
 * SendListener with setSendListener and reads the typed message with getText.
 */
package cn.zhui.client3295101.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.SendMessageClickListener;

/** A message box: a text field and a send button that tells the send listener and hides the keyboard. */
public class MySendMessage extends LinearLayout
{
  /** Told when the send button is pressed. */
  public interface SendListener
  {
    void onSendClick();
  }

  private final EditText messageText;
  private final Button sendButton;
  private final InputMethodManager inputManager;
  private SendListener sendListener;

  public MySendMessage(Context context)
  {
    this(context, null);
  }

  public MySendMessage(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    this.inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
    this.messageText = new EditText(context);
    // Zero width with weight 1 makes the field take all the width the button leaves.
    addView(this.messageText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    this.sendButton = new Button(context);
    // The label is the platform's OK string; callers can relabel it through getSendButton.
    this.sendButton.setText(android.R.string.ok);
    this.sendButton.setOnClickListener(new SendMessageClickListener(this));
    addView(this.sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  /**
   * Only one listener is kept; a later call replaces the earlier one.
   */
  public void setSendListener(SendListener listener)
  {
    this.sendListener = listener;
  }

  /** The typed message. */
  public String getText()
  {
    return this.messageText.getText().toString();
  }

  /** The send button, to label it. */
  public Button getSendButton()
  {
    return this.sendButton;
  }

  /**
   * These static accessors let code outside the class read the private listener, input manager and
   * text field.
   */
  public static SendListener getSendListener(MySendMessage view)
  {
    return view.sendListener;
  }

  public static InputMethodManager getInputManager(MySendMessage view)
  {
    return view.inputManager;
  }

  public static EditText getMessageText(MySendMessage view)
  {
    return view.messageText;
  }
}
