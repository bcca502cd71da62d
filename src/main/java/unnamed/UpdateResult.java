package unnamed;

/** The answer to the update check: success means a newer version, with its text and download. */
public final class UpdateResult
{
  /** The status. */
  public LoadResult status;
  /** The version. */
  public String version;
  /** The description. */
  public String description;
  /** The download url. */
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
