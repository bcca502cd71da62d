package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.view.WeShopEvaluationView;

import java.io.Serializable;

public final class AddPicClickListener implements View.OnClickListener
{
	final WeShopEvaluationView view;

	public AddPicClickListener(WeShopEvaluationView view)
	{
		this.view = view;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		// The picker opens only when getCovers(view) has an entry; its first element is sent as the cover.
		if (WeShopEvaluationView.getCovers(this.view).size() > 0)
		{
			Intent intent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
			ActionItem action = new ActionItem();
			action.type = 200007;
			intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCovers(this.view).get(0)); // 传递去封面图片数据
			intent.putExtra("ActionItem", action); // 传递配置信息
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view)); // 回传已选择的图片
			// Request code 60234 matches the check in PicResultHandler.
			WeShopEvaluationView.getActivity(this.view).startActivityForResult(intent, 60234);
		}
		else
		{
			// Otherwise the hint is posted to getUiHandler(view) instead of being shown directly.
			WeShopEvaluationView.getUiHandler(this.view).post(new ShowHintRunnable(this));
		}
	}

}
