package com.mobile.videonews.li.video.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {

	public static final String DATE_FORMAT_DAY = "yyyy-MM-dd";
	public static final String DATE_FORMAT_COMPACT_DAY = "yyyyMMdd";
	public static final String TIME_FORMAT_COMPACT = "HHmmss";
	public static final String DATE_FORMAT_CHINESE = "yyyy年MM月dd日";
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
	/**
	 * hh is the 1–12 clock hour, unlike HH in the other patterns.
	 */
	public static final String DATE_HOUR_MINUTE_FORMAT = "yyyy-MM-dd hh:mm";

	public static Date now() {
		return new Date();
	}

	public static String nowDateTime() {
		return format(DATE_TIME_FORMAT, now());
	}

	/**
	 * 当天的日期 待格式 yyyyMMdd
	 */
	public static String today() {
		return format(DATE_FORMAT_COMPACT_DAY, now());
	}

	/**
	 * 当前时间
	 */
	public static String nowTime() {
		return format(TIME_FORMAT_COMPACT, now());
	}

	public static String format(String pattern, Date date) {
		String ret = "";
		try {
			// A new SimpleDateFormat is built on every call, so no formatter instance is shared
			// between threads; an invalid pattern or a null date lands in the catch and yields "".
			ret = new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static Date parse(String pattern, String dateText) {
		try {
			return new SimpleDateFormat(pattern, Locale.getDefault())
					.parse(dateText);
		} catch (Exception e) {
			// Any parse failure, including null text or a bad pattern, returns null instead of
			// throwing.
			return null;
		}
	}

	/**
	 * 格式化日期字符串
	 * 
	 * @param date
	 * @param pattern
	 */
	public static String formatDateString(String date, String pattern) {
		if (TextUtils.isEmpty(date))
			return "";
		// Parses and re-formats with the same pattern, which normalizes the text, e.g. a month
		// written as 1 comes back as 01; unparsable text gives "".
		return format(pattern, parse(pattern, date));
	}

	/**
	 * 当前时间，是否在今天某个时刻之后
	 * 
	 * @param hour
	 */
	public static boolean isAfterHour(int hour) {
		GregorianCalendar cal = new GregorianCalendar();
		// Strictly greater, so with hour 20 this is true only from 21:00 onward.
		return cal.get(Calendar.HOUR_OF_DAY) > hour;
	}

	/**
	 * 始终返回空字符串
	 * 
	 * @param hour
	 */
	public static String formatCurrentDate(int hour) {

		GregorianCalendar cal = new GregorianCalendar();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);

		if (isAfterHour(hour)) {
			day += 1;
		}
		return "";
	}
}
