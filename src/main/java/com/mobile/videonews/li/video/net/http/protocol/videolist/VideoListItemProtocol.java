package com.mobile.videonews.li.video.net.http.protocol.videolist;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

/**
 * 资讯点赞的返回
 */
public class VideoListItemProtocol extends BaseProtocol {
}
