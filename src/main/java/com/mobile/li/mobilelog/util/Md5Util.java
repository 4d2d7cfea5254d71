/*
 * Hashes a string with MD5 and formats the digest as uppercase hexadecimal. Any failure gives an
 * empty string.
 */
package com.mobile.li.mobilelog.util;

import java.security.MessageDigest;

public class Md5Util {
	public final static String toMd5(String s)
    {
		   
        char hexStrings[] = { '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        String md5Str = "";
        try
        {
            	// getBytes uses the platform's default charset, so the same text could hash
            	// differently where that charset differs.
            	byte[] strTemp = s.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            // An MD5 digest is 16 bytes, so the output is always 32 characters.
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++)
            {
                byte d = md[i];
                // The byte is sign-extended to an int, and the shift and mask bring each half into
                // 0 to 15. For example, a byte of 0xA7 becomes 'A' then '7'.
                str[k++] = hexStrings[d >>> 4 & 0xf];
                str[k++] = hexStrings[d & 0xf];
            }
            md5Str = new String(str);

        }
        catch (Exception e)
        {
        }
        // A null input throws inside the try and lands in the catch, so the result stays "".
        return md5Str;
    }
}
