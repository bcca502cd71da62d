/*
 * Builds the contents of an ActionView once its action group is available, then marks the view
 * loaded and replays any activity result that arrived earlier. In mode 0 it adds one field view
 * per form field, then the field controls, then a right-aligned row with one button per action.
 * Each button is wired to a ButtonClickListener that submits that action with the group's fields.
 * Other modes hand the whole group to ActionView.applyGroup. The title bar is then set from the
 * group header, and the loaded flag is set before the pending result is replayed.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client3295101.R;
import cn.zhui.client3295101.view.ActionView;

import java.util.ArrayList;

public final class ActionViewLayoutRunnable implements Runnable
{

    /**
     * 生成动作视图布局处理器实例
     * 
     * @param view
     *            动作视图
     */
    public ActionViewLayoutRunnable(ActionView view)
    {
        this.view = view;
    }

    /**
     * 加载布局
     */
    @Override
    public final void run()
    {
        // 模式为0时逐项生成表单控件和命令按钮
        if (ActionView.getGroup(view).mode == 0)
        {
            // 1、先进行表单项的处理
            int fieldCount = ActionView.getGroup(view).fields.size();
            for (int i = 0; i < fieldCount; i++)
            {
                // A field that fails to build is skipped silently and the loop goes on with the
                // next index, so one bad field does not stop the rest of the form.
                try
                {
                    // 动态设定表单项
                    ActionView.addFieldView(view, ActionView
                            .getContainer(view), ActionView.getGroup(view).fields
                            .get(i), i);
                }
                catch (Exception ex)
                {
                }
            }

            // 在视图中动态加载所有的数据控件
            ActionView.addFieldControls(view);

            // 2、进行动作按钮的处理
            LinearLayout layout = new LinearLayout(ActionView.getBaseActivity(view));
            LinearLayout.LayoutParams layoutParams;
            // 设置布局参数
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // 设置风格，进行水平布局
            layout.setOrientation(LinearLayout.HORIZONTAL);
            // Gravity TOP|RIGHT packs the buttons against the right edge of the row.
            layout.setGravity(Gravity.TOP | Gravity.RIGHT);
            // 如果有命令，则加载命令按钮
            if (ActionView.getGroup(view).actions != null
                    && ActionView.getGroup(view).actions.size() > 0)
            {
                for (int i = 0; i < ActionView.getGroup(view).actions
                        .size(); i++)
                {
                    Button button = new Button(ActionView.getBaseActivity(view));
                    // 定制样式为绿色按钮
                    button.setBackgroundResource(R.drawable.weshop_button_green_background);
                    button.setTextColor(view.getResources().getColor(
                            R.color.button_ellipsize_text_color));
                    button.setText(ActionView.getGroup(view).actions
                            .get(i).title);
                    // Text size 20 is in scaled pixels, while the padding of 60 and 15 is in
                    // pixels.
                    button.setTextSize(20);
                    button.setPadding(60, 15, 60, 15);
                    // 设置点击事件
                    final ActionItem actionItem = ActionView.getGroup(view).actions
                            .get(i);
                    final ArrayList fields = ActionView.getGroup(view).fields;
                    // The listener keeps this runnable and reads its view field, so clicks go to
                    // the ActionView this layout was built for.
                    button.setOnClickListener(new ButtonClickListener(
                            this, actionItem, fields));
                    layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each button gets a 20-pixel top margin and an 8-pixel right margin, spacing
                    // the buttons apart within the row.
                    layoutParams.setMargins(0, 20, 8, 0);
                    layout.addView(button, layoutParams);
                    // The row is removed and added again after each button, so it appears once, at
                    // the end of the container; with three actions it is added three times and
                    // kept only once.
                    ActionView.getContainer(view).removeView(layout);
                    ActionView.getContainer(view).addView(layout,
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
        else
        {
            // 其他模式直接按动作组生成布局
            ActionView.applyGroup(view, ActionView.getContainer(view),
                    ActionView.getGroup(view));
        }

        // 3、进行Action基本信息的处理
        ActionView.getBaseActivity(view).setTitleBar(
                ActionView.getGroup(view).header, null);

        // 加载处理完成
        ActionView.setLoaded(view, true);

        // 加载前保存了返回结果时，现在进行处理
        if (ActionView.hasPendingResult(view))
        {
            // The view is marked loaded before the replay, so results arriving from here on go
            // straight through ActionViewResultListener. The pending flag is cleared afterwards.
            view.handleActivityResult(ActionView.getPendingRequestCode(view),
                    ActionView.getPendingResultCode(view), ActionView.getPendingData(view));
            // 清除待处理标志
            ActionView.setPendingResult(view, false);
        }
    }

    /**
     * 动作视图
     */
    final ActionView view;
}
