/*
 * A BaseProtocol bean that pairs two free strings, name and description. Nothing here checks or
 * links them, and both stay null until set.
 */
package com.mobile.videonews.li.video.tv.model;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

/**
 * 一对文本：名称(如缓存文件路径)与描述(如内容 id)
 */
public class TextPairProtocol extends BaseProtocol {

    private String name;

    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
