/*
 * Keeps the list of visible categories, taken from the protocol cache or, if nothing is cached,
 * from resource arrays, plus the user's chosen order of them, stored in shared preferences as ids
 * joined by "|". The instance is created on the first getInstance call. updateCategoryList
 * replaces the list, caches it and prunes the stored order to ids still present. Ordered lists are
 * built by walking the stored ids, matching each against the current list, then appending the
 * categories the order leaves out. TOUTIAO_CATEGORY_ID and RECOMMEND_CATEGORY_ID are filtered out
 * when the order is saved, read or pruned, and getSortedCategoriesWithTabs adds them back as
 * synthetic tabs at the front.
 */
package com.mobile.videonews.li.video.store;

import android.text.TextUtils;

import com.mobile.videonews.li.sdk.prefs.SharedPrefsHelper;
import com.mobile.videonews.li.video.R;
import com.mobile.videonews.li.video.app.LiVideoApplication;
import com.mobile.videonews.li.video.net.http.protocol.base.BaseProtocol;
import com.mobile.videonews.li.video.net.http.protocol.classify.CategoryListProtocol;
import com.mobile.videonews.li.video.net.http.protocol.common.CategoryInfo;
import com.mobile.videonews.li.video.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.隐式分类(推荐，头条)的管理类
 * 2.显式栏目的管理类
 */
public class CategoryManager {

    /* 显式栏目 */
    private List<CategoryInfo> categories;

    /**
     * Set once by getInstance and kept for the life of the process.
     */
    private static CategoryManager instance;
    /**
     * Preferences key for the user's category order; every read and write of the order goes
     * through it.
     */
    private final String SORT_PREF_KEY = "SHARED_KEY_CATEGORY_SORT";
    /**
     * Used as a regex in split calls, so it is escaped there with a backslash; without that "|"
     * would match the empty string and split every character apart.
     */
    private final String SORT_SEPARATOR = "|";// 存sp（栏目排序）用
    /**
     * Older stored orders may use "," between ids; getCategorySortIds rewrites them to
     * SORT_SEPARATOR.
     */
    private final String LIST_SEPARATOR = ",";// 列表里，栏目之间用的分隔符

    private CategoryManager() {
        // loadProtocol yields null when no CATEGORY_INFO record exists, e.g. on first launch, so
        // the built-in resource lists are used instead.
        BaseProtocol pro = ProtocolCache.loadProtocol(ProtocolCache.CATEGORY_INFO, CategoryListProtocol.class);
        if (pro == null) {
            String[] idArray = LiVideoApplication.getLiVideoApplication().getResources().getStringArray(R.array.category_id);
            String[] nameArray = LiVideoApplication.getLiVideoApplication().getResources().getStringArray(R.array.category_name);
            String[] colorArray = LiVideoApplication.getLiVideoApplication().getResources().getStringArray(R.array.category_color);

            categories = new ArrayList<CategoryInfo>();

            // The id array drives the loop, so the name and color arrays must be at least as long
            // or an ArrayIndexOutOfBoundsException is thrown.
            for (int i = 0; i < idArray.length; i++) {
                categories.add(new CategoryInfo(idArray[i], nameArray[i], colorArray[i]));
            }
        } else {
            CategoryListProtocol protocol = (CategoryListProtocol) pro;
            categories = protocol.getCategoryList();
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances, each reading the
     * cache on its own.
     */
    public synchronized static CategoryManager getInstance() {
        if (instance == null) {
            instance = new CategoryManager();
        }
        return instance;
    }

    /**
     * 更新栏目数据
     *
     * @param categoryListProtocol
     */
    public void updateCategoryList(CategoryListProtocol categoryListProtocol) {
        // The new list is cached first so the next launch starts from it, and pruning runs last
        // because it checks the stored order against the list just assigned.
        ProtocolCache.saveProtocol(ProtocolCache.CATEGORY_INFO, categoryListProtocol);
        categories = categoryListProtocol.getCategoryList();
        pruneCategorySort();
    }

    /**
     * 根据栏目id，得到栏目名字
     *
     * @param cid
     * @return
     */
    public String getCategoryName(String cid) {
        // Linear scan over the current list; an unknown or absent id falls through to the empty
        // string rather than null.
        for (CategoryInfo category : categories) {
            if (category.getCategoryId().equals(cid)) {
                return category.getName();
            }
        }
        return "";
    }

    /**
     * 根据栏目id，得到栏目颜色code
     *
     * @param categoryId
     * @return
     */
    public String getCategoryColor(String categoryId) {
        for (CategoryInfo category : categories) {
            if (category.getCategoryId().equals(categoryId)) {
                return category.getColor();
            }
        }
        return "";
    }

    /**
     * Returns the manager's own list, so callers that modify it change what every other method
     * sees.
     */
    public List<CategoryInfo> getCategoryList() {
        return categories;
    }

    /**
     * Public entry point for storing the order the user arranged; it only delegates.
     */
    public void setCategorySort(List<CategoryInfo> categoryList) {
        saveCategorySort(categoryList);
    }

    /**
     * 以"|"号分割保存用户对栏目的排序
     *
     * @param categoryList
     */
    private void saveCategorySort(List<CategoryInfo> categoryList) {
        // A null list leaves any previously stored order in place.
        if (categoryList == null) {
            return;
        }
        String pref = "";
        for (int i = 0; i < categoryList.size(); i++) {
            // The two synthetic tabs are skipped, so the stored string holds only real category
            // ids.
            if ((!categoryList.get(i).getCategoryId().equals(CategoryManager.TOUTIAO_CATEGORY_ID))
                    && (!categoryList.get(i).getCategoryId().equals(CategoryManager.RECOMMEND_CATEGORY_ID))) {
                pref += categoryList.get(i).getCategoryId();
                // The separator test uses the position in the whole list, not the count of ids
                // kept, e.g. [5, 3] gives "5|3".
                if (i != categoryList.size() - 1) {
                    pref += SORT_SEPARATOR;
                }
            }
        }
        SharedPrefsHelper.getInstance().putString(SORT_PREF_KEY, pref);
    }

    /**
     * 得到排过序后的全部栏目
     *
     * @return
     */
    public List<CategoryInfo> getSortedCategories() {
        // An empty default marks "no order saved yet".
        String sortCId = SharedPrefsHelper.getInstance().getString(SORT_PREF_KEY, "");
        List<CategoryInfo> categories;
        if (TextUtils.isEmpty(sortCId)) {// 如果没有排序
            // Without a saved order the live list itself is returned, not a copy.
            categories = getCategoryList();
        } else {
            categories = new ArrayList<CategoryInfo>();
            List<CategoryInfo> tmpUnSortList = new ArrayList<CategoryInfo>();

            // E.g. "5|3" splits into ["5", "3"].
            String[] cid = sortCId.split("\\" + SORT_SEPARATOR);

            for (String id : cid) {
                if (TOUTIAO_CATEGORY_ID.equals(id) || RECOMMEND_CATEGORY_ID.equals(id)) { // 滤掉头条和推荐栏目
                    continue;
                }
                // Each stored id is matched against the current list, so ids no longer present add
                // nothing and their order is dropped silently.
                for (CategoryInfo categoryInfo : this.categories) {
                    if (categoryInfo.getCategoryId().equals(id)) {
                        categories.add(categoryInfo);
                    }
                }
            }
            // Categories the stored order does not name, such as ones added since it was saved,
            // are appended after the ordered ones in their list order; e.g. stored "5|3" with list
            // [1, 3, 5] gives [5, 3, 1].
            for (CategoryInfo categoryInfo : this.categories) {
                if (!categories.contains(categoryInfo) && !tmpUnSortList.contains(categoryInfo)) {
                    tmpUnSortList.add(categoryInfo);
                }
            }
            if (tmpUnSortList.size() > 0) {
                categories.addAll(tmpUnSortList);
            }
        }
        return categories;
    }

    /**
     * Same ordering as getSortedCategories, but with the two synthetic tabs put in front; with no
     * saved order it falls back to getDefaultCategories.
     */
    public List<CategoryInfo> getSortedCategoriesWithTabs() {
        List<CategoryInfo> categories;

        String sortCId = SharedPrefsHelper.getInstance().getString(SORT_PREF_KEY, "");
        if (TextUtils.isEmpty(sortCId)) {
            categories = getDefaultCategories();
        } else {
            categories = new ArrayList<CategoryInfo>();
            List<CategoryInfo> tmpUnSortList = new ArrayList<CategoryInfo>();

            String[] cid = sortCId.split("\\" + SORT_SEPARATOR);

            for (String id : cid) {
                if (TOUTIAO_CATEGORY_ID.equals(id) || RECOMMEND_CATEGORY_ID.equals(id)) { // 滤掉头条和推荐栏目
                    continue;
                }
                for (CategoryInfo categoryInfo : this.categories) {
                    if (categoryInfo.getCategoryId().equals(id)) {
                        categories.add(categoryInfo);
                    }
                }
            }
            for (CategoryInfo o : this.categories) {
                if (!categories.contains(o) && !tmpUnSortList.contains(o)) {
                    tmpUnSortList.add(o);
                }
            }
            if (tmpUnSortList.size() > 0) {
                categories.addAll(tmpUnSortList);
            }
            // Each tab is inserted at index 0, so the one added second ends up first: the default
            // home type yields [RECOMMEND, TOUTIAO, ...], the other type yields [TOUTIAO,
            // RECOMMEND, ...].
            if (!AppUtils.isHomeTypeDefault()) {
                // 反转布局情况下，该tab顺序与普通布局相反
                categories.add(0, createRecommendCategory());
                categories.add(0, createToutiaoCategory());
            } else {
                categories.add(0, createToutiaoCategory());
                categories.add(0, createRecommendCategory());
            }
        }
        return categories;
    }

    /**
     * Builds the unsorted tab list: the two synthetic tabs in layout order, then every category
     * from the current list.
     */
    private List<CategoryInfo> getDefaultCategories() {
        List<CategoryInfo> categories = new ArrayList<CategoryInfo>();
        if (!AppUtils.isHomeTypeDefault()) {
            // 普通布局最前面是推荐，其后是头条tab，反转布局情况下该tab顺序相反
            categories.add(0, createRecommendCategory());
            categories.add(0, createToutiaoCategory());
        } else {
            categories.add(0, createToutiaoCategory());
            categories.add(0, createRecommendCategory());
        }
        categories.addAll(this.getCategoryList());
        return categories;
    }

    /**
     * 创建头条栏目
     *
     * @return
     */
    private CategoryInfo createToutiaoCategory() {
        // A new object is built on each call, with a localized name and an empty color string,
        // since this tab has no entry in the category list.
        CategoryInfo toutiaoCategoryInfo = new CategoryInfo();
        toutiaoCategoryInfo.setCategoryId(TOUTIAO_CATEGORY_ID);
        toutiaoCategoryInfo
                .setName(LiVideoApplication.getLiVideoApplication().getResources().getString(R.string.main_top_page_frag_toutiao));
        toutiaoCategoryInfo.setColor("");
        return toutiaoCategoryInfo;
    }

    /**
     * Built the same way as the TOUTIAO tab, with a fresh object on each call.
     */
    private CategoryInfo createRecommendCategory() {
        CategoryInfo recommendCategoryInfo = new CategoryInfo();
        recommendCategoryInfo.setCategoryId(RECOMMEND_CATEGORY_ID);
        recommendCategoryInfo
                .setName(LiVideoApplication.getLiVideoApplication().getResources().getString(R.string.main_top_page_frag_tuijian));
        recommendCategoryInfo.setColor("");
        return recommendCategoryInfo;
    }

    /**
     * Returns the category order as a "|"-joined id string for use outside the manager.
     */
    public String getCategorySortIds() {
        String sortCid = SharedPrefsHelper.getInstance().getString(SORT_PREF_KEY, "");
        // With nothing saved, the current list's ids are joined in list order, e.g. ids 1, 3, 5
        // give "1|3|5".
        if (TextUtils.isEmpty(sortCid)) {
            sortCid = "";
            for (int i = 0; i < categories.size(); i++) {
                sortCid += categories.get(i).getCategoryId();
                if (i != categories.size() - 1) {
                    sortCid += SORT_SEPARATOR;
                }
            }
        } else {
            // 去掉开头的头条栏目id
            if (sortCid.startsWith(TOUTIAO_CATEGORY_ID + SORT_SEPARATOR)) {
                sortCid = sortCid.substring(TOUTIAO_CATEGORY_ID.length() + SORT_SEPARATOR.length(), sortCid.length());
            }
            if (sortCid.contains(LIST_SEPARATOR)) {
                sortCid = sortCid.replace(LIST_SEPARATOR, SORT_SEPARATOR);// 统一用"|"分隔
            }
        }
        return sortCid;
    }

    /**
     * 剔除缓存里已经不存在的栏目id
     */
    private void pruneCategorySort() {
        // Nothing is written when no order has been saved, so an empty preference stays empty.
        String sortCid = SharedPrefsHelper.getInstance().getString(SORT_PREF_KEY, "");
        if (!TextUtils.isEmpty(sortCid)) {
            String[] idArray = sortCid.split("\\" + SORT_SEPARATOR);
            sortCid = "";

            for (String id : idArray) {
                if (TOUTIAO_CATEGORY_ID.equals(id) || RECOMMEND_CATEGORY_ID.equals(id)) { // 滤掉头条和推荐栏目
                    continue;
                }
                boolean contain = false;
                // Membership is tested against the list assigned just before, in
                // updateCategoryList.
                for (CategoryInfo category : categories) {
                    if (category.getCategoryId().equals(id)) {
                        contain = true;
                    }
                }
                if (contain) {
                    // Every kept id gets a trailing separator, and the last one is cut off below;
                    // e.g. stored "3|9|5" with only 3 and 5 present builds "3|5|" and then "3|5".
                    sortCid += id + SORT_SEPARATOR;
                }
            }
            if (sortCid.length() > 0) {
                sortCid = sortCid.substring(0, sortCid.length() - SORT_SEPARATOR.length());
            }
            // If no stored id survives, an empty string is written, which readers treat as "no
            // order saved".
            SharedPrefsHelper.getInstance().putString(SORT_PREF_KEY, sortCid);
        }
    }

    /* 隐式栏目 */
    /**
     * 头条栏目id
     */
    public static final String TOUTIAO_CATEGORY_ID = "0";
    /**
     * 推荐栏目id
     */
    public static final String RECOMMEND_CATEGORY_ID = "-1";
    /**
     * 专题栏目id
     */
    public static final String SPECIAL_CATEGORY_ID = "100001";
}
