/*
 * Animates the detail panel open or shut. doInBackground splits a total distance into fixed steps
 * and publishes each one, and onProgressUpdate moves the panel by that step on the UI thread.
 * Callers pass exactly two integers, the distance and a signed step; any other count publishes
 * nothing. The animating flag is set before the work and cleared after it, and onPostExecute flips
 * the collapsed flag, hiding the container after a collapse.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client3295101.view.WeShopDetailPageView;

public final class ScrollAnimTask extends AsyncTask<Integer, Integer, Void>
{
	private WeShopDetailPageView view;

	ScrollAnimTask(WeShopDetailPageView view)
	{
		this.view = view;
	}

	private Void animate(Integer... params)
	{
		if (params.length == 2)
		{
			// params[0]-该执行步骤的总移动量，params[1]-每步移动量

			// 阻尼动画相关
			int times = params[0] / Math.abs(params[1]);

			// Rounds the step count up. Distance 100 with step 15 gives 100 / 15 = 6 with
			// remainder 10, so 7 updates. A step of 0 throws ArithmeticException.
			if (params[0] % Math.abs(params[1]) != 0)
			{
				times++;
			}

			for (int i = 0; i < times; i++)
			{
				publishProgress(params[0], params[1], i + 1);

				try
				{
					Thread.sleep(2);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			if (params[1] > 0) // 步长为正时追加回弹
			{
				// The bounce is a tenth of the distance, run out and back at a quarter step.
				// Distance 100 with step 15 gives offset 10 and quarter step 3, so 4 updates each
				// way. A step from 1 to 3 makes the quarter 0, and the division throws.
				int backOffset = params[0] * 10 / 100;
				int backTimes = backOffset / Math.abs(params[1] / 4);

				if (backOffset % Math.abs(params[1] / 4) != 0)
				{
					backTimes++;
				}

				for (int i = 0; i < backTimes; i++)
				{
					publishProgress(backOffset, -(params[1] / 4), i + 1);

					try
					{
						Thread.sleep(20);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}

				for (int i = 0; i < backTimes; i++)
				{
					publishProgress(backOffset, params[1] / 4, i + 1);

					try
					{
						Thread.sleep(10);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
		}

		return null;
	}

	// 在调用publishProgress时触发执行，在UI线程中按步长移动
	@Override
	protected final void onProgressUpdate(Integer... values)
	{
		// Every update moves a full step except the last, which moves the remainder. Total 100
		// with step 15: update 7 gives 100 - 105 = -5, so it moves 15 - 5 = 10, and the steps add
		// up to 6 × 15 + 10 = 100.
		int scrollOffset = Math.abs(values[1]) * values[2];
		int offset = values[0] - scrollOffset;

		// 最后一步只移动剩余的距离
		if (values[1] < 0)
		{
			if (offset > 0)
			{
				offset = values[1];
			}
			else
			{
				offset = -(Math.abs(values[1]) - Math.abs(offset));
			}
		}
		else
		{
			if (offset > 0)
			{
				offset = values[1];
			}
			else
			{
				offset = Math.abs(values[1]) - Math.abs(offset);
			}
		}

		WeShopDetailPageView.movePanel(this.view, offset);
	}

	// onPreExecute():在execute(Params... params)被调用后立即执行，一般用来在执行后台任务前对UI做一些标记。
	@Override
	protected final void onPreExecute()
	{
		WeShopDetailPageView.setAnimating(this.view, true);
		// 提高当前线程的优先级
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	// onPostExecute(Result
	// result):doInBackground执行完成后，onPostExecute方法将被UI
	// 线程调用，后台的计算结果将通过该方法传递到UI线程，并且在界面上展示给用户.
	@Override
	protected final void onPostExecute(Void result)
	{
		if (!WeShopDetailPageView.isCollapsed(this.view))
		{
			// 动画结束后再隐藏
			WeShopDetailPageView.getDetailContainer(this.view).setVisibility(View.INVISIBLE);
		}

		WeShopDetailPageView.setCollapsed(this.view, !WeShopDetailPageView.isCollapsed(this.view));
		WeShopDetailPageView.setAnimating(this.view, false);
		super.onPostExecute(result);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected final Void doInBackground(Integer... params)
	{
		return animate(params);
	}

}
