package app.device.info;

import app.util.StringUtil;
import app.util.decode.XorDecoderOne;
import com.apptracker.android.track.TrackingClient;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    private static int densityDpi;
    private static int[] screenSize;
    static HashMap<String, Integer> sessionCounts = new HashMap<>();
    static HashMap<String, Integer> eventCounts = new HashMap<>();
    static HashMap<String, Integer> launchCounts = new HashMap<>();
    private static int defaultCount = 0;
    private static int defaultState = 0;

    public static int getMaxDimensionSize(Context context) {
        if (isLargeScreen(context)) {
            int size1 = getDimensionSize(context, 1);
            int size2 = getDimensionSize(context, 2);
            return size1 >= size2 ? size1 : size2;
        }
        return 0;
    }

    public static int getDimensionSize(Context context, int i) {
        int identifier = context.getResources().getIdentifier(i == 1 ? XorDecoderOne.decodeText("") : StringUtil.unscramble(""), XorDecoderOne.decodeText(""), StringUtil.unscramble(""));
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    private static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress nextElement = inetAddresses.nextElement();
                    if (!nextElement.isLoopbackAddress()) {
                        return nextElement.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {
            Logger.logException("", e);
        }
        return null;
    }

    public static JSONObject collectDeviceInfo(Context context, String key) {
        JSONObject jSONObject = new JSONObject();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(XorDecoderOne.decodeText(""));
        screenSize = getAdjustedScreenSize(context);
        int screenWidth;
        int screenHeight;
        if (TrackingClient.getOrientation() == 2 && screenSize[0] > screenSize[1]) {
            screenWidth = screenSize[0];
            screenHeight = screenSize[1];
        } else if (TrackingClient.getOrientation() != 1 || screenSize[0] >= screenSize[1]) {
            screenHeight = screenSize[0];
            screenWidth = screenSize[1];
        } else {
            screenWidth = screenSize[0];
            screenHeight = screenSize[1];
        }
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        String advertisingId = "";
        String limitAdTracking = "";
        try {
            boolean advertisingIdFailed = false;
            try {
                if (((Integer) Class.forName(StringUtil.unscramble("")).getDeclaredMethod(XorDecoderOne.decodeText(""), Context.class).invoke(null, context)).intValue() != 0) {
                    advertisingId = Settings.Secure.getString(context.getContentResolver(), XorDecoderOne.decodeText(""));
                } else {
                    Object adInfo = Class.forName(StringUtil.unscramble("")).getDeclaredMethod(XorDecoderOne.decodeText(""), Context.class).invoke(null, context);
                    Class[] noParams = new Class[0];
                    Method getIdMethod = adInfo.getClass().getMethod(StringUtil.unscramble(""), noParams);
                    Method limitTrackingMethod = adInfo.getClass().getMethod(XorDecoderOne.decodeText(""), noParams);
                    advertisingId = (String) getIdMethod.invoke(adInfo, new Object[0]);
                    limitAdTracking = ((Boolean) limitTrackingMethod.invoke(adInfo, new Object[0])).booleanValue() ? StringUtil.unscramble("") : "";
                }
            } catch (Exception e) {
                advertisingIdFailed = true;
                advertisingId = Settings.Secure.getString(context.getContentResolver(), XorDecoderOne.decodeText(""));
                Logger.logErrorMessage("", new StringBuilder().insert(0, StringUtil.unscramble("")).append(e.getMessage()).toString());
                Logger.logException("", e);
            }
            // an empty id falls back to the secure settings value
            if (advertisingId == null || advertisingId.length() == 0) {
                advertisingId = Settings.Secure.getString(context.getContentResolver(), advertisingIdFailed ? XorDecoderOne.decodeText("") : StringUtil.unscramble(""));
            }
            jSONObject.put(XorDecoderOne.decodeText(""), advertisingId);
            jSONObject.put(StringUtil.unscramble(""), Build.VERSION.RELEASE);
            jSONObject.put(XorDecoderOne.decodeText(""), StringUtil.unscramble(""));
            jSONObject.put(XorDecoderOne.decodeText(""), getLocalIpAddress());
            jSONObject.put(StringUtil.unscramble(""), new StringBuilder().insert(0, "").append(TimeZone.getDefault().getOffset(new Date().getTime())).toString());
            jSONObject.put(XorDecoderOne.decodeText(""), new StringBuilder().insert(0, "").append((int) (System.currentTimeMillis() / 1000)).toString());
            jSONObject.put(StringUtil.unscramble(""), new StringBuilder().insert(0, "").append(screenHeight).toString());
            jSONObject.put(XorDecoderOne.decodeText(""), new StringBuilder().insert(0, "").append(screenWidth).toString());
        } catch (Exception e) {
            Logger.logErrorMessage("", new StringBuilder().insert(0, StringUtil.unscramble("")).append(e.getMessage()).toString());
            Logger.logException("", e);
        }
        if (context.checkCallingOrSelfPermission(XorDecoderOne.decodeText("")) == PackageManager.PERMISSION_GRANTED || context.checkCallingOrSelfPermission(StringUtil.unscramble("")) == PackageManager.PERMISSION_GRANTED) {
            try {
                LocationManager locationManager = (LocationManager) context.getSystemService(XorDecoderOne.decodeText(""));
                Iterator<String> it = locationManager.getProviders(true).iterator();
                Location location = null;
                while (it.hasNext()) {
                    String provider = it.next();
                    Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
                    if (lastKnownLocation != null && (location == null || lastKnownLocation.getAccuracy() < location.getAccuracy())) {
                        Logger.logDebug("", new StringBuilder().insert(0, StringUtil.unscramble("")).append(provider).append(XorDecoderOne.decodeText("")).append(lastKnownLocation.getLatitude()).append(StringUtil.unscramble("")).append(lastKnownLocation.getLongitude()).toString());
                        location = lastKnownLocation;
                    }
                }
                if (location != null) {
                    String longitude = String.valueOf(location.getLongitude());
                    jSONObject.put(XorDecoderOne.decodeText(""), String.valueOf(location.getLatitude()));
                    jSONObject.put(StringUtil.unscramble(""), longitude);
                }
            } catch (Exception e) {
                Logger.logErrorMessage("", new StringBuilder().insert(0, XorDecoderOne.decodeText("")).append(e.getMessage()).toString());
                Logger.logException("", e);
            }
        }
        try {
            Logger.logDebug("", StringUtil.unscramble(""));
            jSONObject.put(XorDecoderOne.decodeText(""), telephonyManager.getNetworkCountryIso());
            jSONObject.put(StringUtil.unscramble(""), telephonyManager.getNetworkOperator());
            jSONObject.put(XorDecoderOne.decodeText(""), telephonyManager.getNetworkOperatorName());
        } catch (Exception e) {
            Logger.logErrorMessage("", new StringBuilder().insert(0, StringUtil.unscramble("")).append(e.getMessage()).toString());
            Logger.logException("", e);
        }
        try {
            jSONObject.put(XorDecoderOne.decodeText(""), "");
            jSONObject.put(StringUtil.unscramble(""), "");
        } catch (Exception e) {
            Logger.logErrorMessage("", new StringBuilder().insert(0, XorDecoderOne.decodeText("")).append(e.getMessage()).toString());
        }
        try {
            jSONObject.put(StringUtil.unscramble(""), Build.MANUFACTURER);
            jSONObject.put(XorDecoderOne.decodeText(""), Build.MODEL);
        } catch (Exception e) {
            Logger.logErrorMessage("", new StringBuilder().insert(0, StringUtil.unscramble("")).append(e.getMessage()).toString());
        }
        boolean hasNetworkPermission = context.checkCallingOrSelfPermission(XorDecoderOne.decodeText("")) == PackageManager.PERMISSION_GRANTED;
        String networkGeneration = "";
        if (hasNetworkPermission) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringUtil.unscramble(""));
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
                NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
                String connectionType;
                if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                    connectionType = XorDecoderOne.decodeText("");
                } else if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
                    connectionType = StringUtil.unscramble("");
                    networkGeneration = getNetworkGeneration(mobileInfo);
                } else {
                    connectionType = "";
                }
                jSONObject.put(XorDecoderOne.decodeText(""), connectionType);
            } catch (Exception e) {
                Logger.logErrorMessage("", new StringBuilder().insert(0, StringUtil.unscramble("")).append(e.getMessage()).toString());
            }
        }
        try {
            jSONObject.put(XorDecoderOne.decodeText(""), context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            jSONObject.put(StringUtil.unscramble(""), new StringBuilder().insert(0, "").append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode).toString());
        } catch (Exception e) {
        }
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(XorDecoderOne.decodeText(""), Context.MODE_PRIVATE);
            jSONObject.put(StringUtil.unscramble(""), sharedPreferences.getString(XorDecoderOne.decodeText(""), ""));
        } catch (Exception e) {
        }
        try {
            jSONObject.put(StringUtil.unscramble(""), context.getPackageName());
        } catch (Exception e) {
        }
        try {
            jSONObject.put(XorDecoderOne.decodeText(""), Locale.getDefault().toString());
        } catch (Exception e) {
        }
        try {
            jSONObject.put(StringUtil.unscramble(""), limitAdTracking);
        } catch (JSONException e) {
        }
        try {
            jSONObject.put(XorDecoderOne.decodeText(""), networkGeneration);
        } catch (JSONException e) {
        }
        try {
            jSONObject.put(StringUtil.unscramble(""), TrackingClient.getTrackingId());
        } catch (Exception e) {
        }
        try {
            jSONObject.put(XorDecoderOne.decodeText(""), TrackingClient.getTrackingSource());
        } catch (Exception e) {
        }
        try {
            jSONObject.put(StringUtil.unscramble(""), TrackingClient.getTrackingMode());
        } catch (Exception e) {
        }
        try {
            jSONObject.put(XorDecoderOne.decodeText(""), hasKnownPackage(context) ? StringUtil.unscramble("") : "");
        } catch (Exception e) {
        }
        try {
            jSONObject.put(XorDecoderOne.decodeText(""), Build.FINGERPRINT);
            jSONObject.put(StringUtil.unscramble(""), Build.SERIAL);
            jSONObject.put(XorDecoderOne.decodeText(""), System.getProperty(StringUtil.unscramble("")));
            if (!"".equals(key)) {
                if (eventCounts.get(key) == null) {
                    eventCounts.put(key, Integer.valueOf(0));
                }
                if (sessionCounts.get(key) == null) {
                    sessionCounts.put(key, Integer.valueOf(0));
                }
                if (launchCounts.get(key) == null) {
                    launchCounts.put(key, Integer.valueOf(0));
                }
                jSONObject.put(XorDecoderOne.decodeText(""), new StringBuilder().insert(0, "").append(eventCounts.get(key)).toString());
                jSONObject.put(StringUtil.unscramble(""), new StringBuilder().insert(0, "").append(sessionCounts.get(key)).toString());
                jSONObject.put(XorDecoderOne.decodeText(""), new StringBuilder().insert(0, "").append(launchCounts.get(key)).toString());
            }
        } catch (Exception e) {
        }
        try {
            jSONObject.put(StringUtil.unscramble(""), String.valueOf(getScreenBrightness(context)));
            AudioManager audioManager = (AudioManager) context.getSystemService(XorDecoderOne.decodeText(""));
            double streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            double streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            double volumePercent = Math.round((100.0d * streamVolume) / streamMaxVolume);
            jSONObject.put(StringUtil.unscramble(""), String.valueOf(volumePercent / 100.0d));
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(XorDecoderOne.decodeText("")));
            int charging = batteryStatus.getIntExtra(StringUtil.unscramble(""), -1) == 2 ? 1 : 0;
            double batteryPercent = Math.round((100.0d * ((double) batteryStatus.getIntExtra(XorDecoderOne.decodeText(""), -1))) / ((float) batteryStatus.getIntExtra(StringUtil.unscramble(""), -1)));
            jSONObject.put(XorDecoderOne.decodeText(""), new StringBuilder().insert(0, "").append(charging != 0 ? 1 : 0).toString());
            jSONObject.put(StringUtil.unscramble(""), String.valueOf(batteryPercent / 100.0d));
            String property = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && System.getProperty(XorDecoderOne.decodeText("")) != null) {
                property = System.getProperty(StringUtil.unscramble(""));
            }
            jSONObject.put(XorDecoderOne.decodeText(""), property);
            jSONObject.put(StringUtil.unscramble(""), isRooted() ? 1 : 0);
        } catch (Exception e) {
        }
        Logger.logDebug("", new StringBuilder().insert(0, XorDecoderOne.decodeText("")).append(jSONObject.toString()).toString());
        return jSONObject;
    }

    public static void incrementSessionCount(String key) {
        int count = 0;
        if (sessionCounts.get(key) != null) {
            count = 1 + sessionCounts.get(key).intValue();
        }
        sessionCounts.put(key, Integer.valueOf(count));
    }

    public static void incrementLaunchCount(String key) {
        int count = 0;
        if (launchCounts.get(key) != null) {
            count = 1 + launchCounts.get(key).intValue();
        }
        launchCounts.put(key, Integer.valueOf(count));
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            if (packageName == null || "".equals(packageName)) {
                return false;
            }
            context.getPackageManager().getPackageInfo(packageName, 0);
            Logger.logDebug("", new StringBuilder().insert(0, XorDecoderOne.decodeText("")).append(packageName).append(StringUtil.unscramble("")).toString());
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logDebug("", new StringBuilder().insert(0, XorDecoderOne.decodeText("")).append(packageName).append(StringUtil.unscramble("")).toString());
            return false;
        }
    }

    public static int[] getAdjustedScreenSize(Context context) {
        int maxDimensionSize = getMaxDimensionSize(context);
        if (maxDimensionSize > 0) {
            int[] size = getScreenSize(context);
            return new int[]{size[0] - maxDimensionSize, size[1]};
        }
        return getScreenSize(context);
    }

    public static void incrementEventCount(String key) {
        int count = 0;
        if (eventCounts.get(key) != null) {
            count = 1 + eventCounts.get(key).intValue();
        }
        eventCounts.put(key, Integer.valueOf(count));
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringUtil.unscramble(""))).getDefaultDisplay().getMetrics(displayMetrics);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public static void resetLaunchCount(String key) {
        launchCounts.put(key, Integer.valueOf(0));
    }

    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void resetCounts(String key) {
        sessionCounts.put(key, Integer.valueOf(0));
        eventCounts.put(key, Integer.valueOf(0));
    }

    private static boolean hasKnownPackage(Context context) {
        String firstPackage = StringUtil.unscramble("");
        String secondPackage = XorDecoderOne.decodeText("");
        return isPackageInstalled(context, firstPackage) || isPackageInstalled(context, secondPackage);
    }

    private static double getScreenBrightness(Context context) {
        try {
            double round = (double) Math.round((((double) Settings.System.getInt(context.getContentResolver(), XorDecoderOne.decodeText(""))) / 255.0d) * 100.0d);
            return Double.valueOf(round / 100.0d).doubleValue();
        } catch (Exception e) {
            return 0.0d;
        }
    }

    // maps the mobile network subtype to its generation label
    private static String getNetworkGeneration(NetworkInfo networkInfo) {
        switch (networkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return XorDecoderOne.decodeText("");
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return StringUtil.unscramble("");
            case TelephonyManager.NETWORK_TYPE_LTE:
                return XorDecoderOne.decodeText("");
            default:
                return "";
        }
    }

    // looks for a file of the given name in every directory of the search path
    private static boolean isRooted() {
        for (String path : System.getenv(StringUtil.unscramble("")).split(XorDecoderOne.decodeText(""))) {
            if (new File(path, StringUtil.unscramble("")).exists()) {
                return true;
            }
        }
        return false;
    }
}
