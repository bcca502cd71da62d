/*
 * Launches main against the local server and waits until a ModulePageView appears in its content
 * layout. It then lays the window out at a fixed 480 by 1600 pixels. It prints the text of every
 * visible TextView in tree order and draws the same window into a PNG. find and collect both walk
 * the view tree depth first.
 */
package cn.zhui.client3295101;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.zhui.client3295101.view.ModulePageView;
import unnamed.TestSupport;

/**
 * The start command (README, "Start"): starts the server stand-in, launches main as Android
 * would, waits for the home page, prints the texts it shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
  @Test
  public void start() throws Exception
  {
    TestSupport.startServer();
    main activity = Robolectric.buildActivity(main.class).setup().get();
    // The home page loads asynchronously, so the test polls for the first ModulePageView.
    TestSupport.waitFor(() -> find(activity.contentLayout, ModulePageView.class) != null);
    View decor = activity.getWindow().getDecorView();
    // Explicit measure and layout give the window a fixed size, matching the 480 by 1600 bitmap it
    // is later drawn into.
    decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 480, 1600);
    StringBuilder texts = new StringBuilder();
    collect(decor, texts);
    System.out.println("First screen:\n" + texts);
    Bitmap bitmap = Bitmap.createBitmap(480, 1600, Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    new File("target").mkdirs();
    try (FileOutputStream out = new FileOutputStream("target/start.png"))
    {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /** The first view of type under root, or null. */
  static <T> T find(View root, Class<T> type)
  {
    // Pre-order search: root itself is tested before its children, and the first match in child
    // order wins.
    if (type.isInstance(root))
      return type.cast(root);
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup)root).getChildCount(); i++)
      {
        T found = find(((ViewGroup)root).getChildAt(i), type);
        if (found != null)
          return found;
      }
    return null;
  }

  private static void collect(View view, StringBuilder texts)
  {
    // A view that is not visible skips its whole subtree, so texts inside hidden containers are
    // not printed.
    if (view.getVisibility() != View.VISIBLE)
      return;
    if (view instanceof TextView && ((TextView)view).getText().length() > 0)
      texts.append("  ").append(((TextView)view).getText()).append('\n');
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
        collect(((ViewGroup)view).getChildAt(i), texts);
  }
}
