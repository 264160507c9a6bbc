// Stand-in for the Linphone SDK (org.linphone.core): media encryption kinds.
package org.linphone.core;

public enum MediaEncryption {
    None
}
