/*
 * Serializable two-method contract: invalidate and operateData, neither taking arguments.
 */
package com.mobile.videonews.li.sdk.callback;

import java.io.Serializable;

public interface DataRefreshable extends Serializable {

    void invalidate();

    void operateData();

}
