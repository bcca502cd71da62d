/*
 * Keeps a MyRange field to five characters or fewer, and not above the range's max count, while
 * the user types. After each edit it reports any value that parses to the range's change listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3295101.component.MyRange;

/**
 * 加值器文本监听器
 * 
 */
public final class RangeTextWatcher implements TextWatcher
{

    /**
     * 生成加值器文本监听器实例
     * 
     * @param range
     *            加值计量器
     */
    public RangeTextWatcher(MyRange range)
    {
        this.range = range;
    }

    /**
     * @param s
     *            文本序列
     * @param start
     *            开始位置
     * @param count
     *            计数
     * @param after
     *            后
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {
    }

    /**
     * @param s
     *            文本序列
     * @param start
     *            开始位置
     * @param before
     *            之前
     * @param count
     *            计数
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Text longer than five characters is cut to its first five, so "123456" becomes "12345".
        // This setText makes the watcher run again on the shortened text.
        if (s.length() > 5)
        {
            // 不能超过5位数字
            MyRange.getField(range).setText(s.subSequence(0, 5));
        }
        if (s.length() != 0)
        {
            // A value above the max count is replaced by the max count, so 150 with a max of 100
            // becomes 100.
            if (Integer.parseInt(s.toString()) > MyRange.getMaxCount(range))
            {
                // 最大值不能超过所给值
                MyRange.getField(range).setText(MyRange.getMaxCount(range) + "");
            }
        }

        // 设置光标
        MyRange.getField(range).setSelection(MyRange.getField(range).getText().length());
    }

    /**
     * @param s
     *            序列
     */
    @Override
    public void afterTextChanged(Editable s)
    {
        // Empty or non-numeric text fails to parse and is not reported to the change listener.
        try
        {
            // 变化则进行回调
            if (MyRange.getChangeListener(range) != null)
            {
                MyRange.getChangeListener(range).onValueChange(Integer.parseInt(MyRange.getField(range)
                        .getText().toString()));
            }
        }
        catch (NumberFormatException nfe)
        {

        }
    }

    private MyRange range = null;
}
