/*
 * Reverses a character-level XOR scramble by walking the string backwards in pairs.
 */
package app.util;

public final class StringUtil {
    /**
     * 解密字符串
     */
    public static String unscramble(String data) {
        int len = data.length();
        char[] chars = new char[len];
        // From the end, characters alternate between XOR with 0x47 and XOR with 0x37. For length
        // 3, indices 2 and 0 use 0x47 and index 1 uses 0x37. An empty input returns an empty
        // string.
        for (int i = len - 1; i >= 0; i--) {
            chars[i] = (char) (data.charAt(i) ^ 0x47);
            i--;
            if (i >= 0)
                chars[i] = (char) (data.charAt(i) ^ 0x37);
            else
                break;
        }
        return new String(chars);
    }
}
