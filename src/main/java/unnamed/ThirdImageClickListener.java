/*
 * On click, starts the stored viewer Intent from the activity, with SourceID set to the sourceId
 * of the ImageReference at index 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.component.LayoutImageView;

import java.util.List;

public final class ThirdImageClickListener
	implements android.view.View.OnClickListener
{

	public ThirdImageClickListener(LayoutImageView layout, Intent viewer, List images, BaseActivity baseActivity)
	{
		intent = viewer;
		imageRefs = images;
		activity = baseActivity;
	}

	private BaseActivity activity;

	private Intent intent;

	private List imageRefs;

	@Override
	public final void onClick(View view)
	{
		// The list needs at least three entries by click time; the one Intent is reused, so each
		// click overwrites SourceID.
		intent.putExtra("SourceID", ((ImageReference)imageRefs.get(2)).sourceId);
		activity.startActivity(intent);
	}

}
