/*
 * Raises the number in a MyRange field by one on each click, while the value stays below both
 * 99999 and the range's max count. Text that is not a whole number is reset to 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.component.MyRange;

/**
 * 增加按钮点击监听器
 * 
 */
public final class RangeIncreaseListener implements View.OnClickListener
{

    /**
     * 生成增加按钮点击监听器实例
     * 
     * @param range
     *            加值计量器
     */
    public RangeIncreaseListener(MyRange range)
    {
        this.range = range;
    }

    /**
     * 点击增加按钮
     * 
     * @param v
     *            按钮视图
     */
    @Override
    public void onClick(View v)
    {
        // The text is parsed again for each check and for the new value; with a max count of 10, 9
        // becomes 10 and 10 stays 10.
        try
        {
            // 获取当前加值计量器的值
            if (Integer.parseInt(MyRange.getField(range).getText().toString()) < 99999
                    && Integer.parseInt(MyRange.getField(range).getText().toString()) < MyRange.getMaxCount(range))
            {

                // 修改值
                MyRange.getField(range).setText(""

                        + (Integer.parseInt(MyRange.getField(range).getText().toString()) + 1));
            }

            // 设置光标位置
            MyRange.getField(range).setSelection(MyRange.getField(range).getText().length());

            // 存在增加监听器时校验当前值
            if (MyRange.getIncreaseListener(range) != null)
            {
                MyRange.getIncreaseListener(range);
                Integer.parseInt(MyRange.getField(range).getText().toString());
            }

        }
        catch (NumberFormatException nfe)
        {
            // A parse failure, such as on empty text, sets the field to 1 and moves the cursor to
            // its end.
            MyRange.getField(range).setText("1");
            MyRange.getField(range).setSelection(MyRange.getField(range).getText().length());
        }
    }

    private MyRange range = null;
}
