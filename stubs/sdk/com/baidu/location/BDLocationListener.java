/*
 * Stand-in for the Baidu location SDK's BDLocationListener (the SDK can't be had here): told of
 * location fixes.
 */
package com.baidu.location;

public interface BDLocationListener
{
  void onReceiveLocation(BDLocation location);

  void onReceivePoi(BDLocation location);
}
