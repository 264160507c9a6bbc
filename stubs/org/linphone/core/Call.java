// Stand-in for the Linphone SDK (org.linphone.core): a call placed through the core. No media
// flows; the states are given by Core as the SDK would report them.
package org.linphone.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Call {

    public enum State {
        OutgoingInit,
        OutgoingProgress,
        OutgoingRinging,
        Connected,
        StreamsRunning,
        Paused,
        PausedByRemote,
        Updating,
        UpdatedByRemote,
        Error,
        End,
        Released
    }

    private final Core core;
    private final Address remoteAddress;
    private final CallParams params;
    private final List<String> sentDtmfs = Collections.synchronizedList(new ArrayList<>());
    private volatile State state;
    private volatile boolean terminated;

    Call(Core core, Address remoteAddress, CallParams params) {
        this.core = core;
        this.remoteAddress = remoteAddress;
        this.params = params;
    }

    public void sendDtmfs(String dtmfs) {
        sentDtmfs.add(dtmfs);
    }

    /**
     * Test hook: every sendDtmfs argument so far, in order.
     */
    public List<String> getSentDtmfs() {
        return new ArrayList<>(sentDtmfs);
    }

    public void terminate() {
        if (terminated) return;
        terminated = true;
        core.endCall(this);
    }

    void setState(State state) {
        this.state = state;
    }

    boolean isTerminated() {
        return terminated;
    }
}
