package app.device.info;

import app.loader.AdConfig;
import app.loader.StringUtil;
import com.apptracker.android.track.TrackingClient;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
        int identifier = context.getResources().getIdentifier(i == 1 ? AdConfig.decodeXor("") : StringUtil.decodeXor(""), AdConfig.decodeXor(""), StringUtil.decodeXor(""));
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
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(AdConfig.decodeXor(""));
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
                if (((Integer) Class.forName(StringUtil.decodeXor("")).getDeclaredMethod(AdConfig.decodeXor(""), Context.class).invoke(null, context)).intValue() != 0) {
                    advertisingId = Settings.Secure.getString(context.getContentResolver(), AdConfig.decodeXor(""));
                } else {
                    Object invoke = Class.forName(StringUtil.decodeXor("")).getDeclaredMethod(AdConfig.decodeXor(""), Context.class).invoke(null, context);
                    Class[] clsArr = new Class[0];
                    Method method = invoke.getClass().getMethod(StringUtil.decodeXor(""), clsArr);
                    Method method2 = invoke.getClass().getMethod(AdConfig.decodeXor(""), clsArr);
                    advertisingId = (String) method.invoke(invoke, new Object[0]);
                    limitAdTracking = ((Boolean) method2.invoke(invoke, new Object[0])).booleanValue() ? StringUtil.decodeXor("") : "";
                }
            } catch (Exception e) {
                advertisingIdFailed = true;
                advertisingId = Settings.Secure.getString(context.getContentResolver(), AdConfig.decodeXor(""));
                Logger.logErrorMessage("", new StringBuilder().insert(0, StringUtil.decodeXor("")).append(e.getMessage()).toString());
                Logger.logException("", e);
            }
            // an empty id falls back to the secure settings value
            if (advertisingId.isEmpty() || advertisingId.length() == 0) {
                advertisingId = Settings.Secure.getString(context.getContentResolver(), advertisingIdFailed ? AdConfig.decodeXor("") : StringUtil.decodeXor(""));
            }
            jSONObject.put(AdConfig.decodeXor(""), advertisingId);
            jSONObject.put(StringUtil.decodeXor(""), Build.VERSION.RELEASE);
            jSONObject.put(AdConfig.decodeXor(""), StringUtil.decodeXor(""));
            jSONObject.put(AdConfig.decodeXor(""), getLocalIpAddress());
            jSONObject.put(StringUtil.decodeXor(""), new StringBuilder().insert(0, "").append(TimeZone.getDefault().getOffset(new Date().getTime())).toString());
            jSONObject.put(AdConfig.decodeXor(""), new StringBuilder().insert(0, "").append((int) (System.currentTimeMillis() / 1000)).toString());
            jSONObject.put(StringUtil.decodeXor(""), new StringBuilder().insert(0, "").append(screenHeight).toString());
            jSONObject.put(AdConfig.decodeXor(""), new StringBuilder().insert(0, "").append(screenWidth).toString());
        } catch (Exception e) {
            Logger.logErrorMessage("", new StringBuilder().insert(0, StringUtil.decodeXor("")).append(e.getMessage()).toString());
            Logger.logException("", e);
        }
        if (context.checkCallingOrSelfPermission(AdConfig.decodeXor("")) == 0 || context.checkCallingOrSelfPermission(StringUtil.decodeXor("")) == 0) {
            try {
                LocationManager locationManager = (LocationManager) context.getSystemService(AdConfig.decodeXor(""));
                Iterator<String> it = locationManager.getProviders(true).iterator();
                Location location = null;
                while (it.hasNext()) {
                    String next = it.next();
                    Location lastKnownLocation = locationManager.getLastKnownLocation(next);
                    if (lastKnownLocation != null && (location == null || lastKnownLocation.getAccuracy() < location.getAccuracy())) {
                        Logger.logDebug("", new StringBuilder().insert(0, StringUtil.decodeXor("")).append(next).append(AdConfig.decodeXor("")).append(lastKnownLocation.getLatitude()).append(StringUtil.decodeXor("")).append(lastKnownLocation.getLongitude()).toString());
                        location = lastKnownLocation;
                    }
                }
                if (location != null) {
                    String valueOf = String.valueOf(location.getLongitude());
                    jSONObject.put(AdConfig.decodeXor(""), String.valueOf(location.getLatitude()));
                    jSONObject.put(StringUtil.decodeXor(""), valueOf);
                }
            } catch (Exception e) {
                Logger.logErrorMessage("", new StringBuilder().insert(0, AdConfig.decodeXor("")).append(e.getMessage()).toString());
                Logger.logException("", e);
            }
        }
        try {
            Logger.logDebug("", StringUtil.decodeXor(""));
            jSONObject.put(AdConfig.decodeXor(""), telephonyManager.getNetworkCountryIso());
            jSONObject.put(StringUtil.decodeXor(""), telephonyManager.getNetworkOperator());
            jSONObject.put(AdConfig.decodeXor(""), telephonyManager.getNetworkOperatorName());
        } catch (Exception e) {
            Logger.logErrorMessage("", new StringBuilder().insert(0, StringUtil.decodeXor("")).append(e.getMessage()).toString());
            Logger.logException("", e);
        }
        try {
            jSONObject.put(AdConfig.decodeXor(""), "");
            jSONObject.put(StringUtil.decodeXor(""), "");
        } catch (Exception e) {
            Logger.logErrorMessage("", new StringBuilder().insert(0, AdConfig.decodeXor("")).append(e.getMessage()).toString());
        }
        try {
            jSONObject.put(StringUtil.decodeXor(""), Build.MANUFACTURER);
            jSONObject.put(AdConfig.decodeXor(""), Build.MODEL);
        } catch (Exception e) {
            Logger.logErrorMessage("", new StringBuilder().insert(0, StringUtil.decodeXor("")).append(e.getMessage()).toString());
        }
        boolean hasNetworkPermission = context.checkCallingOrSelfPermission(AdConfig.decodeXor("")) == 0;
        String networkGeneration = "";
        if (hasNetworkPermission) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringUtil.decodeXor(""));
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
                NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(1);
                NetworkInfo.State state = networkInfo != null ? networkInfo.getState() : null;
                NetworkInfo.State state2 = networkInfo2 != null ? networkInfo2.getState() : null;
                String connectionType;
                if (state2 == NetworkInfo.State.CONNECTED || state2 == NetworkInfo.State.CONNECTING) {
                    connectionType = AdConfig.decodeXor("");
                } else if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    connectionType = StringUtil.decodeXor("");
                    networkGeneration = getNetworkGeneration(networkInfo);
                } else {
                    connectionType = "";
                }
                jSONObject.put(AdConfig.decodeXor(""), connectionType);
            } catch (Exception e) {
                Logger.logErrorMessage("", new StringBuilder().insert(0, StringUtil.decodeXor("")).append(e.getMessage()).toString());
            }
        }
        try {
            jSONObject.put(AdConfig.decodeXor(""), context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            jSONObject.put(StringUtil.decodeXor(""), new StringBuilder().insert(0, "").append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode).toString());
        } catch (Exception e) {
        }
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(AdConfig.decodeXor(""), 0);
            jSONObject.put(StringUtil.decodeXor(""), sharedPreferences.getString(AdConfig.decodeXor(""), ""));
        } catch (Exception e) {
        }
        try {
            jSONObject.put(StringUtil.decodeXor(""), context.getPackageName());
        } catch (Exception e) {
        }
        try {
            jSONObject.put(AdConfig.decodeXor(""), Locale.getDefault().toString());
        } catch (Exception e) {
        }
        try {
            jSONObject.put(StringUtil.decodeXor(""), limitAdTracking);
        } catch (JSONException e) {
        }
        try {
            jSONObject.put(AdConfig.decodeXor(""), networkGeneration);
        } catch (JSONException e) {
        }
        try {
            jSONObject.put(StringUtil.decodeXor(""), TrackingClient.getTrackingId());
        } catch (Exception e) {
        }
        try {
            jSONObject.put(AdConfig.decodeXor(""), TrackingClient.getTrackingSource());
        } catch (Exception e) {
        }
        try {
            jSONObject.put(StringUtil.decodeXor(""), TrackingClient.getTrackingMode());
        } catch (Exception e) {
        }
        try {
            jSONObject.put(AdConfig.decodeXor(""), hasKnownPackage(context) ? StringUtil.decodeXor("") : "");
        } catch (Exception e) {
        }
        try {
            jSONObject.put(AdConfig.decodeXor(""), Build.FINGERPRINT);
            jSONObject.put(StringUtil.decodeXor(""), Build.SERIAL);
            jSONObject.put(AdConfig.decodeXor(""), System.getProperty(StringUtil.decodeXor("")));
            if (!"".equals(key)) {
                if (eventCounts.get(key) == null) {
                    eventCounts.put(key, Integer.valueOf(0));
                }
                if (sessionCounts.get(key) == null) {
                    sessionCounts.put(key, Integer.valueOf(0));
                }
                jSONObject.put(AdConfig.decodeXor(""), new StringBuilder().insert(0, "").append(eventCounts.get(key)).toString());
                jSONObject.put(StringUtil.decodeXor(""), new StringBuilder().insert(0, "").append(sessionCounts.get(key)).toString());
                jSONObject.put(AdConfig.decodeXor(""), new StringBuilder().insert(0, "").append(launchCounts.get(key)).toString());
            }
        } catch (Exception e) {
        }
        try {
            jSONObject.put(StringUtil.decodeXor(""), String.valueOf(getScreenBrightness(context)));
            AudioManager audioManager = (AudioManager) context.getSystemService(AdConfig.decodeXor(""));
            double streamVolume = (double) audioManager.getStreamVolume(3);
            double streamMaxVolume = (double) audioManager.getStreamMaxVolume(3);
            double round = (double) Math.round((100.0d * streamVolume) / streamMaxVolume);
            jSONObject.put(StringUtil.decodeXor(""), String.valueOf(round / 100.0d));
            Intent registerReceiver = context.registerReceiver(null, new IntentFilter(AdConfig.decodeXor("")));
            int charging = registerReceiver.getIntExtra(StringUtil.decodeXor(""), -1) == 2 ? 1 : 0;
            double round2 = (double) Math.round((100.0d * ((double) registerReceiver.getIntExtra(AdConfig.decodeXor(""), -1))) / ((float) registerReceiver.getIntExtra(StringUtil.decodeXor(""), -1)));
            jSONObject.put(AdConfig.decodeXor(""), new StringBuilder().insert(0, "").append(charging != 0 ? 1 : 0).toString());
            jSONObject.put(StringUtil.decodeXor(""), String.valueOf(round2 / 100.0d));
            String property = "";
            if (Build.VERSION.SDK_INT >= 14 && System.getProperty(AdConfig.decodeXor("")) != null) {
                property = System.getProperty(StringUtil.decodeXor(""));
            }
            jSONObject.put(AdConfig.decodeXor(""), property);
            jSONObject.put(StringUtil.decodeXor(""), isRooted() ? 1 : 0);
        } catch (Exception e) {
        }
        Logger.logDebug("", new StringBuilder().insert(0, AdConfig.decodeXor("")).append(jSONObject.toString()).toString());
        return jSONObject;
    }

    public static void incrementSessionCount(String key) {
        int i = 0;
        if (sessionCounts.get(key) != null) {
            i = 1 + sessionCounts.get(key).intValue();
        }
        sessionCounts.put(key, Integer.valueOf(i));
    }

    public static void incrementLaunchCount(String key) {
        int i = 0;
        if (launchCounts.get(key) != null) {
            i = 1 + launchCounts.get(key).intValue();
        }
        launchCounts.put(key, Integer.valueOf(i));
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            if (packageName == null || "".equals(packageName)) {
                return false;
            }
            context.getPackageManager().getPackageInfo(packageName, 0);
            Logger.logDebug("", new StringBuilder().insert(0, AdConfig.decodeXor("")).append(packageName).append(StringUtil.decodeXor("")).toString());
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logDebug("", new StringBuilder().insert(0, AdConfig.decodeXor("")).append(packageName).append(StringUtil.decodeXor("")).toString());
            return false;
        }
    }

    public static int[] getAdjustedScreenSize(Context context) {
        int maxDimensionSize = getMaxDimensionSize(context);
        if (maxDimensionSize > 0) {
            int[] screenSize2 = getScreenSize(context);
            return new int[]{screenSize2[0] - maxDimensionSize, screenSize2[1]};
        }
        return getScreenSize(context);
    }

    public static void incrementEventCount(String key) {
        int i = 0;
        if (eventCounts.get(key) != null) {
            i = 1 + eventCounts.get(key).intValue();
        }
        eventCounts.put(key, Integer.valueOf(i));
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringUtil.decodeXor(""))).getDefaultDisplay().getMetrics(displayMetrics);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public static void resetLaunchCount(String key) {
        launchCounts.put(key, Integer.valueOf(0));
    }

    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public static void resetCounts(String key) {
        sessionCounts.put(key, Integer.valueOf(0));
        eventCounts.put(key, Integer.valueOf(0));
    }

    private static boolean hasKnownPackage(Context context) {
        String firstPackage = StringUtil.decodeXor("");
        String secondPackage = AdConfig.decodeXor("");
        return isPackageInstalled(context, firstPackage) || isPackageInstalled(context, secondPackage);
    }

    private static double getScreenBrightness(Context context) {
        try {
            double round = (double) Math.round((((double) Settings.System.getInt(context.getContentResolver(), AdConfig.decodeXor(""))) / 255.0d) * 100.0d);
            return Double.valueOf(round / 100.0d).doubleValue();
        } catch (Exception e) {
            return 0.0d;
        }
    }

    // maps the mobile network subtype to its generation label
    private static String getNetworkGeneration(NetworkInfo networkInfo) {
        switch (networkInfo.getSubtype()) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return AdConfig.decodeXor("");
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return StringUtil.decodeXor("");
            case 13:
                return AdConfig.decodeXor("");
            default:
                return "";
        }
    }

    // looks for a file of the given name in every directory of the search path
    private static boolean isRooted() {
        for (String path : System.getenv(StringUtil.decodeXor("")).split(AdConfig.decodeXor(""))) {
            if (new File(path, StringUtil.decodeXor("")).exists()) {
                return true;
            }
        }
        return false;
    }
}
