/*
 * Groups the views of the personal center header, from the round avatar to the banner image. The
 * constructor sets no field, so every reference stays null until assigned elsewhere.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.component.LayoutImageView;
import cn.zhui.client3295101.component.RoundImageView;
import cn.zhui.client3295101.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder
{
  RoundImageView avatar;
  TextView nicknameView;
  LinearLayout vipLayout;
  TextView levelView;
  TextView pointsView;
  TextView phoneView;
  ImageView arrowIcon;
  View divider;
  LayoutImageView bannerImage;

  PersonalCenterHeaderHolder(WeShopPersonalCenterView centerView)
  {
  }
}
