/*
 * Sends the evaluation off the UI thread by one of two routes: WeShopApi.addComment, or a request
 * to the order-finish URL built from the view's order query. Each outcome maps to its own
 * runnable. Success finishes the activity with a result code that depends on the route. A reported
 * failure or an exception shows a message.
 */
package unnamed;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * Runs off the UI thread; every UI update is posted back through getUiHandler(view).
 */
final class SubmitRunnable implements Runnable
{
	final SubmitClickListener listener;
	private String imgIDs;

	SubmitRunnable(SubmitClickListener listener, String imgIDs)
	{
		this.listener = listener;
		this.imgIDs = imgIDs;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run()
	{
		try
		{
			String msg = WeShopEvaluationView.getTextInput(this.listener.view).getText().toString();

			// Empty text with at least one picture ID is replaced by the eval_pic_default string.
			// Empty text with no pictures is sent empty.
			if (msg.equals("") && !imgIDs.equals(""))
			{
				msg = WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.eval_pic_default);
			}

			// When action.sendAsEvaluation is set, WeShopApi.addComment is used; otherwise the order-finish URL is
			// requested directly.
			if (this.listener.action.sendAsEvaluation)
			{
				// 提交评价到服务端
				EvaluateResult evalRet = WeShopApi.addComment(WeShopEvaluationView.getActivity(this.listener.view), 0L, msg, 0l, 0l, 0l, this.imgIDs, WeShopEvaluationView.getOrderQuery(this.listener.view));

				// 失败时提示，成功时关闭页面
				if (!evalRet.status.success)
				{
					WeShopEvaluationView.getUiHandler(this.listener.view).post(new ShowResultRunnable(this, evalRet));
				}
				else
				{
					WeShopEvaluationView.getUiHandler(this.listener.view).post(new FinishSuccessRunnable(this));
				}
			}
			else
			{
				// 提交评价到服务端
				String finishUrl = UrlConfig.getBaseUrl(WeShopEvaluationView.getActivity(this.listener.view), "") + "/weshop/order/WsOrderFinish."
						+ UrlConfig.pageExtension + "?" + WeShopEvaluationView.getOrderQuery(this.listener.view);

				// URLEncoder.encode without a charset uses the platform default encoding. The
				// trailing comma in imgIDs is kept and encoded as %2C.
				finishUrl += ("&msg=" + URLEncoder.encode(msg));
				finishUrl += ("&PicIds=" + URLEncoder.encode(this.imgIDs));

				// 附加公共Url参数
				finishUrl += UrlConfig.getCommonParams(WeShopEvaluationView.getActivity(this.listener.view));

				// Only the response's StatusInfo node is read, and its success flag picks the
				// error runnable or the finish runnable.
				LoadResult loadRet = new LoadResult(HttpClient.request(WeShopEvaluationView.getActivity(this.listener.view), finishUrl, 0, true, false).getNode("StatusInfo"));

				if (!loadRet.success)
				{
					WeShopEvaluationView.getUiHandler(this.listener.view).post(new ShowSubmitErrorRunnable(this, loadRet));
				}
				else
				{
					WeShopEvaluationView.getUiHandler(this.listener.view).post(new FinishSubmitRunnable(this));
				}
			}
		}
		catch (Exception e)
		{
			// An exception from either route, including from the request, ends here, and its
			// message is shown on the UI thread.
			WeShopEvaluationView.getUiHandler(this.listener.view).post(new ShowExceptionRunnable(this, e));
		}
	}
}
