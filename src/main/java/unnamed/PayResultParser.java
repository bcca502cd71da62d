package unnamed;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Checks the signature of the payer's answer, e.g.
 * resultStatus={9000};memo={};result={CONTENT&sign_type="HMAC"&sign="HEX"}: the sign must be
 * HMAC-SHA256 of CONTENT under the order's verify key.
 */
public final class PayResultParser
{
  /** The answer has no signed result to check (cancelled or failed payments). */
  public static final int INVALID = 0;
  public static final int SIGN_FAILED = 1;
  public static final int SIGN_OK = 2;
  private final String answer;

  public PayResultParser(String answer)
  {
    this.answer = answer;
  }

  /** SIGN_FAILED when the signed result does not match key, SIGN_OK when it does, else INVALID. */
  public int verify(String key)
  {
    int start = this.answer.indexOf("result={");
    int end = this.answer.lastIndexOf('}');
    if (start < 0 || end < start + 8)
      return INVALID;
    String result = this.answer.substring(start + 8, end);
    int signType = result.indexOf("&sign_type=");
    int sign = result.indexOf("&sign=\"");
    if (signType < 0 || sign < 0 || !result.endsWith("\""))
      return INVALID;
    String expected = sign(result.substring(0, signType), key);
    return expected.equals(result.substring(sign + 7, result.length() - 1)) ? SIGN_OK : SIGN_FAILED;
  }

  /** The hex HMAC-SHA256 of content under key. */
  public static String sign(String content, String key)
  {
    try
    {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec((key == null ? "" : key).getBytes("UTF-8"), "HmacSHA256"));
      StringBuilder hex = new StringBuilder();
      for (byte b : mac.doFinal(content.getBytes("UTF-8")))
        hex.append(String.format("%02x", b & 0xff));
      return hex.toString();
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
