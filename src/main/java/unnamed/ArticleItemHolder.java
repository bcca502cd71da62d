package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a module page's article row (PageItemAdapter). */
final class ArticleItemHolder
{
  ImageView avatar, image, quotedImage;
  TextView userName, subText, text, commentCountText, repostCountText, quotedUserName, quotedText;
  RelativeLayout quotedLayout;

  ArticleItemHolder(PageItemAdapter adapter)
  {
  }
}
