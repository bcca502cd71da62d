package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ActionView;

import java.util.ArrayList;

/**
 * Spinner选择项目监听器
 * 
 */
public final class SpinnerItemSelectedListener implements
        AdapterView.OnItemSelectedListener
{

    /**
     * 生成Spinner选择项目监听器实例
     * 
     * @param view
     *            动作视图
     * @param dependent
     *            需要填充的表单项
     * @param parent
     *            被选择的表单项
     */
    public SpinnerItemSelectedListener(ActionView view, FormField dependent, FormField parent)
    {
        // dependentField is the spinner that gets refilled. parentField supplies the option at the
        // selected position.
        this.view = view;
        this.dependentField = dependent;
        this.parentField = parent;
    }

    /**
     * 选择项目
     * 
     * @param parent
     *            父项目
     * @param selectedView
     *            选择的视图
     * @param position
     *            位置
     * @param id
     *            编号
     */
    @Override
    public void onItemSelected(AdapterView parent, View selectedView,
            int position, long id)
    {
        try
        {
            // 从网络获取数据并填充
            BaseActivity context = ActionView.getBaseActivity(view);
            int zid = ActionView.getActionItem(view).zid;
            int actionId = ActionView.getActionItem(view).actionId;
            String catalogId = dependentField.item.catalogId;
            // position indexes parentField.options, so that list must line up with the spinner's
            // adapter. An out-of-range index lands in the catch and shows as a toast.
            String catalogValue = ((OptionItem) parentField.options
                    .get(position)).value;
            String sourceId = ActionView.getActionItem(view).sourceId;
            String actionParam = ActionView.getActionItem(view).actionParam;
            ActionItem actionItem = ActionView.getActionItem(view);

            // 设置Action的URL
            String url = UrlConfig.getBaseUrl(context, actionItem.serverUrl) + "/action/"
                    + "Catalog." + UrlConfig.pageExtension;
            // Example: base + "/action/Catalog." + extension + "?ActionID=5&ZID=7&CataLogID=c" +
            // common params. Null source and catalog values are skipped, and actionParam is
            // appended as is. The request uses the cache only when cacheTime is 0 or more.
            url += "?ActionID=" + actionId;
            url += "&ZID=" + zid;
            url += "&CataLogID=" + catalogId + UrlConfig.getCommonParams(context);

            // 设置来源
            if (sourceId != null)
                url += "&SourceID=" + sourceId;

            // 设置分类值
            if (catalogValue != null)
                url += "&CataValue=" + catalogValue;

            // 设置参数
            if (actionParam != null)
                url += actionParam;

            // 进行URL访问
            // The request runs off the UI thread; a choice already asked for (the same URL) is
            // not asked again.
            if (url.equals(requestedUrl))
                return;
            requestedUrl = url;
            final String requestUrl = url;
            new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        OptionListResponse response = new OptionListResponse(
                                HttpClient.request(context, requestUrl, actionItem.cacheTime,
                                        actionItem.cacheTime >= 0, false));
                        // 对获取结果进行处理
                        if (!response.status.success)
                        {
                            // A failed status is shown as a toast through view.handler, and the spinner keeps
                            // its current options.
                            view.handler.post(new ToastMessageRunnable(
                                    SpinnerItemSelectedListener.this, response.status.message));
                        }
                        else
                        {
                            // The refill is posted back to the UI thread, where only the answer to the
                            // latest choice refills.
                            view.handler.post(new Runnable()
                            {
                                public void run()
                                {
                                    if (!requestUrl.equals(requestedUrl))
                                        return;
                                    // 处理动作中的映射列表内容
                                    if (dependentField.view instanceof Spinner)
                                    {
                                        Spinner spinner = ((Spinner) dependentField.view);
                                        int size = response.options.size();
                                        // 动态填充Spinner中的内容
                                        ArrayList options = dependentField.options;
                                        // The shared options list is refilled in place. The labels are added in the
                                        // same order, so a spinner position maps to the same index in
                                        // dependentField.options.
                                        options.clear();
                                        ArrayList<String> labels = new ArrayList<String>();
                                        for (int i = 0; i < size; i++)
                                        {
                                            options.add(response.options.get(i));
                                            OptionItem option = response.options.get(i);
                                            labels.add(option.label);
                                        }

                                        ArrayAdapter<String> adapter;
                                        adapter = new ArrayAdapter<String>(
                                                ActionView.getBaseActivity(view),
                                                R.layout.weshop_layout_baseline_item,
                                                labels.toArray(new String[] {}));
                                        // 设定风格
                                        adapter.setDropDownViewResource(R.layout.weshop_layout_baseline_item);
                                        // 将Adapter加入到视图中
                                        spinner.setAdapter(adapter);
                                        // After a recreate, the field's saved position picks from the list that its
                                        // restored parent brings, once.
                                        Bundle saved = ActionView.getBaseActivity(view).savedState;
                                        if (saved != null && saved.containsKey(dependentField.item.name))
                                        {
                                            dependentField.item.value = ((OptionItem) options.get(saved.getInt(dependentField.item.name))).value;
                                            saved.remove(dependentField.item.name);
                                        }
                                        // The refilled spinner keeps the field's value where the new options hold it.
                                        for (int i = 0; i < size; i++)
                                            if (((OptionItem) options.get(i)).value.equals(dependentField.item.value))
                                                spinner.setSelection(i);
                                    }
                                }
                            });
                        }
                    }
                    catch (Exception ex)
                    {
                        view.handler.post(new ToastExceptionRunnable(
                                SpinnerItemSelectedListener.this, ex));
                    }
                }
            }).start();
        }
        catch (Exception ex)
        {
            // Any exception is reported as a toast of its message, and the spinner is left
            // unchanged.
            view.handler
                    .post(new ToastExceptionRunnable(
                            this, ex));
        }
    }

    /**
     * 不选择项目
     * 
     * @param parent
     *            父项目
     */
    @Override
    public void onNothingSelected(AdapterView parent)
    {
    }

    /**
     * The URL of the latest choice's request (used on the UI thread only)
     */
    private String requestedUrl;

    private FormField dependentField;

    private FormField parentField;

    /**
     * 动作视图
     */
    final ActionView view;

}
