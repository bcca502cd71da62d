/*
 * Inflates the comment_input layout into this LinearLayout and exposes its avatar, send button,
 * editor and counter as public fields. CharLimitTextWatcher reads the editor and writes the
 * counter through these fields. The ActionView argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ActionView;

public final class CommentInputLayout extends LinearLayout
{
  public ImageView avatar;
  public Button sendButton;
  public EditText editText;
  public TextView counterText;

  public CommentInputLayout(ActionView view, Context context)
  {
    super(context);
    inflate(context, R.layout.comment_input, this);
    this.avatar = ((ImageView)findViewById(R.id.comment_avatar));
    this.sendButton = ((Button)findViewById(R.id.comment_send));
    this.editText = ((EditText)findViewById(R.id.comment_editor));
    this.counterText = ((TextView)findViewById(R.id.comment_counter));
  }
}
