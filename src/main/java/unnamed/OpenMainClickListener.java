package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.main;

/**
 * Returns to the main activity, clearing the activities above it.
 */
final class OpenMainClickListener implements View.OnClickListener {
    /**
     * An instance of the {@link EntryListAdapter}.
     */
    private EntryListAdapter adapter;

    /**
     * Create a new {@link OpenMainClickListener}.
     * 
     * @param adapter
     *            the {@link EntryListAdapter} instance to create this listener
     *            for.
     */
    OpenMainClickListener(EntryListAdapter adapter) {
        this.adapter = adapter;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent(adapter.context, main.class);
        // setFlags replaces all flags, then SINGLE_TOP is added. Together they bring an existing
        // main instance forward, close the activities above it and deliver the intent to that
        // instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
