/*
 * Covers the nearby shop detail, the full-screen AlbumActivity and the photo picker, using
 * StandInServer and files written to emulated storage. Shop screens are opened by dispatching type
 * 13 with the shop's ID and are used once their hours have loaded. The picker is built with type
 * 200007, over as many JPEG files as a test writes into DCIM/Camera. Its results are checked
 * through the result code, the result Intent and the count label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;
import cn.zhui.client3295101.AlbumActivity;
import cn.zhui.client3295101.BaseActivity;
import cn.zhui.client3295101.R;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Nearby shop detail, the full-screen album and the photo picker, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest
{
  private Activity home;

  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    home = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /** The shop detail screen, opened by dispatching the shop's action. */
  private BaseActivity shop(String locId) throws Exception
  {
    ActionItem item = new ActionItem();
    item.type = 13;
    item.sourceId = locId;
    ActionDispatcher.dispatch(home, item, null);
    // peek waits for the start without removing it, and the get below takes it.
    TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
    BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    // Non-empty hours text is the sign that the shop's details have loaded.
    TestSupport.waitFor(() -> ((TextView)detail.findViewById(R.id.around_hours)).getText().length() > 0);
    return detail;
  }

  private static String text(Activity activity, int id)
  {
    return ((TextView)activity.findViewById(id)).getText().toString();
  }

  @Test
  public void showsANearbyShopAndRefusesOffline() throws Exception
  {
    BaseActivity detail = shop("3");
    assertEquals("Tea House North", text(detail, R.id.around_name));
    assertEquals("\u8425\u4E1A\u65F6\u95F4: 9:00-21:00", text(detail, R.id.around_hours));
    assertEquals("\u6298", text(detail, R.id.around_discount));
    assertEquals("0755-1234567", text(detail, R.id.around_tel));
    BaseActivity plain = shop("4");
    // A shop without a phone number shows "No telephone" in place of the number.
    assertEquals("No telephone", text(plain, R.id.around_tel));
    assertEquals(android.view.View.INVISIBLE, plain.findViewById(R.id.around_discount).getVisibility());
    // With no active network, dispatching the shop must show a toast and an alert and start no
    // screen.
    shadowOf((ConnectivityManager)home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    ActionItem item = new ActionItem();
    item.type = 13;
    item.sourceId = "3";
    ActionDispatcher.dispatch(home, item, null);
    TestSupport.waitFor(() -> "Network unavailable".equals(ShadowToast.getTextOfLatestToast()));
    TestSupport.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
    assertEquals(null, shadowOf(home).getNextStartedActivity());
  }

  @Test
  public void callsTheShop() throws Exception
  {
    BaseActivity detail = shop("3");
    detail.findViewById(R.id.around_tel).performClick();
    Intent dial = shadowOf(detail).getNextStartedActivity();
    // Tapping the number opens the dialer with the number filled in, which needs no call
    // permission.
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:0755-1234567", dial.getDataString());
  }

  @Test
  public void browsesPicturesFullScreen() throws Exception
  {
    Intent intent = new Intent(home, AlbumActivity.class).putExtra("isExtends", true)
        .putExtra("piclist", new String[] {"http://127.0.0.1:18080/content/Image?Name=p1", "http://127.0.0.1:18080/content/Image?Name=p2", ""});
    AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
    assertEquals("1/3", text(album, R.id.album_view_counter));
    ((Gallery)album.findViewById(R.id.album_view_gallery)).setSelection(2);
    // Selecting index 2 makes the counter read index + 1 over the count, "3/3".
    TestSupport.waitFor(() -> "3/3".equals(text(album, R.id.album_view_counter)));
  }

  /** The picker as the evaluation opens it, over count phone pictures. */
  private BaseActivity picker(int count) throws Exception
  {
    File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    camera.mkdirs();
    for (int i = 0; i < count; i++)
      Files.write(new File(camera, "p" + (char)('a' + i) + ".jpg").toPath(), new byte[] {1, 2, 3});
    ActionItem item = new ActionItem();
    item.type = 200007;
    ArrayList<AlbumImageItem> none = new ArrayList<AlbumImageItem>();
    // The picker is given one initial entry with ID 0 and an empty path.
    none.add(new AlbumImageItem(0, ""));
    Intent intent = new Intent(home, BaseActivity.class).putExtra("ActionItem", item).putExtra("CoverInfo", "cover").putParcelableArrayListExtra("SelectedPics", none);
    BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    GridView gallery = (GridView)picker.findViewById(R.id.album_gallery);
    // Children appearing show the gallery has loaded and laid out its first cells.
    TestSupport.waitFor(() -> gallery.getChildCount() > 0);
    return picker;
  }

  @Test
  public void picksAtMostNineAndRemovesOne() throws Exception
  {
    BaseActivity picker = picker(10);
    GridView gallery = (GridView)picker.findViewById(R.id.album_gallery);
    for (int i = 1; i <= 10; i++)
    {
      // Cell 0 is the camera cell, as takesAPhotoForThePicker shows, so pictures start at cell 1;
      // each is scrolled into view before its child is clicked.
      gallery.setSelection(i);
      final int cell = i;
      TestSupport.waitFor(() -> gallery.getChildAt(cell - gallery.getFirstVisiblePosition()) != null);
      // Child indexes are relative to the first visible cell, hence the offset.
      gallery.getChildAt(i - gallery.getFirstVisiblePosition()).performClick();
    }
    // Ten taps leave the count at 9/9, so the tenth is refused.
    assertEquals("9/9", text(picker, R.id.album_count));
    GridView picked = (GridView)picker.findViewById(R.id.album_picked);
    TestSupport.waitFor(() -> picked.getChildCount() == 9);
    // Tapping a cell in the picked grid removes that picture and frees one place.
    picked.getChildAt(0).performClick();
    assertEquals("8/9", text(picker, R.id.album_count));
    assertEquals(Boolean.FALSE, cn.zhui.client3295101.view.WeShopAlbumView.getGalleryData((cn.zhui.client3295101.view.WeShopAlbumView)gallery.getParent()).checkedStates.get(0));
    picker.findViewById(R.id.album_done).performClick();
    // Done finishes the picker with 50000 and the chosen pictures in SelectedPics.
    assertEquals(50000, shadowOf(picker).getResultCode());
    ArrayList<AlbumImageItem> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics");
    assertEquals(9, chosen.size());
    // The first result ends with pb.jpg after the first picked cell was removed.
    assertTrue(chosen.get(0).path.endsWith("pb.jpg"));
  }

  @Test
  public void takesAPhotoForThePicker() throws Exception
  {
    // The picker only offers the camera when external storage is mounted.
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    BaseActivity picker = picker(1);
    GridView gallery = (GridView)picker.findViewById(R.id.album_gallery);
    gallery.getChildAt(0).performClick();
    org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
    assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
    assertEquals(50001, capture.requestCode);
    android.net.Uri output = capture.intent.getParcelableExtra("output");
    // The photo is written to camera.jpg in the app's external files folder.
    assertTrue(output.getPath().endsWith("/Android/data/cn.zhui.client3295101/files/camera.jpg"));
    // Writing two bytes to that path acts as the taken photo before the result arrives.
    Files.write(new File(output.getPath()).toPath(), new byte[] {9, 9});
    shadowOf(picker).callOnActivityResult(50001, Activity.RESULT_OK, null);
    // The capture result counts as one picked picture, so the label reads 1/9.
    assertEquals("1/9", text(picker, R.id.album_count));
  }
}
