// Stand-in for the Linphone SDK (org.linphone.core): SIP credentials.
package org.linphone.core;

public class AuthInfo {

    private final String username;
    private final String password;
    private final String domain;

    AuthInfo(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
    }

    String getUsername() {
        return username;
    }

    String getPassword() {
        return password;
    }
}
