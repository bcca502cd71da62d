package unnamed;

/** The answer to the update check: success means a newer version, with its text and download. */
public final class UpdateResult
{
  public LoadResult status;
  public String version;
  public String description;
  public String downloadUrl;

  /** Reads StatusInfo, Version, Description and DownloadUrl. */
  public UpdateResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.version = root.getString("Version");
    this.description = root.getString("Description");
    this.downloadUrl = root.getString("DownloadUrl");
  }
}
