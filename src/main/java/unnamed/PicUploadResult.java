package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The answer to a picture upload: the status and the stored pictures (PicInfo). */
public final class PicUploadResult
{
  public LoadResult status;
  public List<PicInfo> pictures = new ArrayList<PicInfo>();

  public PicUploadResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode node : root.getList("Pictures"))
      this.pictures.add(new PicInfo(node));
  }
}
