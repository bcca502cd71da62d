/*
 * A footer for XListView that inflates its own layout. It exposes a content area whose height and
 * bottom margin can be changed, and a status text and progress view that are switched by state
 * codes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.component.XListView;

/**
 * 列表底部视图，会根据状态改变样式
 * 
 */
public final class ListFooterView extends LinearLayout
{
    /**
     * 创建列表底部视图实例
     * @param listView 所属列表视图
     * @param context 上下文
     */
    public ListFooterView(XListView listView, Context context)
    {
        super(context);
        this.context = context;

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.z_listview_footview, null);
        addView(layout);
        // The layout params are set after addView; FILL_PARENT makes the inflated layout as wide
        // as this footer.
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = layout.findViewById(R.id.listview_footview_content);
        progressView = layout.findViewById(R.id.listview_footview_progressbar);
        statusText = (TextView) layout
                .findViewById(R.id.listview_footview_status);
    }

    /**
     * 设置底部视图状态
     * @param status 状态码
     */
    public void setState(int status)
    {
        // Both views are hidden first, so each state turns on only what it needs. READY shows the
        // loading text, LOADING shows the progress view and the current text, GONE removes both
        // from the layout, and any other code shows the normal hint.
        statusText.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.INVISIBLE);
        if (status == XListView.STATE_READY)
        {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.xlistview_footer_loading);
        }
        else if (status == XListView.STATE_LOADING)
        {
            progressView.setVisibility(View.VISIBLE);
            // The text is left unchanged, so it still shows what the previous state set.
            statusText.setVisibility(View.VISIBLE);
        }
        else if (status == XListView.STATE_GONE)
        {
            statusText.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        }
        else
        {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    /**
     * 设置底部视图外边距
     * @param margin 外边距
     */
    public void setBottomMargin(int margin)
    {
        // A negative margin is ignored and the current margin is kept.
        if (margin < 0)
            return;
        android.view.ViewGroup.LayoutParams params = contentView
                .getLayoutParams();
        // The cast needs contentView to hold LinearLayout params; any other params type throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
        linearParams.bottomMargin = margin;
        contentView.setLayoutParams(linearParams);
    }

    /**
     * 获取底部视图外边距
     * @return 外边距大小
     */
    public int getBottomMargin()
    {
        android.view.ViewGroup.LayoutParams params = contentView
                .getLayoutParams();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
        return linearParams.bottomMargin;
    }

    /**
     * 隐藏内容区域
     */
    public void hideContent()
    {
        android.view.ViewGroup.LayoutParams params = contentView
                .getLayoutParams();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
        // A height of 0 collapses the content area while the footer itself stays in the list;
        // showContent restores WRAP_CONTENT.
        linearParams.height = 0;
        contentView.setLayoutParams(linearParams);
    }

    /**
     * 显示内容区域
     */
    public void showContent()
    {
        android.view.ViewGroup.LayoutParams params = contentView
                .getLayoutParams();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
        linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Setting the params again makes the new height take effect on the next layout pass.
        contentView.setLayoutParams(linearParams);
    }

    /**
     * 内容区域视图
     */
    private View contentView;

    /**
     * 进度区域视图
     */
    private View progressView;

    /**
     * 状态文本
     */
    private TextView statusText;

    /**
     * 上下文
     */
    private Context context;

}
