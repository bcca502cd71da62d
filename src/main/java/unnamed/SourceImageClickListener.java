/*
 * Click handler for the post's own image that opens ImageViewDialogActivity with the item's image
 * URL in the "SourceID" extra. The item's image must be non-null when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.ImageViewDialogActivity;

final class SourceImageClickListener implements View.OnClickListener {
    private WeiboDetailBinder binder;
    private WeiboItem info;
    
    SourceImageClickListener(WeiboDetailBinder binder, WeiboItem info) {
        this.binder = binder;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.binder.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.info.image.url);
        this.binder.activity.startActivity(intent);
    }
}
