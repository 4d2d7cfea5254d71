/*
 * Empty class with no fields or methods, so there is nothing in it to set or call.
 */
package com.mobile.li.mobilelog.base;

public class LogBase {
}
