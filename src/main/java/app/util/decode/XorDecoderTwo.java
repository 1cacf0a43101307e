package app.util.decode;

public class XorDecoderTwo {

	/**
	 * Decode the input text string.
	 *
	 * @param text	The encoded text.
	 * @return		The decoded text.
	 */
	public static String decodeText(String text) {
		int length = text.length();
		char[] chars = new char[length];
		int i = length - 1;
		while (i >= 0) {
			char ch1 = text.charAt(i);
			char ch2;
			int i1;
			if (i <= 0) {
				i1 = 0;
			} else {
				i1 = i - 1;
				ch2 = text.charAt(i1);
				chars[i1] = (char) (ch2 ^ 0x46);
			}
			chars[i] = (char) (ch1 ^ 0x10);
			i = i1 - 1;
		}
		return new String(chars);
	}

}
