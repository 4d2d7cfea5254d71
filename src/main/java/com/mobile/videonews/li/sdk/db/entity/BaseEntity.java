/*
 * Serializable base for OrmLite entities, giving each subclass an integer id column whose value
 * the database generates on insert.
 */
package com.mobile.videonews.li.sdk.db.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final String ID_COLUMN = "id";

    @DatabaseField(columnName = ID_COLUMN, dataType = DataType.INTEGER, generatedId = true)
    public int id;

    protected BaseEntity() {
    }

}
