// Stand-in for the Linphone SDK (org.linphone.core): a SIP address "sip:[user@]domain".
package org.linphone.core;

public class Address {

    private final String username;
    private final String domain;
    private TransportType transport;

    private Address(String username, String domain) {
        this.username = username;
        this.domain = domain;
    }

    /**
     * Null unless the text is a sip: address with a domain and no spaces.
     */
    static Address parse(String text) {
        if (text == null || !text.startsWith("sip:") || text.contains(" ")) return null;
        String rest = text.substring(4);
        int at = rest.lastIndexOf('@');
        String user = at == -1 ? null : rest.substring(0, at);
        String domain = rest.substring(at + 1);
        if (domain.isEmpty() || (user != null && user.isEmpty())) return null;
        return new Address(user, domain);
    }

    String getUsername() {
        return username;
    }

    public void setTransport(TransportType transport) {
        this.transport = transport;
    }
}
