/*
 * Caches server responses as JSON in a key-value database table, under either fixed keys or
 * prefixes to which callers append their own suffix. Save methods serialize the object with one
 * shared Gson. Load methods deserialize it into a caller-given class and run invalidate and
 * operateData on it before returning. clearAll removes only the page-list prefixes it names, so
 * entries such as CATEGORY_INFO, CURRENT_USER_INFO or CONFIG_INFO remain.
 */
package com.mobile.videonews.li.video.store;

import com.google.gson.Gson;
import com.mobile.videonews.li.sdk.log.Logger;
import com.mobile.videonews.li.video.db.dao.KeyValueDao;
import com.mobile.videonews.li.video.db.model.HistoryRecord;
import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;
import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;

public class ProtocolCache {
    /**
     * 首页的key
     */
    public static final String HOME_FRONT_PAGE = "HOME_FRONT_PAGE";
    /**
     * 分类列表页(前缀)key
     */
    public static final String CLASSIFY_LIST_PAGE_PREFIX = "CLASSIFY_LIST_PAGE_";
    /**
     * V3 分类列表页(前缀)key
     */
    public static final String V3_CLASSIFY_LIST_PAGE_PREFIX = "V3_CLASSIFY_LIST_PAGE_";
    public static final String HOME_LIVE_PAGE = "HOME_LIVE_PAGE";

    public static final String RANK_LIST_PAGE_PREFIX = "RANK_LIST_PAGE_";

    public static final String PAIKE_RANK_LIST_PAGE_PREFIX = "PAIKE_RANK_LIST_PAGE_";

    public static final String CURRENT_USER_INFO = "CURRENT_USER_INFO";
    /**
     * 缓存栏目数据
     */
    public static final String CATEGORY_INFO = "CATEGORY_INFO";
    /**
     * 栏目详情页(前缀)key
     */
    public static final String COLUMN_PAGE_PREFIX = "COLUMN_PAGE_";
    /**
     * 活动详情页(前缀)key
     */
    public static final String GROUP_PAGE_PREFIX = "GROUP_PAGE_";
    /**
     * Paike(前缀)key
     */
    public static final String PAIKE_PAGE_PREFIX = "Paike_PAGE_";
    /**
     * 作者详情页(前缀)key
     */
    public static final String AUTHOR_PAGE_PREFIX = "AUTHOR_PAGE_";
    /**
     * 搜索页key
     */
    public static final String SEARCH_PAGE = "SEARCH_PAGE";
    /**
     * 话题详情页(前缀)key
     */
    public static final String TAG_PAGE_PREFIX = "TAG_PAGE_";
    /**
     * 我的订阅页(前缀)key
     */
    public static final String SUBSCRIBE_LIST_PREFIX = "SUBSCRIBE_LIST_";

    public static final String PAIKE_LIST = "PAIKE_LIST";
    /**
     * 域名信息
     */
    public static final String DOMAIN_INFO = "DOMAIN_INFO";

    public static final String PAIKE_ACTIVITY_HOME_PREFIX = "PAIKE_ACTIVITY_HOME_";

    public static final String PAIKE_ACTIVITY_NEW_PREFIX = "PAIKE_ACTIVITY_NEW_";
    /**
     * loading配置key
     */
    public static final String LOADING_CONFIG = "LOADING_CONFIG";
    public static final String HEAD_VIDEO = "HEAD_VIDEO";
    /**
     * Frag页面数据key
     */
    public static final String FRAG_DATA = "FRAG_DATA";
    /**
     * 全局配置数据key
     */
    public static final String CONFIG_INFO = "CONFIG_INFO";
    /**
     * Shared by every save and load here; the same instance serializes and deserializes, so field
     * naming stays consistent both ways.
     */
    public static Gson gson = new Gson();
    private final static String LOG_TAG = "DBRecordCache";

    /**
     * Overwrites whatever is stored under key with the JSON form of pro.
     */
    public static void saveProtocol(String key, BaseProtocol pro) {
        KeyValueDao.getInstance().put(key, ProtocolCache.gson.toJson(pro));
    }

    /**
     * 保存日志记录
     *
     * @param key
     * @param pro
     */
    public static void saveLogProtocol(String key, BaseLogProtocol pro) {
        KeyValueDao.getInstance().put(key, ProtocolCache.gson.toJson(pro));
    }

    /**
     * cls must be a BaseProtocol subtype, or the cast below throws ClassCastException; null is
     * returned when the key has no record.
     */
    public static BaseProtocol loadProtocol(String key, Class cls) {
        BaseProtocol resultObj = null;
        HistoryRecord record = KeyValueDao.getInstance().get(key);
        if (record != null) {
            String result = record.content;
            Logger.error(LOG_TAG, "db msg == " + result);
            resultObj = (BaseProtocol) gson.fromJson(result, cls);
            // invalidate runs before operateData on every freshly parsed object, and it returns
            // only after both have run.
            resultObj.invalidate();
            resultObj.operateData();
        } else {
            Logger.error(LOG_TAG, "db msg == " + null);
            resultObj = null;
        }
        return resultObj;
    }

    /**
     * 读取日志缓存数据
     *
     * @param key
     * @param cls
     * @return
     */
    public static BaseLogProtocol loadLogProtocol(String key, Class cls) {
        BaseLogProtocol resultObj = null;
        HistoryRecord record = KeyValueDao.getInstance().get(key);
        if (record != null) {
            String result = record.content;
            Logger.error(LOG_TAG, "db msg == " + result);
            resultObj = (BaseLogProtocol) gson.fromJson(result, cls);
            resultObj.invalidate();
            resultObj.operateData();
        } else {
            Logger.error(LOG_TAG, "db msg == " + null);
            resultObj = null;
        }
        return resultObj;
    }

    /**
     * 删除指定缓存
     *
     * @param key
     */
    public static void removeCache(String key) {
        // Removes a single exact key; prefix families are removed through removeLike in clearAll.
        KeyValueDao.getInstance().remove(key);
    }

    /**
     * 清除页面列表缓存
     */
    public static void clearAll() {
        // A "%" is appended to each prefix so the pattern matches every key that begins with it;
        // prefixes not listed, such as V3_CLASSIFY_LIST_PAGE_ or the PAIKE ones, keep their
        // entries.
        KeyValueDao.getInstance().removeLike(HOME_FRONT_PAGE + "%");
        KeyValueDao.getInstance().removeLike(CLASSIFY_LIST_PAGE_PREFIX + "%");
        KeyValueDao.getInstance().removeLike(RANK_LIST_PAGE_PREFIX + "%");
        KeyValueDao.getInstance().removeLike(HOME_LIVE_PAGE + "%");
        KeyValueDao.getInstance().removeLike(COLUMN_PAGE_PREFIX + "%");
        KeyValueDao.getInstance().removeLike(GROUP_PAGE_PREFIX + "%");
        KeyValueDao.getInstance().removeLike(AUTHOR_PAGE_PREFIX + "%");
        KeyValueDao.getInstance().removeLike(TAG_PAGE_PREFIX + "%");
        KeyValueDao.getInstance().removeLike(SUBSCRIBE_LIST_PREFIX + "%");
    }
}
