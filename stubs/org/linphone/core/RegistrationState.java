// Stand-in for the Linphone SDK (org.linphone.core): account registration states.
package org.linphone.core;

public enum RegistrationState {
    Ok,
    Failed
}
