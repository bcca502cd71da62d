/*
 * Opens the dialer filled in with the current card's phone, for example tel:12345. The phone is
 * read at tap time, and ACTION_DIAL leaves placing the call to the user.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3295101.MapCardActivity;

final class DialPhoneClickListener implements android.view.View.OnClickListener
{
	private MapCardRunnable runnable;

	DialPhoneClickListener(MapCardRunnable r)
	{
		runnable = r;
	}

	public final void onClick(View v)
	{
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(runnable.activity).phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		runnable.activity.startActivity(intent);
	}
}
