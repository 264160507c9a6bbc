/*
 * Holds a single mutable boolean flag, given at construction and read or replaced through its
 * accessor pair.
 */
package com.weldavio.mephone.eventBean;

public class RefreshCall {

    private boolean isRefresh;

    public RefreshCall(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
