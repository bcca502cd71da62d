/*
 * Load listener whose retry call reloads the person detail by calling loadDetail with the view and
 * its activity.
 */
package unnamed;

import cn.zhui.client3295101.view.PersonDetailPageView;

public final class PersonDetailReloadCallback
    implements LoadListener
{

    private PersonDetailPageView view;

    public PersonDetailReloadCallback(PersonDetailPageView pageView)
    {
        view = pageView;
    }

    @Override
    public final void retry()
    {
        PersonDetailPageView.loadDetail(view, PersonDetailPageView.getActivity(view));
    }
}
