/*
 * After a one-second wait, stops any active location updates. If the provider has a last known
 * fix, it writes that fix into the shared params map under x-location.
 */
package com.welronia.yp.onelogin;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.Map;

final class LastLocationTask implements Runnable {


    final LocationManager locationManager;
    final Map params;

    LastLocationTask(LocationManager locationManager, Map params) {
        this.locationManager = locationManager;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // Blocks the running thread for one second; an interrupt only shortens the wait.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LocationListener listener = DeviceInfo.locationListener;
        if (listener != null) {
            locationManager.removeUpdates(listener);
            DeviceInfo.locationListener = null;
        }

        // With no fix, params is left without an x-location entry.
        Location location = locationManager.getLastKnownLocation(DeviceInfo.locationProvider);
          if (location != null) {
              double latitude = location.getLatitude();
              double longitude = location.getLongitude();

              StringBuilder sb = new StringBuilder();
              // Gives a value such as "lat=31.2,lon=121.5".
              sb.append("lat=").append(latitude)
                      .append(",").append("lon=").append(longitude);
              params.put("x-location", sb.toString());
          }

    }
}
