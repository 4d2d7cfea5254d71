/*
 * Three hooks: initialise with a Context, create tables, and destroy.
 */
package com.mobile.videonews.li.sdk.db.lifecycle;

import android.content.Context;

public interface DbLifecycle {

    void onInit(Context context);

    void onCreateTables();

    void onDestroy();

}
