/*
 * Moves a MyScrollViewTo back toward offset 0 once the touch has finished, shifting by its step
 * every 5 ms until the offset reaches 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3295101.component.MyScrollViewTo;

public final class ScrollViewHandler extends Handler
{

    public ScrollViewHandler(MyScrollViewTo scrollView)
    {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Each message moves the view once and posts the next message; the loop stops when the
        // offset is 0 or a touch is in progress.
        if (MyScrollViewTo.getOffset(scrollView) != 0 && MyScrollViewTo.isTouchFinish(scrollView))
        {
            MyScrollViewTo.addOffset(scrollView, MyScrollViewTo.getStep(scrollView));
            // 步进越过0时将偏移归零
            if (MyScrollViewTo.getStep(scrollView) < 0 && MyScrollViewTo.getOffset(scrollView) > 0
                    || MyScrollViewTo.getStep(scrollView) > 0 && MyScrollViewTo.getOffset(scrollView) < 0)
            {
                // For example, offset 7 with step -5 goes to 2, then to -3, and -3 is clamped to
                // 0.
                MyScrollViewTo.setOffset(scrollView, 0);
            }
            MyScrollViewTo.getScrollView(scrollView).scrollTo(0, MyScrollViewTo.getOffset(scrollView));
            sendEmptyMessageDelayed(0, 5l);
        }
    }

    private MyScrollViewTo scrollView;
}
