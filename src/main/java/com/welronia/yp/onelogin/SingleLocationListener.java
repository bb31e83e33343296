/*
 * On its first fix, unregisters the shared DeviceInfo.locationListener and clears it. It keeps no
 * copy of the fix; LastLocationTask reads it later through getLastKnownLocation.
 */
package com.welronia.yp.onelogin;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

final class SingleLocationListener implements LocationListener {

   final LocationManager locationManager;

    SingleLocationListener(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Removes whichever listener DeviceInfo holds; the null check covers LastLocationTask
        // having cleared it first.
        if (DeviceInfo.locationListener != null) {
            locationManager.removeUpdates(DeviceInfo.locationListener);
        }
        DeviceInfo.locationListener = null;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
