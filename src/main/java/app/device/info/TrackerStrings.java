package app.device.info;

import app.StringUtil;

import com.apptracker.android.advert.StringDecoder;

/**
 *
 * This class holds tables of decoded strings.
 *
 */
public class TrackerStrings {

	public static final String[] shortKeys = new String[] {
		StringDecoder.decode(""),
		StringUtil.decodeText("")

	};


	public static final String[] longKeys = new String[] {
		StringDecoder.decode(""),
		StringUtil.decodeText(""),
		StringDecoder.decode(""),
		StringUtil.decodeText(""),
		StringDecoder.decode(""),
		StringUtil.decodeText(""),
		StringDecoder.decode(""),
		StringUtil.decodeText(""),
		StringDecoder.decode(""),
		StringUtil.decodeText(""),
		StringDecoder.decode(""),
		StringUtil.decodeText(""),
		StringDecoder.decode(""),
		StringUtil.decodeText(""),
		StringDecoder.decode("")

	};

	public static final String[] mediumKeys = new String[] {

		StringUtil.decodeText(""),
		StringDecoder.decode(""),
		StringUtil.decodeText(""),
		StringDecoder.decode(""),
		StringUtil.decodeText(""),
	};

	public static final String[] pairKeys = new String[] {
		StringDecoder.decode(""),
		StringUtil.decodeText("")
	};

	public static int defaultMode = 1;

	public static int defaultLevel = 0;

	/**
	 * Method that returns a decoded string.
	 *
	 * @return	The decoded string.
	 */
	public static final String getConfigString() {
		return StringDecoder.decode("");
	}
}
