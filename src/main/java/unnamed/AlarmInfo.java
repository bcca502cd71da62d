package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** New content the server announced: where it is (SCID, SoftID, ZhuiType, ZhuiID), its id and text. */
public final class AlarmInfo
{
  /** The sc id. */
  public int scId;
  /** The soft id. */
  public int softId;
  /** The zhui type. */
  public int zhuiType;
  /** The zhui id. */
  public int zhuiId;
  /** The new last id. */
  public long newLastId;
  /** The new content. */
  public String newContent;

  /** Reads the new-content check's answer. */
  public AlarmInfo(ApiNode node)
  {
    this.scId = node.getInt("SCID");
    this.softId = node.getInt("SoftID");
    this.zhuiType = node.getInt("ZhuiType");
    this.zhuiId = node.getInt("ZhuiID");
    this.newLastId = node.getLong("NewLastID");
    this.newContent = node.getString("NewContent");
  }

  /** Reads the extras putInto wrote. */
  public AlarmInfo(Bundle extras)
  {
    this.scId = extras.getInt("SCID");
    this.softId = extras.getInt("SoftID");
    this.zhuiType = extras.getInt("ZhuiType");
    this.zhuiId = extras.getInt("ZhuiID");
    this.newLastId = extras.getLong("NewLastID");
    this.newContent = extras.getString("NewContent");
  }

  /** Puts the six fields into intent as extras; returns intent. */
  public Intent putInto(Intent intent)
  {
    return intent.putExtra("SCID", this.scId).putExtra("SoftID", this.softId).putExtra("ZhuiType", this.zhuiType).putExtra("ZhuiID", this.zhuiId).putExtra("NewLastID", this.newLastId).putExtra("NewContent", this.newContent);
  }
}
