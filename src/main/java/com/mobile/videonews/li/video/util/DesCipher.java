/*
 * Triple-DES in CBC mode with PKCS5 padding, wrapped with Base64 for string use. The string
 * methods turn text into bytes with the platform charset and delegate to encryptBytes and
 * decryptBytes. Those build a fresh Cipher and key each call and fall back to DEFAULT_IV when no
 * IV is passed. Both byte methods catch every exception and return null, so callers must expect
 * null instead of an error.
 */
package com.mobile.videonews.li.video.util;

import java.io.IOException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import com.mobile.videonews.li.video.util.encoding.Base64Decoder;
import com.mobile.videonews.li.video.util.encoding.Base64Encoder;

/**
 * 加密解密
 */
public class DesCipher {
	
	/** 加密/解密算法 / 工作模式 / 填充方式 */
	public static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";
	/** 默认向量 */
	public static final String DEFAULT_IV = "87654321";
	/** 加密算法 */
	public static final String ALGORITHM = "DESede";
	/**
	 * 24字节密钥
	 */
	public static final String DEFAULT_KEY = "YOUR_24_BYTE_DESEDE_KEY_";

	public static String encrypt(String data) {
		return encryptWithKey(data, DEFAULT_KEY);
	}

	public static String decrypt(String data) {
		return decryptWithKey(data, DEFAULT_KEY);
	}

	public static String encryptWithKey(String src, String key) {
		// The key string must give at least 24 bytes for DESedeKeySpec; the plaintext is padded up
		// to a multiple of 8 bytes, so "1" becomes one 8-byte block.
		return new Base64Encoder().encode(encryptBytes(src.getBytes(), key.getBytes(), null));
	}

	public static String decryptWithKey(String dest, String key) {
		String value = dest;
		Base64Decoder decoder = new Base64Decoder();
		try {
			byte[] decryptBytes = decryptBytes(decoder.decode(dest), key.getBytes(),
					null);
			// When decoding or decryption fails, the original input string is returned unchanged
			// rather than null.
			if (decryptBytes != null && decryptBytes.length > 0) {
				value = new String(decryptBytes);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 加密
	 * 
	 * @param datasource
	 *            byte[]
	 * @param key
	 *            byte[]
	 * @return byte[]
	 */
	public static byte[] encryptBytes(byte[] datasource, final byte[] key,
			byte[] secretIV) {
		byte[] cipherByte = null;
		// CBC with a 64-bit block cipher needs an 8-byte IV; passing null selects the bytes of
		// DEFAULT_IV, and decryption must use the same IV as encryption.
		if (secretIV == null)
			secretIV = DEFAULT_IV.getBytes();

		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			// DESedeKeySpec uses only the first 24 bytes of the key and throws, caught below, when
			// fewer are given.
			DESedeKeySpec desKeySpec = new DESedeKeySpec(key);

			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance(ALGORITHM);
			Key securekey = keyFactory.generateSecret(desKeySpec);
			AlgorithmParameterSpec ivParam = new IvParameterSpec(secretIV);

			cipher.init(Cipher.ENCRYPT_MODE, securekey, ivParam);
			// doFinal applies padding in one step; any failure leaves cipherByte null.
			cipherByte = cipher.doFinal(datasource);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cipherByte;
	}

	/**
	 * 解密
	 * 
	 * @param src
	 *            byte[]
	 * @param key
	 *            byte[]
	 * @return byte[]
	 */
	public static byte[] decryptBytes(byte[] src, byte[] key, byte[] secretIV) {
		byte[] clearByte = null;
		if (secretIV == null)
			secretIV = DEFAULT_IV.getBytes();
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			DESedeKeySpec desKeySpec = new DESedeKeySpec(key);

			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance(ALGORITHM);
			Key securekey = keyFactory.generateSecret(desKeySpec);
			AlgorithmParameterSpec ivParam = new IvParameterSpec(secretIV);

			cipher.init(Cipher.DECRYPT_MODE, securekey, ivParam);
			// A wrong key, IV or corrupted input typically fails the padding check here, leaving
			// clearByte null.
			clearByte = cipher.doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clearByte;
	}

	public static void main(String[] args) throws Exception {
		String str = "1";
		// Round-trips a one-character string to show that encryptWithKey and decryptWithKey invert
		// each other with the same key.
		String securestr = encryptWithKey(str, DEFAULT_KEY);
		System.out.println(securestr);
		String clearstr = decryptWithKey(securestr, DEFAULT_KEY);
		System.out.println(clearstr);
	}

}
