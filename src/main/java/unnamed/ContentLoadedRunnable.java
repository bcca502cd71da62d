package unnamed;

import cn.zhui.client3295101.view.ContentShowView;

/**
 * Shows a loaded page on the UI thread: its body joins the content, the WebView renders it, and
 * the title bar shows its title and the activity takes the page.
 */
public final class ContentLoadedRunnable implements Runnable
{
  private final LoadContentTask task;

  public ContentLoadedRunnable(LoadContentTask task)
  {
    this.task = task;
  }

  public void run()
  {
    ContentShowView view = this.task.contentView;
    HtmlPage page = view.contentshowInfo;
    view.webcontent.append(page.content);
    view.OrgURL = page.orgUrl;
    view.webUrl = page.webUrl.length() > 0 ? page.webUrl : null;
    new LoadDataTask(view).run();
    if (page.title.length() > 0)
      view.context.setTitleText(page.title);
    new ContentInfoCallback(view).onLoad();
  }
}
