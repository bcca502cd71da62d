/*
 * Stand-in for the Baidu location SDK's LocationClientOption (the SDK can't be had here): how the
 * client locates.
 */
package com.baidu.location;

public class LocationClientOption
{
  public void setOpenGps(boolean open)
  {
  }

  public void setCoorType(String type)
  {
  }
}
