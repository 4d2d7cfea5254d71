/*
 * Subtype of ListContInfo that adds no fields or behaviour.
 */
package com.mobile.videonews.li.video.net.http.protocol.videolist;

import com.mobile.videonews.li.video.net.http.protocol.common.ListContInfo;

public class VideoListListContInfo extends ListContInfo {
}
