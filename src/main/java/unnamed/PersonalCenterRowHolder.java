/*
 * Groups the views of a personal center row with a first and a second entry, each having a layout,
 * an icon, a label and a value. The constructor sets none of them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.view.WeShopPersonalCenterView;

public final class PersonalCenterRowHolder
{
  LinearLayout firstRowLayout;
  ImageView firstIcon;
  TextView firstLabel;
  TextView firstValue;
  LinearLayout secondRowLayout;
  ImageView secondIcon;
  TextView secondLabel;
  TextView secondValue;

  PersonalCenterRowHolder(WeShopPersonalCenterView centerView)
  {
  }
}
