/*
 * Load callback that passes the view's stored detail result to the activity's applyState when
 * onLoad is called.
 */
package unnamed;

import cn.zhui.client3295101.view.PersonDetailPageView;

public final class PersonDetailStartCallback
    implements Loadable
{

    private PersonDetailPageView view;

    public PersonDetailStartCallback(PersonDetailPageView pageView)
    {
        view = pageView;
    }

    @Override
    public final void onLoad()
    {
        PersonDetailPageView.getActivity(view).applyState(PersonDetailPageView.getDetailResult(view));
    }
}
