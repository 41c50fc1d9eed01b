/*
 * Turns AMap location updates into an RxJava Observable of LocationInfo values. Each subscriber
 * gets its own AMapLocationClient, created in subscribeActual with the option built in the
 * constructor. LocationSubscription is both that client's listener and the subscriber's
 * Disposable, so disposing stops and destroys the client. Successful fixes are copied into
 * LocationInfo, a Parcelable that can be passed between components.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belrivel.common.MainModule;

/**
 * 地址定位工具
 */
public class LocationUtils {
    /**
     * minInterval is in seconds; zero or less asks for a single fix.
     */
    public static io.reactivex.Observable<LocationInfo> createLocationObservable(int minInterval) {
        return new LocationObservable(minInterval);
    }

    public static class LocationObservable extends io.reactivex.Observable<LocationInfo> {
        public AMapLocationClientOption option = new AMapLocationClientOption();

        public LocationObservable(int minInterval) {
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            // Seconds become milliseconds, so 5 gives an update every 5000 ms.
            if(minInterval > 0)option.setInterval(1000 * minInterval);
            else {
                // With no interval the client locates once, and setOnceLocationLatest asks for the
                // most accurate recent fix in that single request.
                option.setOnceLocation(true);
                option.setOnceLocationLatest(true);
            }
        }

        @Override
        public void subscribeActual(io.reactivex.Observer<? super LocationInfo> observer) {
            // The application Context comes from the MainModule service found through ARouter, so
            // that module must be registered before anyone subscribes.
            MainModule context = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(MainModule.class);
            AMapLocationClient client = new AMapLocationClient(context.getApplication());
            LocationSubscription subscription = new LocationSubscription(client, observer);
            // onSubscribe runs before the client starts, so a subscriber that disposes at once
            // never receives a fix.
            observer.onSubscribe(subscription);
            client.setLocationListener(subscription);
            client.setLocationOption(option);
            client.startLocation();
        }
    }

    /**
     * MainThreadDisposable runs onDispose on the main thread, posting it there when dispose is
     * called from another thread.
     */
    public static class LocationSubscription extends io.reactivex.android.MainThreadDisposable implements AMapLocationListener {
        public AMapLocationClient client;
        public io.reactivex.Observer<? super LocationInfo> emitter;

        public LocationSubscription(AMapLocationClient client, io.reactivex.Observer<? super LocationInfo> emitter) {
            this.client = client;
            this.emitter = emitter;
        }

        @Override
        public void onDispose() {
            client.unRegisterLocationListener(this);
            client.stopLocation();
            // The client is destroyed after stopping, so it can't be restarted; a new subscription
            // creates a new client.
            client.onDestroy();
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Null fixes, fixes with a nonzero error code and fixes arriving after disposal are
            // dropped. No onError or onComplete is sent from here, so the stream ends only through
            // disposal.
            if(!isDisposed() && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LocationInfo info = new LocationInfo();
                info.latitude = aMapLocation.getLatitude();
                info.longitude = aMapLocation.getLongitude();
                info.address = aMapLocation.getAddress();
                info.province = aMapLocation.getProvince();
                info.city = aMapLocation.getCity();
                info.district = aMapLocation.getDistrict();
                emitter.onNext(info);
            }
        }
    }

    public static class LocationInfo implements Parcelable {
        public double latitude;
        public double longitude;

        public String address;
        public String province;
        public String city;
        public String district;

        @Override
        public String toString() {
            // Province P, city C, district D and address A print as P-C-D A; a missing part prints
            // as null.
            return String.format("%s-%s-%s %s", province, city, district, address);
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The Parcel constructor reads these fields back in exactly this order, so changing
            // one order without the other mixes up the values.
            parcel.writeDouble(latitude);
            parcel.writeDouble(longitude);
            parcel.writeString(address);
            parcel.writeString(province);
            parcel.writeString(city);
            parcel.writeString(district);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
            @Override
            public LocationInfo createFromParcel(Parcel in) {
                return new LocationInfo(in);
            }

            @Override
            public LocationInfo[] newArray(int size) {
                return new LocationInfo[size];
            }
        };

        public LocationInfo() {

        }

        public LocationInfo(Parcel in) {
            latitude = in.readDouble();
            longitude = in.readDouble();
            address = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
        }
    }
}
