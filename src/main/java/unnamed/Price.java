package unnamed;

import java.io.Serializable;

/** A money amount as the server formats it, e.g. "12.50". */
public final class Price implements Serializable
{
  private static final long serialVersionUID = 1L;
  private final String text;

  public Price(String text)
  {
    this.text = text == null ? "" : text;
  }

  /** The amount with its currency sign, for a label. */
  public String getText()
  {
    return "\u00a5" + this.text;
  }
}
