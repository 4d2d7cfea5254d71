/*
 * Builds a request signature. The parameter keys are sorted, the pairs are joined as key=value
 * with "&", and the result is hashed with SHA-1 into lowercase hex. For example, {b=2, a=1}
 * becomes "a=1&b=2" before hashing.
 */
package com.mobile.videonews.li.video.util;

import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class SignUtil {
	/**
	 * 将请求参数按照升序排列 并按照key1=value1&key2=value2的方式拼接起来做sha1摘要
	 * @throws java.security.DigestException 
	 */
	public static String sign(Map<String,String> paramMap) throws DigestException{
		return sha1Hex(buildSignString(paramMap));
	}

	/**
	 * sha1摘要
	 */
	public static String sha1Hex(String sign) throws DigestException{
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			// getBytes uses the platform default charset, so non-ASCII values sign differently if
			// the charset differs.
			digest.update(sign.getBytes());
			byte messageDigest[] = digest.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF avoids sign extension, and single digits get a leading 0, e.g.
				// byte 0x0A becomes "0a", giving 40 hex characters in total.
				String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
				if (shaHex.length() < 2) {
					hexString.append(0);
				}
				hexString.append(shaHex);
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only when SHA-1 is unavailable.
		throw new DigestException("签名错误！");
	}
	
	public static String buildSignString(Map<String,String> paramMap){
		List<String>paramKeys=extractKeys(paramMap);
		paramKeys=sortKeys(paramKeys);
		return joinKeyValues(paramKeys,paramMap);
	}
	
	private static List<String> extractKeys(Map<String,String> paramMap){
		List<String> paramKeys=new ArrayList<String>();
		for (Entry<String, String> entry : paramMap.entrySet()) {
			paramKeys.add(entry.getKey());
		}
		return paramKeys;
	}
	
	private static List<String> sortKeys(List<String> paramKeys){
		// Natural String order is case-sensitive, so "Z" sorts before "a".
		Collections.sort(paramKeys);
		return paramKeys;
	}
	
	private static String joinKeyValues(List<String> paramKeys,Map<String,String> paramMap){
		StringBuilder sb=new StringBuilder();
		for (String key : paramKeys) {
			if(sb.length()==0){
				sb.append(key);
			}else{
				sb.append("&").append(key);
			}
			// Each key rescans all entries for its value, which is appended raw with no encoding;
			// a null value is appended as "null".
			for (Entry<String, String> entry : paramMap.entrySet()) {
				if(key.equals(entry.getKey())){
					sb.append("=").append(entry.getValue());
				}
			}
		}
		return sb.toString();
	}
}
