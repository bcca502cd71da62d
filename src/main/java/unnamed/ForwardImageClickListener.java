/*
 * Click handler for the forwarded post's image that opens ImageViewDialogActivity with the image
 * URL in the "SourceID" extra. The URL comes from the item given to the constructor, not from the
 * binder's main post, and that item's image must be non-null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.ImageViewDialogActivity;

final class ForwardImageClickListener implements View.OnClickListener {
    private WeiboDetailBinder binder;
    private WeiboItem info;
    
    ForwardImageClickListener(WeiboDetailBinder binder, WeiboItem info) {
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
