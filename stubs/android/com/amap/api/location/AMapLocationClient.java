/*
 * Stand-in for the AMap location SDK's AMapLocationClient (the SDK gets no fix off a device, and
 * the location device is not rebuilt): reads the device's own newest fix from Android's
 * LocationManager, and its province, city, district and address from Android's Geocoder, off the
 * main thread; the listener hears on the main thread, once or every interval until stopped.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        locate();
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        new Thread(() -> {
            AMapLocation location = fix();
            handler.post(() -> {
                if (!started) return;
                if (listener != null) listener.onLocationChanged(location);
                if (!option.onceLocation) handler.postDelayed(this::locate, option.interval);
            });
        }).start();
    }

    private AMapLocation fix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_NO_PERMISSION);
        }
        if (newest == null) return new AMapLocation(AMapLocation.ERROR_NO_FIX);
        AMapLocation location = new AMapLocation(newest);
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> places = new Geocoder(context, Locale.CHINA).getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
                if (places != null && !places.isEmpty()) location.setPlace(places.get(0));
            } catch (IOException e) {
                // The fix stands without its place.
            }
        }
        return location;
    }
}
