/*
 * A Handler that ignores the gallery given to its constructor and adds no message handling beyond
 * the base class.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3295101.view.CListGalleryView;

public final class GalleryHandler extends Handler {

	public GalleryHandler(CListGalleryView cListGalleryView) {
		
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
