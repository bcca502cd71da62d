package unnamed;

/** The answer to a login by phone and SMS code: its status and the session token. */
public final class PhoneLoginResponse
{
  /** Whether the login worked, and the server's message. */
  public LoadResult status;
  /** The session token sent with every later request (MyApplication.token). */
  public String token;

  /** Reads the answer's StatusInfo and Token. */
  public PhoneLoginResponse(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.token = root.getString("Token");
  }
}
