/*
 * On a submit click, checks that a score is set. If so, it joins the uploaded picture IDs and
 * hands them to a SubmitRunnable on a new thread. Without a score, only a hint toast appears.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener
{
	final WeShopEvaluationView view;
	final ActionItem action;

	public SubmitClickListener(WeShopEvaluationView view, ActionItem action)
	{
		this.view = view;
		this.action = action;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		// 收起软键盘
		WeShopEvaluationView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopEvaluationView.getTextInput(this.view).getWindowToken(), 0);

		if (!WeShopEvaluationView.hasScore(this.view)) // 评分按未操作
		{
			Toast.makeText(WeShopEvaluationView.getActivity(this.view), R.string.degree_score_hint, Toast.LENGTH_SHORT).show();
		}
		else
		{
			String imgIDs = "";

			for (int i = 0; i < WeShopEvaluationView.getUploads(this.view).size(); i++)
			{
				// Each upload adds the ID of its first picture plus a comma, so two uploads give
				// "a,b," with a trailing comma and no uploads give an empty string.
				imgIDs += (((PicUploadResult) WeShopEvaluationView.getUploads(this.view).get(i)).pictures.get(0).picId + ",");
			}

			// 将函数延迟到新线程执行
			new Thread(new SubmitRunnable(this, imgIDs)).start();
		}
	}

}
