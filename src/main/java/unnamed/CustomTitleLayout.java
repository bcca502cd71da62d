/*
 * Inflates the custom title layout into this view. The container and its text view are exposed as
 * public fields, so callers can change the title after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;

public final class CustomTitleLayout extends LinearLayout
{
	public View titleView;
	public TextView titleText;

	public CustomTitleLayout(BaseActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.custom_title, this);
		titleView = findViewById(R.id.custom_title_view);
		titleText = (TextView)findViewById(R.id.custom_title_text);
	}
}
