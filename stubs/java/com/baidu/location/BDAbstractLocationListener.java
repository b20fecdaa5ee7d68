// Stand-in for the Baidu location SDK's BDAbstractLocationListener (not served by any registry here):
// the listener base class that apps register with LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
