/*
 * Loads a page for an action off the main thread, then either opens it in a new BaseActivity or
 * adds a matching detail view to a container. The constructor shows a loading dialog.
 * doInBackground picks the loader API from the action's viewType, and onPostExecute acts on the
 * result and always dismisses the dialog. A negative type means embed the view, 0 means start an
 * activity, and 1 means start it for a result. A null page, which includes any exception during
 * loading, is reported as a network timeout.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.LayoutRelative;
import cn.zhui.client3295101.view.CommodityDetailPageView;
import cn.zhui.client3295101.view.ContentShowView;
import cn.zhui.client3295101.view.PersonDetailPageView;
import cn.zhui.client3295101.view.WeiboDetailPageView;

/**
 * The context must be an Activity: loadPage, the embed branch and both error paths cast it to
 * Activity or BaseActivity.
 */
public final class ContentLoadTask extends AsyncTask {

	private Context context;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private LayoutRelative container;
	private HtmlPage htmlPage;
	/**
	 * Below zero embeds into container. Zero starts BaseActivity. One starts it for result code
	 * 60234. Other positive values fill the intent but start nothing.
	 */
	private int type;
	private Intent intent;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Appended directly to actionItem.actionParam for each loader call, so it must already carry
	 * any separator it needs.
	 */
	private String plusParams;
	private LoadingDialog dialog;

	@Override
	protected final Object doInBackground(Object[] params) {
		// The page is also stored in htmlPage, and onPostExecute reads that field rather than the
		// passed result.
		return loadPage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (this.htmlPage != null) {
			if (this.htmlPage.result.success) {
				// The intent carries the whole page and action plus their key fields as separate
				// extras for the target activity.
				if(this.type >= 0){
					this.intent = new Intent(this.context,BaseActivity.class );
					this.intent.putExtra("HtmlPageInfo", this.htmlPage);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the opened screen is left out of the back stack once
					// the user leaves it.
					if(!this.actionItem.keepHistory) this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(type ==0) this.context.startActivity(this.intent);
					else if(type == 1) ((Activity) this.context).startActivityForResult(intent, 60234);
				}else{
					// View types 0 and any unlisted value both produce ContentShowView. Only 2, 3
					// and 301 get their own views.
					switch(this.actionItem.viewType){
					case 0://网页浏览
						ContentShowView infoContextView = new ContentShowView(this.context);
						infoContextView.setLayoutParams(this.layoutParams);
						infoContextView.init((BaseActivity) this.context,this.actionItem, this.htmlPage);
						this.container.addView(infoContextView);
						break;
					case 2://商品详情
						CommodityDetailPageView commodityContextView=new CommodityDetailPageView(this.context);
						commodityContextView.setLayoutParams(this.layoutParams);
						commodityContextView.init((BaseActivity) this.context, this.actionItem, this.htmlPage);
						this.container.addView(commodityContextView);
						break;
					case 3://微博详情
						WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(this.context);
						weiboDetailPageView.setLayoutParams(this.layoutParams);
						weiboDetailPageView.init((BaseActivity) this.context, this.actionItem, this.htmlPage);
						this.container.addView(weiboDetailPageView);
						break;
					case 301://个人详情
						PersonDetailPageView personDetailView = new PersonDetailPageView(this.context);
						personDetailView.setLayoutParams(this.layoutParams);
						personDetailView.init((BaseActivity) this.context, this.actionItem, this.htmlPage);
						this.container.addView(personDetailView);
						break;	
					default:
						ContentShowView defaultView = new ContentShowView(this.context);
						defaultView.setLayoutParams(this.layoutParams);
						defaultView.init((BaseActivity) this.context,this.actionItem, this.htmlPage);
						this.container.addView(defaultView);		
						break;
					}
				}
			}else ActionDispatcher.showError((Activity) this.context, this.htmlPage.result.message,this.htmlPage.result);
		}else {
			// A null htmlPage means loadPage threw or the API returned nothing, so the user sees
			// the timeout message.
			ActionDispatcher.showError((Activity) this.context, context.getString(R.string.network_timeout), null);
		}
		// Runs on every path, so the dialog opened in the constructor is always closed.
		this.dialog.dismiss();
		super.onPostExecute(result);
	}

	public ContentLoadTask(
			Context context, 
			ActionItem actionItem, 
			String plusParams, 
			int type,
			InnerItem innerItem, 
			LayoutRelative container, 
			RelativeLayout.LayoutParams layoutParams){
		this.context = context;
		this.actionItem = actionItem;
		this.type = type;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		// The dialog is shown at construction, before execute, so the task must be created on the
		// UI thread.
		this.dialog = LoadingDialog.create(this.context);
		this.dialog.show();
	}

	private HtmlPage loadPage(){
		try{
			// Commodity pages (2) use loadPage with a fixed width of 200 and an empty source id.
			// Types 3 and 301 use loadDetailPage. All others use the screen-derived width.
			switch(this.actionItem.viewType){
			case 2:
				this.htmlPage = WeShopApi.loadPage(this.context,this.actionItem.zid,this.actionItem.actionId,"",this.actionItem.actionParam+this.plusParams,1,0,"","",200,this.actionItem,true);
				break;
			case 3:
			case 301:
				this.htmlPage = WeShopApi.loadDetailPage(this.context,this.actionItem.zid,this.actionItem.actionId,"",this.actionItem.actionParam+this.plusParams,1,0,"","",200,this.actionItem,true);
				break;
			default:
				DisplayMetrics dm = new DisplayMetrics();
				((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
				int paddingLeft = 40;
				// Example: a 720 pixel wide screen gives 680. Only a screen exactly 40 pixels wide
				// gives 0, which falls back to 280.
				int optWidth = (dm.widthPixels - paddingLeft);
				if(optWidth == 0) optWidth = 280;
				SharedPreferences prefs = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
				// The stored NoOptimize flag is passed through as the optimize argument,
				// defaulting to 0.
				int optimizetype=prefs.getInt("NoOptimize", 0);
				this.htmlPage = WeShopApi.loadPage(this.context,this.actionItem.zid,this.actionItem.actionId,
						this.actionItem.sourceId,this.actionItem.actionParam + this.plusParams,
						1,optimizetype,
						"","",optWidth,this.actionItem,false);
				break;
			}
		}catch(Exception e){e.printStackTrace();}
		
		// Stays null if the switch threw before assignment, which onPostExecute treats as a
		// timeout.
		return this.htmlPage;
	}
}
