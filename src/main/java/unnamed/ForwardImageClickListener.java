package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.ImageViewDialogActivity;

/**
 * Opens the forwarded item's image in ImageViewDialogActivity. It is attached only when that image
 * has a non-empty URL.
 */
final class ForwardImageClickListener implements View.OnClickListener {
    private WeiboDetailBinder pageView;
    private WeiboItem info;
    
    ForwardImageClickListener(WeiboDetailBinder pageView, WeiboItem info) {
        this.pageView = pageView;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.pageView.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.info.image.url);
        this.pageView.activity.startActivity(intent);
    }
}
