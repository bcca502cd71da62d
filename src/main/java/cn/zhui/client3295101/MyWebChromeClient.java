package cn.zhui.client3295101;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * A WebChromeClient that declares the file-chooser callbacks older WebViews call for a page's file
 * input (one, two or three arguments); the subclasses pick the file. parent is the plain client
 * it was made from.
 */
public class MyWebChromeClient extends WebChromeClient
{
  protected final WebChromeClient parent;

  public MyWebChromeClient(WebChromeClient parent)
  {
    this.parent = parent;
  }

  public void openFileChooser(ValueCallback callback, String acceptType, String capture)
  {
    openFileChooser(callback);
  }

  public void openFileChooser(ValueCallback callback, String acceptType)
  {
    openFileChooser(callback);
  }

  public void openFileChooser(ValueCallback callback)
  {
    callback.onReceiveValue(null);
  }
}
