/*
 * Parses a poster answer: the load status comes from the root, and the title, text and image URL
 * come from its Poster child.
 */
package unnamed;

/** A shop's poster: its headline, text and picture. */
public final class ShopPosterResult
{
  public LoadResult status;
  public String title;
  public String text;
  public String imageUrl;

  public ShopPosterResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    ApiNode poster = root.getNode("Poster");
    this.title = poster.getString("Title");
    this.text = poster.getString("Text");
    this.imageUrl = poster.getString("Image");
  }
}
