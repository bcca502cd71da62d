/*
 * Starts XListView's load-more when the view this listener is attached to is clicked; the list
 * itself decides what loading involves.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.component.XListView;

/**
 * 列表视图点击监听器
 * 
 */
public final class XListViewClickListener implements View.OnClickListener
{

    /**
     * 生成点击监听器实例
     * 
     * @param listView
     *            列表视图
     */
    public XListViewClickListener(XListView listView)
    {
        this.listView = listView;
    }

    @Override
    public void onClick(View v)
    {
        // 点击则进行加载
        listView.startLoadMore();
    }

    private XListView listView;
}
