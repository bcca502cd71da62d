/*
 * Inflates the action_item layout into this LinearLayout and keeps its two side panels, icon and
 * button in public fields so callers can fill them in directly.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ActionView;

public final class ActionItemLayout extends LinearLayout
{
  public RelativeLayout leftPanel;
  public RelativeLayout rightPanel;
  public ImageView icon;
  public Button actionButton;

  public ActionItemLayout(ActionView view, Context context)
  {
    super(context);
    // Inflating with this as root attaches the children, so the findViewById calls below only work
    // after it.
    inflate(context, R.layout.action_item, this);
    this.leftPanel = ((RelativeLayout)findViewById(R.id.action_left_panel));
    this.rightPanel = ((RelativeLayout)findViewById(R.id.action_right_panel));
    this.icon = ((ImageView)findViewById(R.id.action_icon));
    this.actionButton = ((Button)findViewById(R.id.action_button));
  }
}
