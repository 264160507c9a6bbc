// Stand-in for the Linphone SDK (org.linphone.core): settings of a call.
package org.linphone.core;

public class CallParams {

    private AudioDevice outputAudioDevice;
    private AudioDevice inputAudioDevice;
    private MediaEncryption mediaEncryption = MediaEncryption.None;
    private boolean videoEnabled;
    private boolean micEnabled = true;

    CallParams() {
    }

    public void setOutputAudioDevice(AudioDevice device) {
        this.outputAudioDevice = device;
    }

    public AudioDevice getOutputAudioDevice() {
        return outputAudioDevice;
    }

    public void setInputAudioDevice(AudioDevice device) {
        this.inputAudioDevice = device;
    }

    public void setMediaEncryption(MediaEncryption mediaEncryption) {
        this.mediaEncryption = mediaEncryption;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public void setMicEnabled(boolean micEnabled) {
        this.micEnabled = micEnabled;
    }
}
