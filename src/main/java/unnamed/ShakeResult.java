package unnamed;

import java.util.ArrayList;

/**
 * What a shake found: the status and the actions to open (the first one is shown).
 */
public final class ShakeResult
{
  public LoadResult status;
  public ArrayList actions;
  /** The text shown for the find. */
  public String title;

  ShakeResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.actions = ActionItem.list(root, "Actions");
    this.title = root.getString("Title");
  }
}
