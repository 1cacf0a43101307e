package app.device.info;

import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {

	/** A log prefix string. **/
	private static String logPrefix = "";

	/** Whether debug logging is enabled. **/
	private static boolean debugEnabled;

	/** Whether the public info, warning and error logs are enabled. **/
	private static boolean infoEnabled = true;


	/** Whether debug logging is forced on at runtime. **/
	private static boolean forceDebug;

	public static void logError(String message) {
		if (infoEnabled) {
			Log.e("AppTracker", message);
		}
	}

	/**
	 * Log the stack trace of an exception at debug level.
	 *
	 * @param tag	The tag
	 * @param e		The exception
	 */
	public static void logException(String tag, Exception e) {
		if (debugEnabled || forceDebug) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			Log.d(tag, sw.toString());
		}
	}

	/**
	 * Log a debug message, split into chunks of at most 4000 characters.
	 *
	 * @param tag		The tag
	 * @param message	The debug message
	 */
	public static void logDebug(String tag, String message) {
		if (debugEnabled || forceDebug) {
			if (message.length() > 4000) {
				String maxLogLength = message.substring(0, 4000);
				Log.d(tag, logPrefix + maxLogLength);
				logDebug(tag, message.substring(4000));
				return;
			}
			Log.d(tag, logPrefix + message);
		}
	}

	public static void setDebugEnabled(boolean value) {
		forceDebug = value;

		if ((debugEnabled || forceDebug) && Build.VERSION.SDK_INT >= 19) {
			// Toggle remote debugging of WebView contents
			WebView.setWebContentsDebuggingEnabled(forceDebug);
		}
	}

	public static void logInfo(String message) {
		if (infoEnabled) {
			Log.i("AppTracker", message);
		}
	}

	public static void logErrorMessage(String tag, String message) {
		if (debugEnabled || forceDebug) {
			Log.e(tag, logPrefix + message);
		}
	}

	public static void logWarning(String message) {
		if (infoEnabled) {
			Log.w("AppTracker", message);
		}
	}

	public static void logInfoMessage(String tag, String message) {
		if (debugEnabled || forceDebug) {
			Log.i(tag, logPrefix + message);
		}
	}

	public static void logVerboseMessage(String tag, String message) {
		if (debugEnabled || forceDebug) {
			Log.v(tag, logPrefix + message);
		}
	}

	public static void logWarningMessage(String tag, String message) {
		if (debugEnabled || forceDebug) {
			Log.w(tag, logPrefix + message);
		}
	}
}
