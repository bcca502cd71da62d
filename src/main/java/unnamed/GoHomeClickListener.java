/*
 * Returns to the main activity when a view is tapped, starting it from the list view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3295101.main;
import cn.zhui.client3295101.view.CListView;

public final class GoHomeClickListener
    implements android.view.View.OnClickListener {

    public GoHomeClickListener(CListView view)
    {
        super();
        listView = view;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(CListView.getActivity(listView), main.class);
        // An existing main activity is reused and everything above it closes.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // SINGLE_TOP lets a main activity already on top take this intent instead of being created
        // again, so together with CLEAR_TOP the existing instance is kept.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        CListView.getActivity(listView).startActivity(intent);
    }

    private CListView listView;
}
