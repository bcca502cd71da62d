/*
 * Stand-in for the Baidu map SDK's GeoPoint (the SDK can't be had here): a point in integer
 * microdegrees.
 */
package com.baidu.platform.comapi.basestruct;

public class GeoPoint
{
  private final int latitudeE6;
  private final int longitudeE6;

  public GeoPoint(int latitudeE6, int longitudeE6)
  {
    this.latitudeE6 = latitudeE6;
    this.longitudeE6 = longitudeE6;
  }

  public int getLatitudeE6()
  {
    return this.latitudeE6;
  }

  public int getLongitudeE6()
  {
    return this.longitudeE6;
  }

  @Override
  public boolean equals(Object other)
  {
    return other instanceof GeoPoint && ((GeoPoint)other).latitudeE6 == this.latitudeE6 && ((GeoPoint)other).longitudeE6 == this.longitudeE6;
  }

  @Override
  public int hashCode()
  {
    return this.latitudeE6 * 31 + this.longitudeE6;
  }
}
