package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The answer to a picture upload: the status and a = the stored pictures (PicInfo). */
public final class PicUploadResult
{
  public LoadResult status;
  public List<PicInfo> a = new ArrayList<PicInfo>();

  public PicUploadResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    for (ApiNode node : root.getList("Pictures"))
      this.a.add(new PicInfo(node));
  }
}
