package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The core data layer against the server stand-in: requests, status, the failure dialog. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest
{
  private Activity activity;

  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @Test
  public void requestParsesStatusAndActions() throws Exception
  {
    ApiNode root = HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/action/ActionItems." + UrlConfig.pageExtension + "?GroupID=7" + UrlConfig.getCommonParams(activity), 0, true, false);
    assertTrue(LoadResult.of(root).success);
    ActionItem second = ActionItem.list(root, "Actions").get(1);
    assertEquals("News", second.title);
    assertEquals(101, second.actionId);
    assertTrue(second.isDefault);
    LoadResult missing = LoadResult.of(HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/action/ActionItems.json?GroupID=99", 0, true, false));
    assertEquals(false, missing.success);
    assertEquals("No such action group", missing.message);
  }

  @Test
  public void failureDialogOffersActionsThenRetryUnlessDisabled()
  {
    ActionDispatcher.dispatch(activity, new ActionItem(), null);
    LoadResult status = new LoadResult();
    ActionItem other = new ActionItem();
    other.title = "Go elsewhere";
    status.actions.add(other);
    ActionDispatcher.showError(activity, "It failed", status);
    shadowOf(Looper.getMainLooper()).idle();
    android.widget.ListAdapter entries = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
    assertEquals(2, entries.getCount());
    assertEquals("Go elsewhere", entries.getItem(0).toString());
    assertEquals("Retry", entries.getItem(1).toString());
    status.retryDisabled = true;
    ActionDispatcher.showError(activity, "It failed", status);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
  }
}
