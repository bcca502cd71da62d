/*
 * Builds the map card screen. It inflates the layout, hands each view to the activity through its
 * static setter, and then starts loading. MapCardRunnable reads these views back through the
 * matching getters.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3295101.MapCardActivity;
import cn.zhui.client3295101.R;

public final class MapCardLayout extends LinearLayout
{
	public MapCardLayout(MapCardActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.mapcard, this);
		MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.page));
		MapCardActivity.setDescriptionView(activity, (TextView)findViewById(R.id.mCopyright));
		MapCardActivity.setTitleView(activity, (TextView)findViewById(R.id.mTitle));
		MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.mAddress));
		MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.mPhone));
		MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(R.id.mapcard_content));
		// Called last, once every view is registered on the activity.
		MapCardActivity.startLoading(activity);
	}
}
