package app.device.info;

import app.util.StringUtil;

/**
 *
 * This class holds tables of decoded strings.
 *
 */
public class TrackerStrings {

	public static final String[] shortKeys = new String[] {
		XorDecoderThree.decodeText(""),
		StringUtil.unscramble("")

	};


	public static final String[] longKeys = new String[] {
		XorDecoderThree.decodeText(""),
		StringUtil.unscramble(""),
		XorDecoderThree.decodeText(""),
		StringUtil.unscramble(""),
		XorDecoderThree.decodeText(""),
		StringUtil.unscramble(""),
		XorDecoderThree.decodeText(""),
		StringUtil.unscramble(""),
		XorDecoderThree.decodeText(""),
		StringUtil.unscramble(""),
		XorDecoderThree.decodeText(""),
		StringUtil.unscramble(""),
		XorDecoderThree.decodeText(""),
		StringUtil.unscramble(""),
		XorDecoderThree.decodeText("")

	};

	public static final String[] mediumKeys = new String[] {

		StringUtil.unscramble(""),
		XorDecoderThree.decodeText(""),
		StringUtil.unscramble(""),
		XorDecoderThree.decodeText(""),
		StringUtil.unscramble(""),
	};

	public static final String[] pairKeys = new String[] {
		XorDecoderThree.decodeText(""),
		StringUtil.unscramble("")
	};

	public static int defaultMode = 1;

	public static int defaultLevel = 0;

	/**
	 * Method that returns a decoded string.
	 *
	 * @return	The decoded string.
	 */
	public static final String getConfigString() {
		return XorDecoderThree.decodeText("");
	}
}
