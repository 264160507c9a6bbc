// Stand-in for the Linphone SDK (org.linphone.core): the core's listener with empty defaults,
// including this build's media callbacks onRecvInCb (audio received from the other side) and
// onSendOutCb (audio sent to it).
package org.linphone.core;

public class CoreListenerStub {

    public void onRecvInCb(Core core, Content content) {
    }

    public void onSendOutCb(Core core, Content content) {
    }

    public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {
    }

    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }
}
