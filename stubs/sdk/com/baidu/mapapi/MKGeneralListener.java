/*
 * Stand-in for the Baidu map SDK's MKGeneralListener (the SDK can't be had here): told of the
 * map engine's network and permission state.
 */
package com.baidu.mapapi;

public interface MKGeneralListener
{
  void onGetNetworkState(int error);

  void onGetPermissionState(int error);
}
