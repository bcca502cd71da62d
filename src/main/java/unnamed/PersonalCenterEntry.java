package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One entry of a user-centre or personal-centre block: title, value, images and its action. */
public final class PersonalCenterEntry implements Serializable
{
  /** The title. */
  public String title;
  /** The text beside the title (a count, a status); "" when none. */
  public String value;
  /** Image URLs; the first is the entry's icon. Never empty ("" when no image). */
  public ArrayList<String> images;
  /** The entry's price; null when it has none. */
  public Price price;
  /** What a tap opens. */
  public ActionItem action;

  /** Reads Title, Value, Images and Action. */
  public PersonalCenterEntry(ApiNode node)
  {
    this.title = node.getString("Title");
    this.value = node.getString("Value");
    this.images = node.getStrings("Images");
    if (this.images.isEmpty())
      this.images.add("");
    this.action = new ActionItem(node.getNode("Action"));
    if (node.has("Price"))
      this.price = new Price(node.getString("Price"));
  }

  /** The entries of the list under key. */
  public static ArrayList<PersonalCenterEntry> list(ApiNode node, String key)
  {
    ArrayList<PersonalCenterEntry> list = new ArrayList<PersonalCenterEntry>();
    for (ApiNode entry : node.getList(key))
      list.add(new PersonalCenterEntry(entry));
    return list;
  }
}
