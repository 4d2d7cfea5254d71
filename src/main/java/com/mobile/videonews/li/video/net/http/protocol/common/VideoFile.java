/*
 * Models a video file record. It combines server-supplied metadata, all held as strings, with
 * client-side extension fields for a local path, transfer state, progress percent, speed and file
 * path. invalidate makes every string field at least "" and makes sure the cover image object
 * exists and is invalidated. The int fields are left at whatever they hold, which is 0 for a new
 * instance. operateData adds nothing to the base class.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class VideoFile extends BaseLogProtocol{

    /**
     * Numeric-looking values such as bitrate, duration, fileSize, height and width are kept as
     * strings, so callers must parse them; after invalidate an absent value is "", not "0".
     */
    private String aspectRatio;
    private String bitrate;
    private String bucket;
    private String createTime;
    private String duration;
    private String fileSize;
    private String fileType;
    private String format;
    private String height;
    private String id;
    /**
     * After invalidate this is never null, even when the JSON had no image.
     */
    private ImageInfo image;
    private String imageId;
    private String name;
    private String paikeVideoId;
    private String permission;
    private String sourceType;
    private String status;
    private String tag;
    private String updateTime;
    private String url;
    private String width;


    /**
     * 以下是扩展字段
     */

    private String nativePath;//本地视频

    /**
     * state, percent and onlyState are primitives, so they are never null; invalidate leaves them
     * untouched and a new instance starts them at 0.
     */
    private int state;
    private int percent;
    private String speed;
    private int onlyState;

    /**
     * Defaulted to "" in invalidate like the other strings; it is set only through setFilePath.
     */
    private String filePath;


    /**
     * The extension strings nativePath, speed and filePath are defaulted first, then the server
     * strings; the order does not matter because each check is independent. Only null values
     * actually change, since an existing "" is written back as "".
     */
    @Override
    public void invalidate() {
        super.invalidate();
        if (TextUtils.isEmpty(nativePath)) {
            nativePath = "";
        }
        if (TextUtils.isEmpty(speed)) {
            speed = "";
        }

        if (TextUtils.isEmpty(filePath)) {
            filePath = "";
        }

        if (TextUtils.isEmpty(aspectRatio)) {
            aspectRatio = "";
        }
        if (TextUtils.isEmpty(bitrate)) {
            bitrate = "";
        }
        if (TextUtils.isEmpty(bucket)) {
            bucket = "";
        }
        if (TextUtils.isEmpty(createTime)) {
            createTime = "";
        }
        if (TextUtils.isEmpty(duration)) {
            duration = "";
        }
        if (TextUtils.isEmpty(fileSize)) {
            fileSize = "";
        }
        if (TextUtils.isEmpty(fileType)) {
            fileType = "";
        }
        if (TextUtils.isEmpty(format)) {
            format = "";
        }
        if (TextUtils.isEmpty(height)) {
            height = "";
        }
        if (TextUtils.isEmpty(id)) {
            id = "";
        }
        if (TextUtils.isEmpty(imageId)) {
            imageId = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(paikeVideoId)) {
            paikeVideoId = "";
        }
        if (TextUtils.isEmpty(permission)) {
            permission = "";
        }
        if (TextUtils.isEmpty(sourceType)) {
            sourceType = "";
        }
        if (TextUtils.isEmpty(status)) {
            status = "";
        }
        if (TextUtils.isEmpty(tag)) {
            tag = "";
        }
        if (TextUtils.isEmpty(updateTime)) {
            updateTime = "";
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        if (TextUtils.isEmpty(width)) {
            width = "";
        }
        // A placeholder ImageInfo is built only when none was parsed, so getImage never returns
        // null after this call.
        if (image == null) {
            image = new ImageInfo();
        }
        // Unlike the UserInfo handling in UgcContentInfo, this call runs whether the image was
        // parsed or just created, so a parsed image is also normalised.
        image.invalidate();

    }

    /**
     * Only delegates to the base class; no field here needs post-processing.
     */
    @Override
    public void operateData() {
        super.operateData();

    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public String getBitrate() {
        return bitrate;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFormat() {
        return format;
    }

    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public ImageInfo getImage() {
        return image;
    }

    public String getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public String getPaikeVideoId() {
        return paikeVideoId;
    }

    public String getPermission() {
        return permission;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Passing null after invalidate makes getImage return null again until invalidate runs once
     * more.
     */
    public void setImage(ImageInfo image) {
        this.image = image;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaikeVideoId(String paikeVideoId) {
        this.paikeVideoId = paikeVideoId;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getNativePath() {
        return nativePath;
    }

    /**
     * Returns 0 for a new instance; only setState changes it, and invalidate never resets it.
     */
    public int getState() {
        return state;
    }

    /**
     * Holds whatever int was last set; nothing here limits it to any range.
     */
    public int getPercent() {
        return percent;
    }

    public String getSpeed() {
        return speed;
    }

    public int getOnlyState() {
        return onlyState;
    }

    /**
     * Stores the value as given, so a null set after invalidate is returned as null by
     * getNativePath.
     */
    public void setNativePath(String nativePath) {
        this.nativePath = nativePath;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * Independent of setState; the two values are stored in separate fields and are never kept in
     * step.
     */
    public void setOnlyState(int onlyState) {
        this.onlyState = onlyState;
    }
}
