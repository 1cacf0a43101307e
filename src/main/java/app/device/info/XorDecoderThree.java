package app.device.info;

public class XorDecoderThree {

	/**
	 * Deobfuscate the input text string.
	 *
	 * @param text The obfuscated text.
	 * @return The readable text string.
	 */
	public static String decodeText(String text) {
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;
		do {
			if (index < 0) {
				break;
			}
			char ch1 = text.charAt(index);
			int i1;
			if (index <= 0) {
				i1 = 0;
			} else {
				i1 = index - 1;
				char ch2 = text.charAt(i1);
				chars[i1] = ((char)(ch2 ^ '\017'));
			}
			chars[index] = ((char)(ch1 ^ 'O'));
			index = i1 - 1;
		} while (true);
		return new String(chars);
	}

}
