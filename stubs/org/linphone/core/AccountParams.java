// Stand-in for the Linphone SDK (org.linphone.core): settings of a SIP account.
package org.linphone.core;

public class AccountParams {

    private Address identityAddress;
    private Address serverAddress;
    private boolean registerEnabled;

    AccountParams() {
    }

    public void setIdentityAddress(Address identityAddress) {
        this.identityAddress = identityAddress;
    }

    public void setServerAddress(Address serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setRegisterEnabled(boolean registerEnabled) {
        this.registerEnabled = registerEnabled;
    }

    Address getIdentityAddress() {
        return identityAddress;
    }

    Address getServerAddress() {
        return serverAddress;
    }

    boolean isRegisterEnabled() {
        return registerEnabled;
    }
}
