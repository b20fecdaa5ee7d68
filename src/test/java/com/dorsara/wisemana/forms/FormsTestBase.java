/*
 * Shared device setup for the forms tests. locate() grants location, feeds one GPS fix to the
 * shadowed LocationManager, and sets the address that the DeviceGeocoder shadow returns for any
 * coordinates. A test gets that address only if it also installs the shadow with @Config(shadows =
 * DeviceGeocoder.class); otherwise locate() supplies just the fix.
 */
package com.dorsara.wisemana.forms;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.dorsara.wisemana.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/** What the forms tests need of the device: its location and the name of the place. */
abstract class FormsTestBase extends AppTestBase {

    /** Location granted, the device's fix and its name. */
    static void locate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The simulated fix is the one the app reads when it asks the GPS provider, which is
        // enabled on the line above.
        shadowOf(lm).simulateLocation(fix);
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("浙江省");
        a.setLocality("杭州市");
        a.setSubLocality("西湖区");
        a.setThoroughfare("文三路");
        a.setFeatureName("特检站");
        // A static field that nothing here resets, so the address stays set after locate() until
        // it is overwritten.
        DeviceGeocoder.here = a;
    }

    /** The device's geocoder (a network service): names every fix with the address a test sets. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static Address here;

        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder as present lets the app's code for naming a place run under
            // test.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults, and returns no address until locate() has
            // set one.
            return here == null ? new ArrayList<>() : Collections.singletonList(here);
        }
    }
}
