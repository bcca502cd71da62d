package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A field of a server-defined form: its name, kind, label, value and options. Kinds: 1 text,
 * 2 multi-line text, 3 drop-down, 4 check boxes, 5 photo, 6 picked image, 7 comment (140
 * characters), 8 read-only text (its image opens on tap).
 */
public final class FieldItem implements Serializable
{
  private static final long serialVersionUID = 1L;
  public static final int TEXT = 1, MULTILINE = 2, SELECT = 3, CHECKBOXES = 4, PHOTO = 5, IMAGE = 6, COMMENT = 7, LABEL = 8;
  public String name;
  public String title;
  public int type;
  public String value;
  /** The catalog this field's options come from (drop-downs). */
  public String catalogId;
  /** The drop-down whose choice refills this one from the catalog; "" if none. */
  public String parent;
  /** The image shown for a read-only field. */
  public String sourceId;
  public ArrayList<OptionItem> options;

  /** Reads Name, Title, Type, Value, CataLogID, Parent, SourceID, Options. */
  public FieldItem(ApiNode node)
  {
    this.name = node.getString("Name");
    this.title = node.getString("Title");
    this.type = node.getInt("Type");
    this.value = node.getString("Value");
    this.catalogId = node.getString("CataLogID");
    this.parent = node.getString("Parent");
    this.sourceId = node.getString("SourceID");
    this.options = OptionItem.list(node, "Options");
  }
}
