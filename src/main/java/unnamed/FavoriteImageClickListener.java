package unnamed;

import android.view.View;

import cn.zhui.client3295101.ImageViewerActivity;

/**
 * Starts a {@link FavoriteImageTask} for the viewer's current source.
 */
final class FavoriteImageClickListener implements View.OnClickListener {
    /**
     * An instance of the {@link EntryListAdapter}.
     */
    private EntryListAdapter adapter;

    /**
     * Create a new {@link FavoriteImageClickListener}.
     * 
     * @param adapter
     *            the {@link EntryListAdapter} instance to create this listener
     *            for.
     */
    FavoriteImageClickListener(EntryListAdapter adapter) {
        this.adapter = adapter;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // The source id is read at click time. Each click starts its own task, so repeated clicks
        // run separate loads.
        new FavoriteImageTask(this.adapter.activity, ImageViewerActivity
                .getSourceId(this.adapter.activity)).execute();
    }
}
