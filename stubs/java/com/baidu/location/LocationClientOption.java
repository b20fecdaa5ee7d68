// Stand-in for the Baidu location SDK's LocationClientOption (not served by any registry here): which
// providers LocationClient uses, how often it reports and whether it looks up the address.
package com.baidu.location;

import lombok.Data;

@Data
public class LocationClientOption {

    /**
     * Only one mode exists here; the Baidu SDK also offers Battery_Saving and Device_Sensors.
     */
    public enum LocationMode {
        /** GPS (when openGps) and network. */
        Hight_Accuracy
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean openGps;
    /** Kept for the caller; fixes come in Android's WGS-84 coordinates whatever is asked. */
    private String coorType = "gcj02";
    /** Milliseconds between reports; below 1000 means one fix per start. */
    private int scanSpan;
    private boolean needAddress;
    private boolean needLocationDescribe;
    private boolean ignoreKillProcess = true;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }
}
