package com.weldavio.mephone.eventBean;

/**
 * Event that carries a country chosen in check mode (its phone code, flag code and name) back to
 * the rates screen.
 */
public class RefreshCost {

    /**
     * There are no setters, so an event's values stay as they were built, whoever receives it.
     */
    private boolean isRefresh;
    private String countryCode;
    private String code;
    private String countryName;

    /**
     * Two of the arguments are plain strings in a row, countryCode and code, so a swapped pair
     * still compiles.
     */
    public RefreshCost(boolean isRefresh, String countryCode, String code, String countryName) {
        this.isRefresh = isRefresh;
        this.countryCode = countryCode;
        this.code = code;
        this.countryName = countryName;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCode() {
        return code;
    }

    public String getCountryName() {
        return countryName;
    }
}
