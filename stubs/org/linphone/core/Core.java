// Stand-in for the Linphone SDK (org.linphone.core), including this build's setCbs,
// setDisableOriginCb, setSendOutDataBuffer and playLocal. No network and no media: an account
// registers when an added AuthInfo has its user name and a password; a placed call goes through
// OutgoingInit, OutgoingProgress, OutgoingRinging, Connected and StreamsRunning; terminate gives
// End then Released. Listener callbacks are posted to the main looper, as the SDK delivers them
// from its loop, and stop once the core is stopped.
package org.linphone.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Core {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<CoreListenerStub> listeners = new CopyOnWriteArrayList<>();
    private final List<AuthInfo> authInfos = new CopyOnWriteArrayList<>();
    private final List<Account> accounts = new CopyOnWriteArrayList<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final AudioDevice earpiece = new AudioDevice(AudioDevice.Type.Earpiece, AudioDevice.Capabilities.CapabilityPlay);
    private final AudioDevice speaker = new AudioDevice(AudioDevice.Type.Speaker, AudioDevice.Capabilities.CapabilityPlay);
    private final AudioDevice microphone = new AudioDevice(AudioDevice.Type.Microphone, AudioDevice.Capabilities.CapabilityRecord);
    private volatile AudioDevice outputAudioDevice = earpiece;
    private volatile AudioDevice inputAudioDevice = microphone;
    private volatile boolean micEnabled = true;
    private volatile boolean running;
    private Account defaultAccount;
    private boolean cbsSet;
    private boolean disableOriginCb;
    private volatile Content sendOutDataBuffer;
    private volatile String playedLocalPath;

    Core() {
    }

    public void setVideoCaptureEnabled(boolean enabled) {
    }

    public void setVideoDisplayEnabled(boolean enabled) {
    }

    public void addListener(CoreListenerStub listener) {
        listeners.add(listener);
    }

    public void start() {
        running = true;
        for (Account account : accounts) {
            register(account);
        }
    }

    public void stop() {
        running = false;
        calls.clear();
    }

    public AccountParams createAccountParams() {
        return new AccountParams();
    }

    public Account createAccount(AccountParams params) {
        return new Account(params);
    }

    public void addAuthInfo(AuthInfo authInfo) {
        authInfos.add(authInfo);
    }

    public void addAccount(Account account) {
        accounts.add(account);
        if (running) register(account);
    }

    public void setDefaultAccount(Account account) {
        defaultAccount = account;
    }

    public void clearAccounts() {
        accounts.clear();
        defaultAccount = null;
    }

    private void register(Account account) {
        AccountParams params = account.getParams();
        if (!params.isRegisterEnabled()) return;
        Address identity = params.getIdentityAddress();
        boolean ok = false;
        if (identity != null && identity.getUsername() != null) {
            for (AuthInfo authInfo : authInfos) {
                if (identity.getUsername().equals(authInfo.getUsername())
                        && !TextUtils.isEmpty(authInfo.getPassword())) {
                    ok = true;
                }
            }
        }
        RegistrationState state = ok ? RegistrationState.Ok : RegistrationState.Failed;
        String message = ok ? "Registration successful" : "Unauthorized";
        post(() -> {
            for (CoreListenerStub listener : listeners) {
                listener.onAccountRegistrationStateChanged(this, account, state, message);
            }
        });
    }

    public CallParams createCallParams(Call call) {
        return new CallParams();
    }

    public Call inviteAddressWithParams(Address address, CallParams params) {
        Call call = new Call(this, address, params);
        calls.add(call);
        changeCallState(call, Call.State.OutgoingInit, "Starting outgoing call");
        changeCallState(call, Call.State.OutgoingProgress, "Outgoing call in progress");
        changeCallState(call, Call.State.OutgoingRinging, "Remote ringing");
        changeCallState(call, Call.State.Connected, "Connected");
        changeCallState(call, Call.State.StreamsRunning, "Streams running");
        return call;
    }

    void endCall(Call call) {
        changeCallState(call, Call.State.End, "Call terminated");
        changeCallState(call, Call.State.Released, "Call released");
    }

    // States of a terminated call other than End and Released are dropped, so a call hung up while
    // ringing never connects.
    private void changeCallState(Call call, Call.State state, String message) {
        post(() -> {
            boolean ending = state == Call.State.End || state == Call.State.Released;
            if (call.isTerminated() && !ending) return;
            call.setState(state);
            if (state == Call.State.Released) calls.remove(call);
            for (CoreListenerStub listener : listeners) {
                listener.onCallStateChanged(this, call, state, message);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(() -> {
            if (running) runnable.run();
        });
    }

    public Call getCurrentCall() {
        for (Call call : calls) {
            if (!call.isTerminated()) return call;
        }
        return null;
    }

    public int getCallsNb() {
        return calls.size();
    }

    public Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    public AudioDevice[] getAudioDevices() {
        return new AudioDevice[]{earpiece, speaker, microphone};
    }

    public void setOutputAudioDevice(AudioDevice device) {
        outputAudioDevice = device;
    }

    public AudioDevice getOutputAudioDevice() {
        return outputAudioDevice;
    }

    public void setInputAudioDevice(AudioDevice device) {
        inputAudioDevice = device;
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    /**
     * This build's switch that turns on onRecvInCb / onSendOutCb. No media flows here, so neither
     * is raised.
     */
    public void setCbs() {
        cbsSet = true;
    }

    public void setDisableOriginCb(boolean disable) {
        disableOriginCb = disable;
    }

    /**
     * This build's way to send audio into the call; the last buffer is kept.
     */
    public void setSendOutDataBuffer(Content content) {
        sendOutDataBuffer = content;
    }

    /**
     * Test hook: the last audio sent into the call through setSendOutDataBuffer.
     */
    public Content getSendOutDataBuffer() {
        return sendOutDataBuffer;
    }

    /**
     * This build's local playback of a wav file; the path is kept.
     */
    public void playLocal(String path) {
        playedLocalPath = path;
    }

    /**
     * Test hook: the path last given to playLocal.
     */
    public String getPlayedLocalPath() {
        return playedLocalPath;
    }
}
