package app.util.decode;

public class XorDecoderOne {

	public static String decodeText(String text) {
		int length = text.length();
		char [] chars = new char[length];
		int i = length - 1;
		do {
			if (i < 0)
				break;
			char ch1 = text.charAt(i);
			int i1;
			if (i <= 0) {
				i1 = 0;
			} else {
				i1 = i - 1;
				char ch2 = text.charAt(i1);
				chars[i1] = ((char)(ch2 ^ 0x11));
			}
			chars[i] = ((char)(ch1 ^ 0x2e));
			i = i1 - 1;
		} while (true);
		return new String(chars);
	}

}
