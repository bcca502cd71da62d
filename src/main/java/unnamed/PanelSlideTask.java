/*
 * Scrolls the activity by params[0] pixels in steps of params[1], whose sign gives the direction.
 * The scrolling flag is raised before the first step and lowered after the last.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3295101.BaseActivity;

public final class PanelSlideTask extends AsyncTask<Integer, Integer, Void>
{
	private BaseActivity activity;

	public PanelSlideTask(BaseActivity baseActivity)
	{
		activity = baseActivity;
	}

	protected final void onPreExecute()
	{
		BaseActivity.setScrolling(activity, true);
		super.onPreExecute();
	}

	protected final Void doInBackground(Integer... params)
	{
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		// This is the step count, rounded up. A zero step size throws here. For example, 250 by
		// 100 gives 2, and the remainder check below raises it to 3.
		int pages = params[0] / Math.abs(params[1]);

		if (params[0] % Math.abs(params[1]) != 0)
		{
			pages++;
		}

		for (int step = 0; step < pages; step++)
		{
			publishProgress(new Integer[] { params[0], params[1], step + 1 });
		}

		return null;
	}

	protected final void onProgressUpdate(Integer... values)
	{
		int value = values[0] - Math.abs(values[1]) * values[2];
		// Every step moves a full step except the last, which moves only what remains. For 250 by
		// 100 at step 3, value is -50, so the scroll is 100 - 50 = 50.
		BaseActivity.scrollBy(activity, values[1] < 0 ? (value > 0 ? values[1] : -(Math.abs(values[1]) - Math.abs(value))) : (value > 0 ? values[1] : Math.abs(values[1]) - Math.abs(value)));
	}

	protected final void onPostExecute(Void result)
	{
		BaseActivity.setScrolling(activity, false);
		super.onPostExecute(result);
	}
}
