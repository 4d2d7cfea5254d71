package com.mobile.videonews.li.video.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Json格式转换工具类
 */
public class JsonUtil {

	public static String toJson(Object objects, Type typeOfSrc) {
		Gson gson = new GsonBuilder().create();
		return gson.toJson(objects, typeOfSrc);
	}

	public static <T> T fromJson(String json, Type type) {
		Gson gson = new Gson();
		return gson.fromJson(json, type);
	}
}
