/*
 * Inflates the check_box_field layout into this LinearLayout and exposes its checkbox as a public
 * field. The ActionView argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ActionView;

public final class CheckBoxLayout extends LinearLayout
{
  public CheckBox checkBox;

  public CheckBoxLayout(ActionView view, Context context)
  {
    super(context);
    inflate(context, R.layout.check_box_field, this);
    this.checkBox = ((CheckBox)findViewById(R.id.contact_check));
  }
}
