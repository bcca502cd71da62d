package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.WeShopDetailPageView;

/**
 * Loads the shop poster of the commodity page shown in an activity off the main thread; the page
 * shows it, which sets MyApplication.posterShown.
 */
public final class DetailExtraLoadTask extends AsyncTask<Object, Object, Object>
{
  private final Activity activity;
  private WeShopDetailPageView page;

  public DetailExtraLoadTask(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  protected void onPreExecute()
  {
    this.page = (WeShopDetailPageView)this.activity.findViewById(R.id.detail_page);
  }

  @Override
  protected Object doInBackground(Object... params)
  {
    new ShopPosterLoadRunnable(this.page).run();
    return null;
  }
}
