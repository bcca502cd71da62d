package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One node of a parsed server answer (JSON): an object, an array or a plain value. Missing keys
 * give an empty node, so the result classes read optional parts without checks.
 */
public final class ApiNode implements Serializable
{
  private static final long serialVersionUID = 1L;
  private final transient Object value;

  public ApiNode(Object value)
  {
    this.value = value;
  }

  /** Parses a JSON text. */
  public static ApiNode parse(String text) throws Exception
  {
    return new ApiNode(new JSONTokener(text).nextValue());
  }

  /** The child under key, or an empty node. */
  public ApiNode getNode(String key)
  {
    if (this.value instanceof JSONObject)
      return new ApiNode(((JSONObject)this.value).opt(key));
    return new ApiNode(null);
  }

  public boolean has(String key)
  {
    return (this.value instanceof JSONObject) && ((JSONObject)this.value).has(key) && !((JSONObject)this.value).isNull(key);
  }

  /** The string under key, or "" when missing. */
  public String getString(String key)
  {
    return has(key) ? ((JSONObject)this.value).optString(key, "") : "";
  }

  public int getInt(String key)
  {
    return has(key) ? ((JSONObject)this.value).optInt(key, 0) : 0;
  }

  public long getLong(String key)
  {
    return has(key) ? ((JSONObject)this.value).optLong(key, 0L) : 0L;
  }

  public double getDouble(String key)
  {
    return has(key) ? ((JSONObject)this.value).optDouble(key, 0.0D) : 0.0D;
  }

  public boolean getBoolean(String key)
  {
    return has(key) && ((JSONObject)this.value).optBoolean(key, false);
  }

  /** The items of the array under key; empty when missing. */
  public ArrayList<ApiNode> getList(String key)
  {
    ArrayList<ApiNode> list = new ArrayList<ApiNode>();
    Object array = (this.value instanceof JSONObject) ? ((JSONObject)this.value).opt(key) : null;
    if (array instanceof JSONArray)
      for (int i = 0; i < ((JSONArray)array).length(); i++)
        list.add(new ApiNode(((JSONArray)array).opt(i)));
    return list;
  }

  /** The strings of the array under key. */
  public ArrayList<String> getStrings(String key)
  {
    ArrayList<String> list = new ArrayList<String>();
    for (ApiNode node : getList(key))
      list.add(node.text());
    return list;
  }

  /** This node as text ("" for an empty node). */
  public String text()
  {
    return (this.value == null || this.value == JSONObject.NULL) ? "" : String.valueOf(this.value);
  }

  public boolean isEmpty()
  {
    return this.value == null || this.value == JSONObject.NULL;
  }
}
