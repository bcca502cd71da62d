package cn.zhui.client3295101.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import cn.zhui.client3295101.BaseActivity;
import java.util.ArrayList;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the region picker (0 province, 1 city, 2 district). Its rows are the regions
 * already chosen above this level, then the children to choose from.
 */
public final class WeShopSelectCityView extends LinearLayout
{
  private BaseActivity activity;
  private int level;
  private Dialog progressDialog;
  private ArrayList selectedCities;
  private final ListView listView;

  public WeShopSelectCityView(Context context)
  {
    super(context);
    this.listView = new ListView(context);
    addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** Shows the level the intent names ("level", "cityListInfo", "preCity"). */
  public void init(BaseActivity activity, Intent intent)
  {
    this.activity = activity;
    this.level = intent.getIntExtra("level", 0);
    this.progressDialog = LoadingDialog.create(activity);
    ArrayList chosen = intent.getParcelableArrayListExtra("preCity");
    this.selectedCities = chosen == null ? new ArrayList() : chosen;
    CityListResult info = (CityListResult)intent.getSerializableExtra("cityListInfo");
    this.listView.setAdapter(new CityListAdapter(this, activity, info.cities));
    activity.setActivityResultListener(new CitySelectResultListener(this));
  }

  public static BaseActivity getActivity(WeShopSelectCityView view)
  {
    return view.activity;
  }

  public static int getLevel(WeShopSelectCityView view)
  {
    return view.level;
  }

  public static Dialog getProgressDialog(WeShopSelectCityView view)
  {
    return view.progressDialog;
  }

  /** The regions chosen above this level, province first. */
  public static ArrayList getSelectedCities(WeShopSelectCityView view)
  {
    return view.selectedCities;
  }
}
