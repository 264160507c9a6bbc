// Stand-in for the Linphone SDK (org.linphone.core): creates the core and its objects.
package org.linphone.core;

public class Factory {

    private static final Factory instance = new Factory();

    public static Factory instance() {
        return instance;
    }

    public Core createCore(String configPath, String factoryConfigPath, Object context) {
        return new Core();
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1,
                                   String realm, String domain, String algorithm) {
        return new AuthInfo(username, passwd, domain);
    }

    public Address createAddress(String address) {
        return Address.parse(address);
    }

    public Content createContent() {
        return new Content();
    }
}
