// Stand-in for the Linphone SDK (org.linphone.core): an audio device of the phone.
package org.linphone.core;

public class AudioDevice {

    public enum Type {
        Earpiece,
        Speaker,
        Microphone,
        Bluetooth,
        HearingAid
    }

    public enum Capabilities {
        CapabilityRecord,
        CapabilityPlay
    }

    private final Type type;
    private final Capabilities capability;

    AudioDevice(Type type, Capabilities capability) {
        this.type = type;
        this.capability = capability;
    }

    public Type getType() {
        return type;
    }

    public boolean hasCapability(Capabilities capability) {
        return this.capability == capability;
    }
}
