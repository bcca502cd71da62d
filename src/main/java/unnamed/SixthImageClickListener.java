/*
 * On click, starts the stored viewer Intent from the activity, with SourceID set to the sourceId
 * of the ImageReference at index 5.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.component.LayoutImageView;

import java.util.List;

public final class SixthImageClickListener
	implements android.view.View.OnClickListener
{

	public SixthImageClickListener(LayoutImageView layout, Intent viewer, List images, BaseActivity baseActivity)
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
		// The list needs at least six entries by click time; the one Intent is reused, so each
		// click overwrites SourceID.
		intent.putExtra("SourceID", ((ImageReference)imageRefs.get(5)).sourceId);
		activity.startActivity(intent);
	}

}
