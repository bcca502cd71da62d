package unnamed;

import cn.zhui.client3295101.view.CShakeView;

public class CShakeHolder
{
	public final CShakeView shakeView;

	public CShakeHolder(CShakeView view)
	{
		shakeView = view;
	}

	public void triggerShake()
	{
		CShakeView.getShakeDetector(shakeView).start();
	}
	/** Makes a tap on resultView open the shake's find. */
	public void showResult(android.view.View resultView)
	{
		resultView.setOnClickListener(new ShakeResultClickListener(this));
	}
}
