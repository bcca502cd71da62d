package unnamed;

import java.util.ArrayList;

/** The answer of /action/Catalog: the options of a form drop-down's catalog. */
public final class OptionListResponse
{
  public LoadResult status;
  public ArrayList<OptionItem> options;

  /** Reads StatusInfo and Options (Label, Value). */
  public OptionListResponse(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.options = OptionItem.list(root, "Options");
  }
}
