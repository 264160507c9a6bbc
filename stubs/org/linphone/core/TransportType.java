// Stand-in for the Linphone SDK (org.linphone.core): SIP transports.
package org.linphone.core;

public enum TransportType {
    Tcp
}
