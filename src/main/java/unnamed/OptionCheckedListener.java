package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client3295101.view.ActionView;

/**
 * 复选框选取改变监听器
 * 
 */
public final class OptionCheckedListener implements
        CompoundButton.OnCheckedChangeListener
{

    /**
     * 生成复选框选取改变监听器实例
     * 
     * @param view
     *            动作视图
     * @param item
     *            照片项目
     */
    public OptionCheckedListener(ActionView view, FieldItem item)
    {
        this.view = view;
        this.item = item;
    }

    /**
     * 选取改变
     * 
     * @param button
     *            按钮
     * @param isChecked
     *            标识
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        OptionItem option = (OptionItem) button.getTag();
        if (isChecked)
        {
            // Values for a field are kept as one comma-terminated string, for example "a,b,".
            if (ActionView.getCheckedValues(view) == null
                    || ActionView.getCheckedValues(view).size() <= 0)
            {
                // 新生成一个字符串来保存结果
                ActionView.getCheckedValues(view).add(
                        new StringPair(view, item.name, option.value + ","));
            }
            else
            {
                boolean found = false;
                // 循环整个已选择的命名值对，查找对应的命名，然后在值序列后面添加新内容
                for (int j = 0; j < ActionView.getCheckedValues(view).size(); j++)
                {
                    found |= ((StringPair) ActionView.getCheckedValues(view).get(j)).first.equals(item.name);
                    // The value is appended only to the pair whose name matches this field, and
                    // only when the whole value is not already in it.
                    if (((StringPair) ActionView.getCheckedValues(view).get(j)).first
                            .equals(item.name)
                            && ("," + ((StringPair) ActionView.getCheckedValues(view).get(j)).second).indexOf("," + option.value + ",") < 0)
                    {
                        ((StringPair) ActionView.getCheckedValues(view).get(j)).second += option.value
                                + ",";
                    }
                }
                // A field with no pair yet gets one.
                if (!found)
                {
                    ActionView.getCheckedValues(view).add(
                            new StringPair(view, item.name, option.value + ","));
                }
            }
        }
        else
        {
            // 减去当前项目的复选值
            for (int j = 0; j < ActionView.getCheckedValues(view).size(); j++)
            {
                StringPair pair = (StringPair) ActionView.getCheckedValues(view).get(j);
                if (pair.first
                        .equals(item.name)
                        && pair.second
                                .indexOf(option.value) >= 0)
                {
                    // Removes the whole value with its trailing comma. For example, unchecking b
                    // turns "a,b," into "a," and leaves "ab," as it is.
                    pair.second = ("," + pair.second).replace(
                            "," + option.value + ",", ",").substring(1);
                }
            }
        }
    }

    /**
     * 动作视图
     */
    private ActionView view;

    /**
     * 照片项目
     */
    private FieldItem item;

}
