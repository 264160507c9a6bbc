/*
 * Carries a single mutable boolean, set by the constructor and read or overwritten through the two
 * accessors.
 */
package com.weldavio.mephone.eventBean;

public class RefreshPay {

    private boolean isRefresh;

    public RefreshPay(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
