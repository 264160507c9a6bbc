/*
 * Routes a linphone Core's audio to Bluetooth, the earpiece or the speaker by scanning the core's
 * audio devices, and checks whether a Bluetooth-like output exists. Each setter writes the chosen
 * device both into the given CallParams and onto the Core itself, so the choice applies to the
 * call being built and to the core's current routing. When no device matches, that direction is
 * left as it was.
 */
package com.weldavio.mephone.utills;

import org.linphone.core.AudioDevice;
import org.linphone.core.CallParams;
import org.linphone.core.Core;

public class AudioCoreUtils {

    /**
     * Returns true as soon as one Bluetooth or hearing-aid device can play; a device that can only
     * record does not count.
     */
    public static boolean isBluetoothAudio(Core mCore) {
        for (AudioDevice audioDevice : mCore.getAudioDevices()) {
            if (audioDevice.getType() == AudioDevice.Type.Bluetooth ||
                    audioDevice.getType() == AudioDevice.Type.HearingAid) {
                if (audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityPlay)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every Bluetooth device is visited, so with several the last matching one wins; a device that
     * can both play and record is set as output and as input.
     */
    public static void setCoreBluetooth(Core mCore, CallParams callParams) {
        for (AudioDevice audioDevice : mCore.getAudioDevices()) {
            if (audioDevice.getType() == AudioDevice.Type.Bluetooth) {
                if (audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityPlay)) {
                    callParams.setOutputAudioDevice(audioDevice);
                    mCore.setOutputAudioDevice(audioDevice);
                }
                if (audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityRecord)) {
                    callParams.setInputAudioDevice(audioDevice);
                    mCore.setInputAudioDevice(audioDevice);
                }

            }
        }

    }

    /**
     * Picks an earpiece for output and a built-in microphone for input. Devices are scanned in
     * order, so the last matching device of each type is the one left set.
     */
    public static void setCoreEarpiece(Core mCore, CallParams callParams) {
        for (AudioDevice audioDevice : mCore.getAudioDevices()) {
            if (audioDevice.getType() == AudioDevice.Type.Earpiece) {
                if (audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityPlay)) {
                    callParams.setOutputAudioDevice(audioDevice);
                    mCore.setOutputAudioDevice(audioDevice);
                }
            } else if (audioDevice.getType() == AudioDevice.Type.Microphone) {
                if (audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityRecord)) {
                    callParams.setInputAudioDevice(audioDevice);
                    mCore.setInputAudioDevice(audioDevice);
                }
            }
        }
    }


    /**
     * Same scan as the earpiece case but with the speaker as output, so switching between the two
     * keeps the microphone as input.
     */
    public static void setCoreSpeaker(Core mCore, CallParams callParams) {
        for (AudioDevice audioDevice : mCore.getAudioDevices()) {
            if (audioDevice.getType() == AudioDevice.Type.Speaker) {
                if (audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityPlay)) {
                    callParams.setOutputAudioDevice(audioDevice);
                    mCore.setOutputAudioDevice(audioDevice);
                }
            } else if (audioDevice.getType() == AudioDevice.Type.Microphone) {
                if (audioDevice.hasCapability(AudioDevice.Capabilities.CapabilityRecord)) {
                    callParams.setInputAudioDevice(audioDevice);
                    mCore.setInputAudioDevice(audioDevice);
                }
            }
        }
    }


}
