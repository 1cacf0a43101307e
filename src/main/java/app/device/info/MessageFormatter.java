package app.device.info;

public class MessageFormatter<F, S, T> {

	public final F first;
	public final S second;
	public final T third;

	public MessageFormatter(F first, S second, T third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Deobfuscate a message string.
	 *
	 * @param input The obfuscated string.
	 * @return The decoded string.
	 */
	public static String decodeText(String input) {
		int length = input.length();
		char [] chars = new char[length];
		int index = length -1;
		do {
			if (index < 0) {
				break;
			}

			char ch1 = input.charAt(index);
			int i1;
			if (index <= 0) {
				i1 = 0;
			} else {
				i1 = index - 1;
				char ch2 = input.charAt(i1);
				chars[i1] = (char)(ch2 ^ '\t');
			}

			chars[index] = ((char) (ch1 ^ 'w'));
			index = i1 - 1;
		}
		while(true);

		return new String(chars);
	}

	@Override
	public boolean equals(Object another) {
		if (!(another instanceof MessageFormatter)) {
			return false;
		}

		MessageFormatter anotherRet = (MessageFormatter<?, ?, ?>) another;
		return first.equals(anotherRet.first)
				&& second.equals(anotherRet.second)
				&& third.equals(anotherRet.third);
	}

	@Override
	public int hashCode() {
		int h1 = first == null ? 0 : first.hashCode();
		int h2 = second == null ? 0 : second.hashCode();
		int h3 = third == null ? 0 : third.hashCode();
		return h1 ^ h2 ^ h3;
	}

}
