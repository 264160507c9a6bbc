/*
 * Holds one mutable string code, passed in at construction and read or replaced through its getter
 * and setter.
 */
package com.weldavio.mephone.eventBean;

public class WeChatLogin {

    private String wxCode;

    public WeChatLogin(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
