/*
 * Background loader for a person detail page. Unless a load is already running, it sets the
 * loading flag, requests the detail page with the person's zid, action id and action parameter,
 * and stores the result on the view. A failed result is posted to the handler for display; success
 * shows the content, clears the flag and dismisses the progress dialog. An exception clears the
 * flag, dismisses the progress dialog and posts an error dialog.
 */
package unnamed;

import cn.zhui.client3295101.view.PersonDetailPageView;

public final class PersonDetailLoadTask
    implements Runnable
{

    final PersonDetailPageView view;

    public PersonDetailLoadTask(PersonDetailPageView pageView)
    {
        view = pageView;
    }

    public final void run()
    {
        if(!PersonDetailPageView.isLoading(view))
        {
            PersonDetailPageView.setLoading(view, true);
            // This log and the end log bracket only the detail request, so the gap between them
            // times that call.
            WeShopApi.logDebug("AppDebug", "StartLoadingHtml");
            try
            {
                // The person must be set before this runs, because zid, actionId and actionParam are
                // read from it.
                PersonDetailPageView.setDetailResult(view, WeShopApi.loadDetailPage(PersonDetailPageView.getActivity(view), PersonDetailPageView.getPerson(view).zid, PersonDetailPageView.getPerson(view).actionId, "", PersonDetailPageView.getPerson(view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getPerson(view), true));
                WeShopApi.logDebug("AppDebug", "EndLoadingHtml");
                // On a failed result, the loading flag stays set and the progress dialog stays
                // open; the poster only shows the result.
                if(!PersonDetailPageView.getDetailResult(view).result.success)
                {
                    LoadResult result = PersonDetailPageView.getDetailResult(view).result;
                    PersonDetailPageView.getHandler(view).post(new PersonDetailResultPoster(this, result));
                } else
                {
                    // showDetail is called directly on this background thread, not posted through
                    // the handler.
                    PersonDetailPageView.showDetail(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getDetailResult(view).content);
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getProgressDialog(view).dismiss();
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getProgressDialog(view).dismiss();
                PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialog(this, exception));
            }
        }
    }
}
