package app.device.info;

import android.util.Base64;

import app.util.decode.XorDecoderOne;
import app.util.decode.XorDecoderTwo;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

public class TokenCodec {

	/** Initializing the empty key for encrypt and decrypt. **/
	private static final byte [] emptyKey = {};

	/** Random source for the token characters. **/
	private static final SecureRandom tokenRandom = new SecureRandom();

	/**
	 * Generating a random token string for encrypt.
	 *
	 * @return	The generated token string.
	 */
	private static String randomToken() {
		String rawStr = XorDecoderTwo.decodeText("");
		String token = "";

		for (int i = 16; i > 0; i--) {
			int r = tokenRandom.nextInt(62);
			String t = rawStr.substring(r, r + 1);
			token = token + t;
		}

		return token;
	}

	private static String repeatChar(char c, int repeat) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < repeat; i++) {
			sb.append(c);
		}

		return sb.toString();
	}

	/**
	 * Decrypting the encrypted payload string to visible text.
	 *
	 * @param payload		The encrypted payload string for decrypt.
	 * @return				The decrypted visible text.
	 */
	public static String decryptPayload(String payload) {
		try {
			String payloadBase64 = payload.replace('~', '=');
			byte[] data = Base64.decode(payloadBase64, 10);
			int stride = 16;
			int posStart = 0;
			int posEnd = 16;
			int dataLen = data.length;

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] hash1 = Arrays.copyOfRange(data, posStart, posEnd);
			byte[] hash2 = emptyKey;
			byte[] finalHash = xorBytes(hash2, hash1);
			// The first 16 bytes are the salt; the cipher blocks follow.
			posStart = posEnd;

			while (posStart < dataLen) {
				posEnd = posStart + stride;

				byte[] realStr;
				if (posEnd > dataLen) {
					realStr = Arrays.copyOfRange(data, posStart, dataLen - 1);
				} else {
					realStr = Arrays.copyOfRange(data, posStart, posEnd);
				}

				byte[] digested;
				try {
					digested = MessageDigest.getInstance(
							XorDecoderTwo.decodeText("")).digest(
									finalHash);
				} catch (Exception e) {
					digested = hexToBytes(digestHex(finalHash));
				}

				try {
					baos.write(xorBytes(realStr, digested));
				} catch (Exception e) {
				}

				byte[] tmpBytes = new byte[realStr.length + finalHash.length];

				for (int i = 0; i < realStr.length; i++) {
					tmpBytes[i] = realStr[i];
				}

				for (int i2 = 0; i2 < finalHash.length; i2++) {
					tmpBytes[(realStr.length + i2)] = finalHash[i2];
				}

				finalHash = xorBytes(hash2, tmpBytes);
				posStart = posEnd;
			}

			byte[] ret = baos.toByteArray();

			int endPos = ret.length - 1;
			while (ret[endPos] == 0) {
				endPos--;
			}

			if (ret[endPos] == 19) {
				endPos--;
			}

			byte[] newRet = new byte[endPos+1];
			System.arraycopy(ret, 0, newRet, 0, endPos+1);

			return new String(newRet);
		} catch (Exception e) {
			Logger.logException(
					"", e);
		}
		return null;
	}

	/**
	 * Hashing the input data and returning the hash as hex.
	 *
	 * @param data	The data to hash.
	 * @return		The hashed result
	 */
	public static String digestHex(byte[] data) {
		String hashed;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance(  XorDecoderOne.decodeText(""));
			byte[] digested = messageDigest.digest(data);
			hashed = toHex(digested);
		} catch (Exception e) {
			hashed = "";
		}
		return hashed;
	}

	/**
	 * This method aims to execute the xor operation on the input data.
	 *
	 * @param rawBytes	The array of raw data
	 * @param keyBytes	The array of key data
	 * @return			The xor operated data
	 */
	private static byte[] xorBytes(byte[] rawBytes, byte[] keyBytes) {
		byte[] result = new byte[rawBytes.length];
		for (int i = 0; i < rawBytes.length; i++) {
			int key = i % keyBytes.length;
			result[i] = ((byte) (rawBytes[i] ^ keyBytes[key]));
		}
		return result;
	}

	/**
	 * Encrypting the clear text to the encrypted data.
	 *
	 * @param payload		The payload string
	 * @return				The encrypted payload string
	 */
	public static String encryptPayload(String payload) {
		String text = payload + '\023';
		int stride = 16;
		int bytesLen = text.getBytes().length;
		int textLen = bytesLen % 16;
		if (textLen != 0) {
			int tailStride = stride - textLen;

			text = text + repeatChar('\000', tailStride);
		}

		int endPos = 0;

		String salt = randomToken();
		byte[] saltBytes = salt.getBytes();
		byte[] finalHash = xorBytes(emptyKey, saltBytes);
		if (finalHash.length > 512) {
			byte[] tmpFinalHash = new byte[512];
			for (int i = 0; i < 512; i++) {
				tmpFinalHash[i] = finalHash[i];
			}
			finalHash = tmpFinalHash;
		}

		while (endPos < bytesLen) {
			byte[] digested;
			try {
				digested = MessageDigest.getInstance(
						XorDecoderOne.decodeText("")).digest(
								finalHash);
			} catch (Exception e) {
				digested = hexToBytes(digestHex(finalHash));
			}
			int startPos = endPos;
			endPos += 16;
			byte[] textBytes = text.getBytes();
			byte[] subTxt = Arrays.copyOfRange(textBytes, startPos, endPos);
			byte[] encrypted = xorBytes(subTxt, digested);

			byte[] realStr = new byte[encrypted.length + saltBytes.length];

			for (int i = 0; i < saltBytes.length; i++) {
				realStr[i] = saltBytes[i];
			}

			for (int i = 0; i < encrypted.length; i++) {
				realStr[(saltBytes.length + i)] = encrypted[i];
			}
			saltBytes = realStr;

			byte[] newString = new byte[finalHash.length + encrypted.length];

			for (int i = 0; i < encrypted.length; i++) {
				newString[i] = encrypted[i];
			}

			for (int i = 0; i < finalHash.length; i++) {
				newString[(encrypted.length + i)] = finalHash[i];
			}
			if (newString.length > 512) {
				byte[] tmpNewString = new byte[512];
				for (int i = 0; i < 512; i++) {
					tmpNewString[i] = newString[i];
				}
				newString = tmpNewString;
			}

			finalHash = xorBytes(emptyKey, newString);
		}
		String returnedPayload = new String(Base64.encodeToString(saltBytes,
				10));
		return returnedPayload.replace('=', '~');
	}

	private static byte[] hexToBytes(String bytes) {
		int l = bytes.length();
		byte[] string = new byte[1];
		for (int i = 0; (double) i < Math.ceil(l / 2); i++) {
			String hex;
			try {
				hex = bytes.substring(i * 2, i * 2 + 2);
			}
			catch (Exception e) {
				hex = bytes.substring(i * 2, i * 2 + 1) + "";
			}
			byte b = (byte) Integer.parseInt(hex, 16);
			try {
				string[i] = b;
			} catch (Exception e) {
				byte[] newString = new byte[string.length + 1];
				for (int j = 0; j < string.length; j++) {
					newString[j] = string[j];
				}
				newString[(newString.length - 1)] = b;
				string = newString;
			}
		}
		return string;
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(
					Integer.toString((b & 0xff) + 0x100, 16).substring(1));
		}

		return sb.toString();
	}
}
