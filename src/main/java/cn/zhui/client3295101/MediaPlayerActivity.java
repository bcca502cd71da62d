/*
 * Builds a vertical column of title, loading spinner, hidden time text, seek bar, play/pause image
 * and close button. Then it starts preparing the player asynchronously from the MediaURL extra.
 * The player, a single-thread scheduler and a main-thread handler live as long as the activity and
 * are exposed through static getters, so listener classes drive playback and the display.
 * onDestroy stops the scheduler before releasing the player.
 */
package cn.zhui.client3295101;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlaybackPreparedListener;

/**
 * Plays the media file at extra MediaURL: a loading sign until it is prepared, then play/pause,
 * a seek bar and the time, updated every second, and a close button.
 */
public final class MediaPlayerActivity extends Activity
{
  private final MediaPlayer player = new MediaPlayer();
  /**
   * Its worker thread cannot touch views; the handler below, created on the main thread with the
   * activity, is the way back to the UI.
   */
  private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
  private final Handler handler = new Handler();
  private ImageView playButton;
  private View loadingView;
  private TextView timeView, titleView;
  private SeekBar progressBar;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    this.titleView = new TextView(this);
    layout.addView(this.titleView);
    this.loadingView = new ProgressBar(this);
    layout.addView(this.loadingView);
    this.timeView = new TextView(this);
    this.timeView.setVisibility(View.GONE);
    layout.addView(this.timeView);
    this.progressBar = new SeekBar(this);
    // A fixed 1000-step scale, independent of the file's length.
    this.progressBar.setMax(1000);
    this.progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
    layout.addView(this.progressBar);
    this.playButton = new ImageView(this);
    this.playButton.setImageResource(R.drawable.media_pause);
    this.playButton.setOnClickListener(new PlayPauseClickListener(this));
    layout.addView(this.playButton);
    Button close = new Button(this);
    close.setText(R.string.close_menu);
    close.setOnClickListener(new MediaCloseClickListener(this));
    layout.addView(close);
    setContentView(layout);
    try
    {
      this.player.setOnPreparedListener(new PlaybackPreparedListener(this));
      this.player.setDataSource(getIntent().getStringExtra("MediaURL"));
      // prepareAsync returns at once; the prepared listener, set before it, is called once the
      // source is ready.
      this.player.prepareAsync();
    }
    catch (Exception e)
    {
      // getMessage may be null; String.valueOf turns that into the text null instead of throwing.
      Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  protected void onDestroy()
  {
    // The scheduler is shut down first, so no further scheduled run starts against a released
    // player.
    this.timer.shutdownNow();
    this.player.release();
    super.onDestroy();
  }

  /** millis as m:ss. */
  public static String formatTime(int millis)
  {
    // Integer division drops the fraction: 125400 ms is 125 s, giving 2:05; minutes are not capped
    // at 59, so 3725000 ms gives 62:05.
    int seconds = millis / 1000;
    return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
  }

  public static MediaPlayer getPlayer(MediaPlayerActivity a) { return a.player; }
  public static ImageView getPlayButton(MediaPlayerActivity a) { return a.playButton; }
  public static View getLoadingView(MediaPlayerActivity a) { return a.loadingView; }
  public static TextView getTimeView(MediaPlayerActivity a) { return a.timeView; }
  public static TextView getTitleView(MediaPlayerActivity a) { return a.titleView; }
  public static ScheduledExecutorService getTimer(MediaPlayerActivity a) { return a.timer; }
  public static Handler getHandler(MediaPlayerActivity a) { return a.handler; }
  public static SeekBar getProgressBar(MediaPlayerActivity a) { return a.progressBar; }
}
