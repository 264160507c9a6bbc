// Stand-in for the Linphone SDK (org.linphone.core): a SIP account made from its params.
package org.linphone.core;

public class Account {

    private final AccountParams params;

    Account(AccountParams params) {
        this.params = params;
    }

    AccountParams getParams() {
        return params;
    }
}
