package unnamed;

import java.io.Serializable;

/** A field of a server-defined form: its name, kind, label, value and options. */
public final class PhotoItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String name;
  /** The catalog this field's options come from (drop-downs). */
  public String catalogId;
  public String sourceId;

  /** Reads Name, CataLogID, SourceID. */
  public PhotoItem(ApiNode node)
  {
    this.name = node.getString("Name");
    this.catalogId = node.getString("CataLogID");
    this.sourceId = node.getString("SourceID");
  }
}
