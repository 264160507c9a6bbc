/*
 * Holds one boolean flag, passed in when constructed and afterwards readable and replaceable
 * through isRefresh and setRefresh.
 */
package com.weldavio.mephone.eventBean;

public class RefreshLan {

    private boolean isRefresh;

    public RefreshLan(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
