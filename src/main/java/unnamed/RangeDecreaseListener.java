/*
 * Lowers the number in a MyRange field by one on each click, stepping only while the value is
 * above 1. Text that is not a whole number is reset to 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3295101.component.MyRange;

/**
 * 减值按钮监听器
 * 
 */
public final class RangeDecreaseListener implements View.OnClickListener
{

    public RangeDecreaseListener(MyRange range)
    {
        this.range = range;
    }

    /**
     * 点击减值按钮
     * 
     * @param v
     *            按钮视图
     */
    @Override
    public void onClick(View v)
    {
        try
        {
            int value = Integer.parseInt(MyRange.getField(range).getText().toString());
            // A value of 1 or less is left as it is, so 2 becomes 1 and 1 stays 1.
            if (value > 1)
            {
                MyRange.getField(range).setText(""

                + (value - 1));
                MyRange.getField(range).setSelection(MyRange.getField(range).getText().length());
            }

            // 存在减值监听器时校验当前值
            if (MyRange.getDecreaseListener(range) != null)
            {
                MyRange.getDecreaseListener(range);
                Integer.parseInt(MyRange.getField(range).getText().toString());
            }
        }
        catch (NumberFormatException nfe)
        {
            // Empty or non-numeric text, such as "" or "abc", is replaced with 1, and the cursor
            // is moved to its end.
            MyRange.getField(range).setText("1");
            MyRange.getField(range).setSelection(MyRange.getField(range).getText().length());
        }
    }

    private MyRange range = null;
}
