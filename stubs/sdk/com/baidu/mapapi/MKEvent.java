/*
 * Stand-in for the Baidu map SDK's MKEvent (the SDK can't be had here): the engine's error codes.
 */
package com.baidu.mapapi;

public class MKEvent
{
  public static final int ERROR_PERMISSION_DENIED = 300;
}
