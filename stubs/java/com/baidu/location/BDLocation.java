// Stand-in for the Baidu location SDK's BDLocation (not served by any registry here): one fix as
// LocationClient reports it; address fields are "" when unknown.
package com.baidu.location;

import lombok.Data;

@Data
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private int locType;
    private double latitude;
    private double longitude;
    /** Speed, in km/h. */
    private float speed;
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String locationDescribe = "";
}
