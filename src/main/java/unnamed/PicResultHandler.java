/*
 * Handles the picture picker's result for the evaluation form. On request 60234 with result 50000
 * it stores the returned list on the view. It then either shows the thumbnail grid and starts
 * uploads, or falls back to the add-picture button. Any other request or result code is ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopEvaluationView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PicResultHandler implements ActivityResultListener
{
	private WeShopEvaluationView view;

	public PicResultHandler(WeShopEvaluationView view)
	{
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 60234 && resultCode == 50000)
		{
			ArrayList pictures = data.getParcelableArrayListExtra("SelectedPics");

			// If the extra is missing, the list already stored on the view is kept, and the size
			// check below uses that list.
			if (pictures != null)
			{
				WeShopEvaluationView.setSelectedPics(this.view, pictures);
			}

			if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1)
			{
				// 显示图片列表
				WeShopEvaluationView.getAddPictureButton(this.view).setVisibility(View.GONE);
				WeShopEvaluationView.getGrid(this.view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.setPicAdapter(this.view, new PicAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
				WeShopEvaluationView.getGrid(this.view).setAdapter(WeShopEvaluationView.getPicAdapter(this.view));
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView.getSubmitButton(this.view).getLayoutParams();
				// Anchors the submit button below the view with id weshop_eval_thumb, so the
				// button's layout follows the grid.
				params.addRule(RelativeLayout.BELOW, R.id.weshop_eval_thumb);
				WeShopEvaluationView.getSubmitButton(this.view).setLayoutParams(params);

				// 把最后一个位置预留给添加
				for (int i = 0; i < WeShopEvaluationView.getPicAdapter(this.view).getCount() - 1; i++)
				{
					// Entries whose progress equals 100 are skipped; every other entry gets its own
					// upload task.
					if (WeShopEvaluationView.getPicAdapter(this.view).getPicture(i).progress != 100)
					{
						// Index i ties the task to one adapter entry. With an adapter count of 4,
						// tasks can start only for indexes 0 to 2. A repeated result starts a new
						// task for any entry still not at 100.
						PicUploadTask task = new PicUploadTask(this.view, i);

						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
						{
							// Each task gets its own executor so uploads run in parallel instead
							// of one at a time; shut down once given the task, its thread ends with it.
							ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
							task.executeOnExecutor(executor);
							executor.shutdown();
						}
						else
						{
							task.execute();
						}
					}
				}
			}
			else
			{
				// Reached when zero or one picture is stored. The grid is hidden and the add
				// button is shown again.
				WeShopEvaluationView.getAddPictureButton(this.view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getGrid(this.view).setVisibility(View.GONE);
			}
		}
	}
}
