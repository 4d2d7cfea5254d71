/*
 * Converts between objects and JSON with Gson, building a new Gson instance per call so that
 * generic types can be given through Type.
 */
package com.mobile.videonews.li.video.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Json格式转换工具类
 */
public class JsonUtil {

	public static String toJson(Object objects, Type typeOfSrc) {
		return new GsonBuilder().create().toJson(objects, typeOfSrc);
	}

	public static <T> T fromJson(String json, Type type) {
		return new Gson().fromJson(json, type);
	}
}
