/*
 * A user-action log entry that groups up to four scene and action details: the action, page, area
 * and item. The constructor marks the entry with log type "UserAction". toJson turns whichever
 * parts are set into a JSON object under short keys, while fromJson leaves the object unchanged.
 */
package com.mobile.li.mobilelog.bean;

import com.mobile.li.mobilelog.bean.info.BaseBeanInterface;
import com.mobile.li.mobilelog.bean.info.sceneInfo.AreaInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.ItemInfo;
import com.mobile.li.mobilelog.bean.info.sceneInfo.PageInfo;
import com.mobile.li.mobilelog.bean.info.userActionInfo.DetailUserActionInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserActionLog extends BaseLog implements BaseBeanInterface {

	
	/** 用户动作信息 **/
	private DetailUserActionInfo detailUserActionInfo;

	/** 页面信息 **/
	private PageInfo pageInfo;

	/** 区域信息 **/
	private AreaInfo areaInfo;

	/**
	 * Like the other three parts, this may stay null and is then left out of the JSON.
	 */
	private ItemInfo itemInfo;
	
	public UserActionLog() {
		super();
		setLog_type("UserAction");
	}

	public DetailUserActionInfo getDetailUserActionInfo() {
		return detailUserActionInfo;
	}

	public void setDetailUserActionInfo(
			DetailUserActionInfo detailUserActionInfo) {
		this.detailUserActionInfo = detailUserActionInfo;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public AreaInfo getAreaInfo() {
		return areaInfo;
	}

	public void setAreaInfo(AreaInfo areaInfo) {
		this.areaInfo = areaInfo;
	}

	public ItemInfo getItemInfo() {
		return itemInfo;
	}

	public void setItemInfo(ItemInfo itemInfo) {
		this.itemInfo = itemInfo;
	}

	@Override
	public void fromJson(JSONObject json) {
	}

	/**
	 * Each part is added only when non-null, so a missing part omits its key instead of writing
	 * null. With all four null the result is an empty object.
	 */
	@Override
	public JSONObject toJson() {

		JSONObject json = new JSONObject();

		try {
			if (detailUserActionInfo != null) {
				json.put("duai", detailUserActionInfo.toJson());
			}
			if (pageInfo != null) {
				json.put("pi", pageInfo.toJson());
			}
			if (areaInfo != null) {
				json.put("ai", areaInfo.toJson());
			}
			if (itemInfo != null) {
				json.put("ii", itemInfo.toJson());
			}

		} catch (JSONException e) {
			// On a JSONException the stack trace is printed and the partly filled object is still
			// returned, so callers never get null.
			e.printStackTrace();
		}

		return json;
	}
}
