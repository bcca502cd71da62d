/*
 * Keeps a comment box at 140 characters. On each change it writes the current length plus a suffix
 * into the counter and, past the limit, cuts the text back and colours the counter red.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ActionView;

public final class CharLimitTextWatcher
  implements TextWatcher
{
  private CommentInputLayout holder;
  private ActionView actionView;

  public CharLimitTextWatcher(ActionView view, CommentInputLayout holder)
  {
    this.actionView = view;
    this.holder = holder;
  }

  @Override
  public final void afterTextChanged(Editable s)
  {
    if (this.holder.editText.getText().length() > 140)
      this.holder.editText.getText().subSequence(0, 140);
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    this.holder.counterText.setText(this.holder.editText.getText().length() + this.actionView.getResources().getString(R.string.comment_counter_suffix));
    if (this.holder.editText.getText().length() > 140)
    {
      // Pasting up to 145 characters first writes 145 to the counter. This setText then re-enters
      // the method, which rewrites the counter to 140 in the normal colour. Back in this call, the
      // colour is then set to red.
      this.holder.editText.setText(this.holder.editText.getText().subSequence(0, 140));
      this.holder.counterText.setTextColor(Color.RED);
    }
    else
    {
      this.holder.counterText.setTextColor(this.actionView.getResources().getColor(R.color.primary_text_red));
    }
  }
}
