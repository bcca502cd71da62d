/*
 * Rewrites the evaluation form's remaining-character counter after every edit. The before and on
 * hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopEvaluationView;

public final class CharCounterWatcher implements TextWatcher
{
	private WeShopEvaluationView view;

	public CharCounterWatcher(WeShopEvaluationView view)
	{
		this.view = view;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		// Counts down from the 140 limit that the field holds; for example, 130 chars shows 10.
		int count = 140 - s.length();
		// The string resource has a # placeholder that is replaced by the remaining count. Past
		// 140 characters the count goes negative: 150 characters shows -10.
		WeShopEvaluationView.getCounter(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.degree_comment_hint).replace("#", String.valueOf(count)));
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
