/*
 * Moves the user info view's header in fixed steps: the background work publishes one update per
 * step with 10 ms sleeps between them, and each update, run on the UI thread, moves the header by
 * one step. The values are the total distance, a signed step size and, in updates, the step index.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3295101.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends AsyncTask<Integer, Integer, Void>
{
    private WeShopUserInfoView userInfoView;

    ProgressAnimationTask(WeShopUserInfoView userInfoView)
    {
        this.userInfoView = userInfoView;
    }

    @Override
    protected final Void doInBackground(Integer[] params)
    {
        return runSteps(params);       
    }

    @Override
    protected final void onProgressUpdate(Integer[] values)
    {
        // The last step only covers what is left of the total distance.
        int stepLength = values[2] * Math.abs(values[1]);
        int deltaVal = values[0] - stepLength;
        int result = 0;
        // Example: total 25 with step -10 gives three updates of -10, -10 and -(10-5) = -5, which
        // add up to -25.
        if (values[1] < 0)
        {
            if (deltaVal > 0)
            {
                result = values[1];
            }
            else
            {
                result = -(Math.abs(values[1]) - Math.abs(deltaVal));
            }
        }
        else
        {
            if (deltaVal > 0)
            {
                result = values[1];
            }
            else
            {
                result = Math.abs(values[1]) - Math.abs(deltaVal);
            }
        }
        WeShopUserInfoView.moveHeader(this.userInfoView, result);
    }

    @Override
    protected final void onPreExecute()
    {
        // onPreExecute runs on the UI thread, so the raised priority applies to that thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    private Void runSteps(Integer[] params)
    {
        int stepCount = 0;
        // The step count is the total divided by the step size, rounded up; a zero step size
        // throws ArithmeticException.
        if (params[0] % Math.abs(params[1]) == 0)
        {
            stepCount = params[0] / Math.abs(params[1]);
        }
        else
        {
            stepCount = (params[0] / Math.abs(params[1])) + 1;
        }
        for (int i = 0; i < stepCount; i++)
        {
            this.publishProgress(params[0], params[1], i + 1);
            try
            {
                Thread.sleep(10L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
}
