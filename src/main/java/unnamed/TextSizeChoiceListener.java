/*
 * Handles a pick in the text-size dialog: it maps the chosen row to an Android text appearance,
 * saves it, closes the dialog and reloads the content.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Stores the chosen text size (Small, Medium, Large) in `htmlshow` and renders the page again. */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener
{
  /**
   * Indexed by the dialog row: 0 is small, 1 medium and 2 large; any other index throws.
   */
  private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
  private final TextSizeMenuListener parent;

  public TextSizeChoiceListener(TextSizeMenuListener parent)
  {
    this.parent = parent;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.parent.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
    this.parent.contentView.dialog.dismiss();
    new LoadDataTask(this.parent.contentView).run();
  }
}
