/*
 * Holds one boolean flag, fixed at construction but replaceable later through setRefresh and read
 * through isRefresh.
 */
package com.weldavio.mephone.eventBean;

public class RefreshRecord {

    private boolean isRefresh;

    public RefreshRecord(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
