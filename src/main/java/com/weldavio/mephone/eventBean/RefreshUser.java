/*
 * Wraps a single boolean value, supplied on construction and then read or changed through its
 * getter and setter.
 */
package com.weldavio.mephone.eventBean;

public class RefreshUser {

    private boolean isRefresh;

    public RefreshUser(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
