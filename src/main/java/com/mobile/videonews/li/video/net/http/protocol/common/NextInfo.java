/*
 * Holds one follow-on item as a log-aware model: a content id, name, picture, forward type, item
 * type id and an AreaInfo. The constructor runs invalidate and then operateData, so a new instance
 * already has "" in all five string fields. areaInfo is not touched by either step and stays null
 * until setAreaInfo is called.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.li.mobilelog.bean.info.sceneInfo.AreaInfo;
import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

public class NextInfo extends BaseLogProtocol {

    private String contId;
    private String name;
    private String pic;
    private String forwordType;
    private String itemTypeId;
    private AreaInfo areaInfo;

    /**
     * Running invalidate first matters because operateData in subclasses of the shared base may
     * read fields that invalidate has filled.
     */
    public NextInfo() {
        invalidate();
        operateData();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // TextUtils.isEmpty is true for both null and "", so a real value set before a second
        // invalidate call is kept, while null becomes "".
        if (TextUtils.isEmpty(contId)) {
            contId = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(pic)) {
            pic = "";
        }
        if (TextUtils.isEmpty(forwordType)) {
            forwordType = "";
        }
        if (TextUtils.isEmpty(itemTypeId)) {
            itemTypeId = "";
        }
    }

    @Override
    public void operateData() {
        super.operateData();
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public String getContId() {
        return contId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters store null as given, so after setting null only another invalidate call brings a
     * getter back to returning "".
     */
    public void setForwordType(String forwordType) {
        this.forwordType = forwordType;
    }

    public String getForwordType() {
        return forwordType;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(String itemTypeId) {
        this.itemTypeId = itemTypeId;
    }
}
