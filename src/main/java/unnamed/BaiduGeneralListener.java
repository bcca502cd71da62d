package unnamed;

import android.widget.Toast;

import cn.zhui.client3295101.MyApplication;

import com.baidu.mapapi.MKEvent;
import com.baidu.mapapi.MKGeneralListener;

/**
 * General event listener for the baidu map API.
 */
public final class BaiduGeneralListener implements MKGeneralListener {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.baidu.mapapi.MKGeneralListener#onGetNetworkState(int)
     */
    @Override
    public final void onGetNetworkState(int error) {
        WeShopApi.logDebug("MyGeneralListener",
                "onGetNetworkState error is " + (String.valueOf(error)));
        // Every network state report shows the same long toast, whatever the error code. The code
        // itself only reaches the log.
        Toast.makeText(MyApplication.instance.getApplicationContext(),
                MyApplication.instance.getString(2131165376),
                Toast.LENGTH_LONG).show();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.baidu.mapapi.MKGeneralListener#onGetPermissionState(int)
     */
    @Override
    public final void onGetPermissionState(int iError) {
        WeShopApi.logDebug("MyGeneralListener",
                "onGetPermissionState error is " + iError);
        // Only a refused key shows the toast and clears permissionGranted. Any other code is
        // logged and nothing else happens.
        if (iError == MKEvent.ERROR_PERMISSION_DENIED) {
            Toast.makeText(MyApplication.instance.getApplicationContext(),
                    MyApplication.instance.getString(2131165376),
                    Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionGranted = false;
        }
    }

}
