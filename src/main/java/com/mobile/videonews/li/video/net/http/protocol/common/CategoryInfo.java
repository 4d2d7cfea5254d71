/*
 * Carries a category's id, name and colour strings. invalidate first runs the inherited
 * normalisation, then turns each null or empty field into "", so the getters return non-null
 * values after it.
 */
package com.mobile.videonews.li.video.net.http.protocol.common;

import android.text.TextUtils;

import com.mobile.videonews.li.video.net.http.protocol.base.BaseLogProtocol;

/**
 * 分类
 */
public class CategoryInfo extends BaseLogProtocol {

    private String categoryId;

    private String name;

    private String color;

    /**
     * Leaves all three fields null until they are set or invalidate runs.
     */
    public CategoryInfo() {
    }

    /**
     * Stores the arguments as given, so null values stay null until invalidate is called.
     */
    public CategoryInfo(String categoryId, String name, String color) {
        this.categoryId = categoryId;
        this.name = name;
        this.color = color;
    }

    @Override
    public void invalidate() {
        // Normalises the inherited fields before this class's own, so the whole object is ready in
        // one call.
        super.invalidate();
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = "";
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        if (TextUtils.isEmpty(color)) {
            color = "";
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
