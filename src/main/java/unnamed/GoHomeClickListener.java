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
        // 0x4000000 is CLEAR_TOP and 0x20000000 is SINGLE_TOP, so an existing main activity is
        // reused and everything above it closes.
        intent.setFlags(0x4000000);
        intent.addFlags(0x20000000);
        CListView.getActivity(listView).startActivity(intent);
    }

    private CListView listView;
}
