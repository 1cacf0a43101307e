/*
 * Login entry screen. onCreate gathers device identifiers, starts a location-settings check and
 * reads the server address from preferences. It then either asks TrueSDK for the user profile or
 * opens LoginActivity with the gathered values as extras. The identifier fields are filled by
 * separate steps, some of them asynchronous, so LoginActivity gets whatever values were set when
 * startLoginFlow ran. TrueSDK results come back through onActivityResult and trueCallback. Login
 * requests go out through Volley.
 */
package com.veltavex.benefitomessenger.Activites;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;
import com.veltavex.benefitomessenger.SupportedClasses.AppSession;
import com.veltavex.benefitomessenger.utils.DeviceInfo;
import com.obromex.android.sdk.ITrueCallback;
import com.obromex.android.sdk.TrueSDK;
import com.obromex.android.sdk.TrueSdkScope;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class FacebookLogin extends Activity {
    LocationRequest locationRequest;
    /**
     * Built during field initialisation, before onCreate runs, and handed to TrueSdkScope in
     * onCreate.
     */
    private final ITrueCallback trueCallback = new TrueCallerListener(this);
    String serverIp;
    SharedPreferences loginPrefs, appStatusPrefs;
    /**
     * Values sent to LoginActivity. Each stays null until its producer sets it: generateUuid for
     * uuid, fetchDeviceId for imei, AdvertisingIdTask for advertisingId, and
     * reverseGeocodeAdminArea for stateFetch.
     */
    String stateFetch, imei, uuid, advertisingId;
    String mobileNumber;
    boolean isSessionActive;
    Boolean isTrueCallerUsable;
    Location lastLocation;
    protected ProgressDialog progressDialog;
    protected AlertDialog alertDialog;
    FusedLocationProviderClient fusedLocationClient;
    private SettingsClient settingsClient;
    private LocationSettingsRequest locationSettingsRequest;
    LocationCallback locationCallback;

    private AppSession sessionManager;

    /**
     * Builds an account login POST from gId, name and the device-info string, and adds it to a
     * freshly created request queue rather than the shared AppController queue.
     */
    private void sendLoginRequest(final String gId, final String name) {
        String deviceInfo = DeviceInfo.getDeviceInfo(this);
        AccountLoginRequest loginRequest = new AccountLoginRequest(this, Request.Method.POST, serverIp, new AccountLoginResponseListener(this), new AccountLoginErrorListener(this), name, gId, deviceInfo);
        // The timeout is 90000 ms with one retry. Volley grows the timeout by timeout ×
        // multiplier, so a multiplier of 1.0 gives the retry up to 180000 ms.
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        Volley.newRequestQueue(this).add(loginRequest);
    }

    /**
     * Must run before requestLocationUpdates, which uses the settingsClient and
     * locationSettingsRequest built here.
     */
    private void initLocationClients() {
        // Obtain the FusedLocationProviderClient.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Obtain the SettingsClient.
        settingsClient = LocationServices.getSettingsClient(this);

        // Create location callback.
        locationCallback = new FacebookLoginLocationCallback(this);

        // Create the location request to start fused location updates.
        locationRequest = new LocationRequest();
        // The settings check below is made against this high-accuracy request, so the device must
        // allow high-accuracy location for it to succeed.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Use a LocationSettingsRequest.Builder to build
        // Uses the location request defined above.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }


    /**
     * Without READ_PHONE_STATE the method returns early and leaves imei unchanged.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    private void fetchDeviceId() {
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Up to API 28 it reads getDeviceId. Above that it uses the ANDROID_ID setting instead, so
        // imei can hold a value that is not an IMEI. A null result keeps the earlier value.
        String imei = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? manager.getDeviceId():
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (imei != null) {
            this.imei = imei;
        }
    }

    /**
     * Uses the same 90000 ms, one-retry policy as sendLoginRequest, but is added to the shared
     * AppController queue with an empty tag.
     */
    final void sendFacebookLoginRequest() {
        FacebookLoginRequest loginRequest = new FacebookLoginRequest(this, Request.Method.POST, serverIp, new FacebookLoginResponseListener(this), new FacebookLoginErrorListener(this));
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(loginRequest, "");
    }

    private void requestLocationUpdates() {
        // The success and failure listeners are bound to this activity, so the Tasks API drops
        // them once the activity stops.
        Task<LocationSettingsResponse> locationResponse = settingsClient.checkLocationSettings(locationSettingsRequest);
        locationResponse.addOnSuccessListener(this, new LocationSuccessListener(this));
        locationResponse.addOnFailureListener(this, new ResolutionFailureListener(this));
    }

    /**
     * When TrueSDK is usable, control passes to its profile flow, which returns through
     * onActivityResult. Otherwise LoginActivity starts with the extras uuid, imi, state_fetch and
     * advertisingId, any of which may still be null. This activity is not finished in either
     * branch.
     */
    private void startLoginFlow() {
        isTrueCallerUsable = TrueSDK.getInstance().isUsable();
        if (isTrueCallerUsable) {
            TrueSDK.getInstance().getUserProfile(this);
        } else {
            this.startActivity(new Intent(this, LoginActivity.class).putExtra("uuid", uuid).putExtra("imi", imei)
                    .putExtra("state_fetch", stateFetch)
                    .putExtra("advertisingId",advertisingId));

        }
    }

//    getting  androidId generating uuid

    @SuppressLint({"HardwareIds", "MissingPermission"})
    void generateUuid() {
        // Without READ_PHONE_STATE the method returns before computing anything, so uuid stays
        // null.
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String androidId;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String tmDevice = manager.getSimSerialNumber();
        String imei = manager.getDeviceId();
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Each missing source is replaced with "1" so hashCode is never called on null. The same
        // device inputs therefore always give the same UUID.
        if (tmDevice == null) {
            tmDevice = "1";
        }
        if (imei == null) {
            imei = "1";
        }
        if (androidId == null) {
            androidId = "1";
        }

        // The high 64 bits are androidId.hashCode(). The low 64 bits put imei's hash in the upper
        // 32 and the SIM hash, masked to 32 bits so its sign does not spread, in the lower 32.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)imei.hashCode() << 32) | (tmDevice.hashCode() & 0xffffffffL));
        // toString gives the standard 36-character hyphenated hex form.
        uuid = deviceUuid.toString();
    }

//    fetching adminArea(StateFetch)

    public void reverseGeocodeAdminArea(double latitude, double longitude) {
        // Asks for at most one address. stateFetch takes that address's admin area, which can
        // itself be null. An empty or null list leaves stateFetch unchanged. An IOException is
        // printed and shown as a short toast.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude,
                    1);
            if (addresses != null && !addresses.isEmpty()) {
                stateFetch = addresses.get(0).getAdminArea();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

//          Generating ANdroid AdId
    private final class AdvertisingIdTask implements Runnable {
        @Override
        public void run() {
            // Runs on a separate thread because getAdvertisingIdInfo blocks. startLoginFlow runs
            // right after this thread starts, so the advertisingId it passes on may still be null.
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                advertisingId = adInfo != null ? adInfo.getId() : null;
            } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to TrueSDK whatever the requestCode, so it can finish the
        // profile request started in startLoginFlow.
        TrueSDK.getInstance().onActivityResultObtained(this, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. generateUuid and fetchDeviceId run before startLoginFlow so uuid and
        // imei can be passed on. initLocationClients must come before requestLocationUpdates.
        // TrueSDK.init must come before startLoginFlow, which queries TrueSDK.getInstance().
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fb_layout);
        generateUuid();
        fetchDeviceId();
        initLocationClients();
        requestLocationUpdates();
        isSessionActive = AppSession.isSessionActive();
        new Thread(new AdvertisingIdTask()).start();
        SharedPreferences myIp = getSharedPreferences("MyIp", MODE_PRIVATE);
        loginPrefs = getSharedPreferences("IS LOGIN", Context.MODE_PRIVATE);
        // The preference key depends on API level: "NewValue" up to API 28, "NewIPValue" above. If
        // the key is absent, serverIp is the empty string.
        serverIp = myIp.getString(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? "NewValue" : "NewIPValue", "");
        appStatusPrefs = getSharedPreferences("APP_STATUS", Context.MODE_PRIVATE);
        TrueSdkScope trueScope = new TrueSdkScope.Builder(this, trueCallback)
                .consentMode(8)
                .consentTitleOption(3)
                .footerType(1)
                .build();
        TrueSDK.init(trueScope);
        startLoginFlow();
    }


}
