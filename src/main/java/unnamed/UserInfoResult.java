package unnamed;

import java.io.Serializable;

/** The answer to the user-info request: its status and the user centre's data. */
public final class UserInfoResult implements Serializable
{
  /** The status. */
  public LoadResult status;
  /** Null when the request failed. */
  public ShopUserInfo userInfo;

  /** Reads StatusInfo and UserInfo. */
  public UserInfoResult(ApiNode root)
  {
    this.status = LoadResult.of(root);
    if (this.status.success)
      this.userInfo = new ShopUserInfo(root.getNode("UserInfo"));
  }
}
