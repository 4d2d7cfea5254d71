/*
 * Empty subtype of BaseLogProtocol that adds no fields or behaviour.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class ImageInfo extends BaseLogProtocol {
}
