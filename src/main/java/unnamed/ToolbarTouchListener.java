/*
 * Touch handler for a floating toolbar that the user can drag vertically together with the menu
 * view, or tap to go back. Down records the raw Y position and arms dragging. A move of more than
 * 5 pixels lays out both views again and marks a drag. Up goes back only when no drag happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3295101.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	public ToolbarTouchListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {// 再按下的时候
			this.contentView.webviewtool_y = (int) event.getRawY();
			this.contentView.canscroll = true;
			this.contentView.change = false;
			break;
		}

		// A tap with no drag acts as back: a history of more than one entry steps back, and
		// otherwise the activity finishes.
		case MotionEvent.ACTION_UP: {// 放开的时候
			if (!this.contentView.change) {
				if (this.contentView.historyback.size() > 1) {
					contentView.back();
				} else {
					this.contentView.context.finish();
				}
			}
			this.contentView.canscroll = false;
			break;
		}

		case MotionEvent.ACTION_MOVE: {// 滑动的时候，改变坐标
			// y is how far the finger has travelled since the last recorded position.
			final int y = (int) event.getRawY()
					- this.contentView.webviewtool_y;
			final int left = view.getLeft();
			final int menuLeft = this.contentView.menu.getLeft();
			final int top = view.getTop() + y;
			final int right = view.getRight();
			final int menuRight = this.contentView.menu.getRight();
			final int bottom = y + view.getBottom();
			// Moves of 5 pixels or less are ignored, so a slightly shaky tap still counts as a
			// tap.
			if (this.contentView.canscroll
					&& ((Math.abs(top - view.getTop()) > 5) || (Math
							.abs(bottom - view.getBottom()) > 5))) {
				int newbottom = bottom;
				int newtop = top;
				// Both views are clamped to the screen. For example, a top of -20 becomes 0 and
				// the bottom gains 20, which keeps the height. A bottom past screenHeight is
				// pinned there and the top is recomputed from the height.
				if (newtop < 0) {
					newtop = 0;
					newbottom += -top;
				}
				if (newbottom > this.contentView.screenHeight) {
					newbottom = this.contentView.screenHeight;
					newtop = newbottom - view.getHeight();
				}
				view.layout(left, newtop, right, newbottom);
				this.contentView.menu.layout(menuLeft, newtop, menuRight, newbottom);
				// Moving the anchor here makes the next move relative to this position.
				this.contentView.webviewtool_y = (int) event.getRawY();
				this.contentView.change = true;
			}
			break;
		}
		default:
			break;
		}
		// false lets the view go on processing the event.
		return false;
	}
}
