/*
 * Opens the HTML-mode screen by dispatching a type-17 action from a bare activity and waits until
 * its WebView exists; each test then drives that screen or a viewer, player or file list built
 * next to it. Checks go through Robolectric shadows of the WebView, activities, dialogs and media
 * player, and server effects through StandInServer's state. Background work that outlives a test
 * is awaited in the @After step before screens are closed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ListView;

import cn.zhui.client3295101.FileListActivity;
import cn.zhui.client3295101.HtmlModeActivity;
import cn.zhui.client3295101.ImageViewDialogActivity;
import cn.zhui.client3295101.ImageViewerActivity;
import cn.zhui.client3295101.JavascriptInterface;
import cn.zhui.client3295101.MediaPlayerActivity;
import cn.zhui.client3295101.MyWebChromeClient;
import cn.zhui.client3295101.main;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/** HTML mode, the image viewer, the media player and the file picker against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest
{
  /**
   * The local server's base URL; expected page and media URLs are built from it.
   */
  private static final String BASE = "http://127.0.0.1:" + StandInServer.PORT;
  private HtmlModeActivity activity;

  @Before
  public void setUp() throws Exception
  {
    TestSupport.startServer();
    android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    ActionItem site = new ActionItem();
    site.type = 17;
    ActionDispatcher.dispatch(home, site, null);
    // TestSupport.open builds the screen from the intent the dispatch started.
    activity = TestSupport.open(HtmlModeActivity.class, shadowOf(home).getNextStartedActivity());
    TestSupport.waitFor(() -> activity.webView != null);
  }

  /** Lets this screen's icon task end, so it can't count down the icon latch of the next test's screen. */
  @After
  public void finishBackgroundWork() throws Exception
  {
    // Waits until the latch reaches zero before closing this screen.
    TestSupport.waitFor(() -> HtmlModeActivity.getIconLatch().getCount() == 0);
    TestSupport.closeScreens();
  }

  private static void touch(View view, int action, float y)
  {
    // Down time 0, x fixed at 10 and no meta state, so only the vertical position varies; 10 to
    // 200 below is a 190-pixel drag.
    view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
  }

  @Test
  public void browsesStartPageAndJsBridgeRunsActions() throws Exception
  {
    assertEquals(BASE + "/content/HtmlStart.html", shadowOf(activity.webView).getLastLoadedUrl());
    // The page's JavaScript reaches the app through the interface registered under "zhuievent".
    JavascriptInterface bridge = (JavascriptInterface)shadowOf(activity.webView).getJavascriptInterface("zhuievent");
    // The result is checked through the activity it starts: action 101.
    bridge.runAction("actionitems:7"); // group 7's default action: the News page
    Intent[] started = new Intent[1];
    TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    assertEquals(101, ((ActionItem)started[0].getSerializableExtra("ActionItem")).actionId);
  }

  @Test
  public void toolbarShowsOnHandleTapAndFloatTapAsksToQuit() throws Exception
  {
    View handle = HtmlModeActivity.getToolbarHandle(activity);
    touch(handle, MotionEvent.ACTION_DOWN, 50);
    touch(handle, MotionEvent.ACTION_UP, 50);
    // A tap on the handle shows the toolbar and hides the side panel.
    assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(activity).getVisibility());
    assertEquals(View.GONE, HtmlModeActivity.getSidePanel(activity).getVisibility());
    touch(activity.webView, MotionEvent.ACTION_DOWN, 50); // page touch hides it again
    assertEquals(View.GONE, HtmlModeActivity.getToolbar(activity).getVisibility());
    View floatButton = HtmlModeActivity.getFloatButton(activity);
    touch(floatButton, MotionEvent.ACTION_DOWN, 10);
    touch(floatButton, MotionEvent.ACTION_MOVE, 200); // a drag is no tap
    touch(floatButton, MotionEvent.ACTION_UP, 200);
    // The move between down and up marks the float button as moved, so its up event opens no
    // dialog.
    assertTrue(HtmlModeActivity.isMoved(activity));
    assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    touch(floatButton, MotionEvent.ACTION_DOWN, 200);
    touch(floatButton, MotionEvent.ACTION_UP, 200); // no history: quit?
    // A plain tap with no page history asks whether to quit; choosing the negative button keeps
    // the screen open.
    assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
    assertFalse(activity.isFinishing());
  }

  @Test
  public void uploadsChosenFileAndShowsAlert() throws Exception
  {
    MyWebChromeClient chrome = (MyWebChromeClient)shadowOf(activity.webView).getWebChromeClient();
    Uri[] got = new Uri[1];
    // The chooser is started with request code 1, and the result delivered for it is passed on to
    // the page's callback.
    chrome.openFileChooser((ValueCallback<Uri>)uri -> got[0] = uri, "", "");
    org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(1, chooser.requestCode);
    Uri photo = Uri.parse("content://photos/1");
    shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
    assertEquals(photo, got[0]);
    // A JavaScript alert is shown as a native dialog carrying the alert's message.
    chrome.onJsAlert(activity.webView, "", "Saved", Shadow.newInstanceOf(android.webkit.JsResult.class));
    assertEquals("Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void hintIconIsCachedAndRunsFirstAction() throws Exception
  {
    View hint = HtmlModeActivity.getHintView(activity);
    // Once the icon task has finished, the icon is cached as the only file in the app's files
    // directory.
    TestSupport.waitFor(() -> HtmlModeActivity.getIconLatch().getCount() == 0);
    assertTrue(activity.getFilesDir().list().length == 1 && activity.getFilesDir().list()[0].startsWith("ZHUI_ICONCACHE_"));
    hint.performClick();
    // Tapping the hint hides it and runs the first action, which starts page 101.
    assertEquals(View.GONE, hint.getVisibility());
    Intent[] started = new Intent[1];
    TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    assertEquals(101, ((ActionItem)started[0].getSerializableExtra("ActionItem")).actionId);
  }

  @Test
  public void imageViewerOpensFromPreviewAndSavesFavorite() throws Exception
  {
    String image = BASE + "/content/Image.png?Name=shop";
    ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class, new Intent().putExtra("SourceID", image)).setup().get();
    ((android.view.ViewGroup)preview.findViewById(android.R.id.content)).getChildAt(0).performClick();
    // Tapping the preview starts the full viewer and finishes the preview.
    Intent open = shadowOf(preview).getNextStartedActivity();
    assertTrue(preview.isFinishing());
    ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
    ListView entries = find(viewer);
    // Row 1 of the viewer's action list adds the image to favourites, and the server stores its
    // full URL.
    entries.getAdapter().getView(1, null, entries).performClick(); // favourite
    TestSupport.waitFor(() -> StandInServer.state().optJSONObject("content").optJSONArray("favoriteImages").length() == 1);
    assertEquals(image, StandInServer.state().getJSONObject("content").getJSONArray("favoriteImages").getString(0));
    entries.getAdapter().getView(0, null, entries).performClick(); // home
    // Row 0 goes home by starting main.
    assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
  }

  private static ListView find(Activity a)
  {
    // Walks a fixed path through the viewer's layout: content, its first child, that child's
    // second child, and then its second child, which must be the action list; a change in the
    // viewer's nesting breaks this cast.
    android.view.ViewGroup root = (android.view.ViewGroup)((android.view.ViewGroup)a.findViewById(android.R.id.content)).getChildAt(0);
    return (ListView)((android.view.ViewGroup)root.getChildAt(1)).getChildAt(1);
  }

  @Test
  public void mediaPlaysPausesAndSeeks() throws Exception
  {
    String url = BASE + "/content/Media.wav";
    byte[] wav = HttpClient.get(url);
    // The server really serves a WAV file, whose first four bytes read "RIFF".
    assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
    // Registers a 1000 ms duration with no preparation delay so the shadow player can prepare and
    // play this URL.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
    ActionItem listen = new ActionItem();
    listen.type = 15;
    listen.sourceId = url;
    ActionDispatcher.dispatch(activity, listen, null);
    MediaPlayerActivity player = TestSupport.open(MediaPlayerActivity.class, shadowOf(activity).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
    // The player starts playing on its own once the screen is set up; the play button then toggles
    // pause and resume.
    assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
    MediaPlayerActivity.getPlayButton(player).performClick();
    assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
    MediaPlayerActivity.getPlayButton(player).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    // After resuming, the time label ends with the total length, 1000 ms shown as 0:01, and the
    // progress bar has moved past zero.
    TestSupport.waitFor(() -> MediaPlayerActivity.getTimeView(player).getText().toString().endsWith(" / 0:01"));
    assertTrue(MediaPlayerActivity.getProgressBar(player).getProgress() > 0);
  }

  @Test
  public void fileListReturnsChosenFile() throws Exception
  {
    File folder = new File(activity.getFilesDir(), "docs");
    folder.mkdirs();
    new File(folder, "a.txt").createNewFile();
    // The list shows the folder given in Path, and isExtends is passed as true.
    FileListActivity files = Robolectric.buildActivity(FileListActivity.class, new Intent().putExtra("isExtends", true).putExtra("Path", folder.getPath())).setup().get();
    ListView list = (ListView)((android.view.ViewGroup)files.findViewById(android.R.id.content)).getChildAt(0);
    // The first entry ".." is the parent, so the file a.txt is at index 1.
    assertEquals("..", list.getAdapter().getItem(0));
    shadowOf(list).performItemClick(1);
    assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
    // Choosing a file finishes with RESULT_OK and returns its absolute path as the intent's data.
    assertEquals(new File(folder, "a.txt").getAbsolutePath(), shadowOf(files).getResultIntent().getData().getPath());
  }
}
