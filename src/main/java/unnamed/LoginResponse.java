package unnamed;

/** The answer to a password login: its status and the login string the session goes by. */
public final class LoginResponse
{
  /** Whether the login worked, and the server's message. */
  public LoadResult status;
  /** The session string sent with every later request (UrlConfig.loginString). */
  public String loginString;

  /** Reads the answer's StatusInfo and LoginString. */
  public LoginResponse(ApiNode root)
  {
    this.status = LoadResult.of(root);
    this.loginString = root.getString("LoginString");
  }
}
