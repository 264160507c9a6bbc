// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech.audio): audio input.
package com.microsoft.cognitiveservices.speech.audio;

public abstract class AudioInputStream {

    public static PushAudioInputStream createPushStream(AudioStreamFormat format) {
        return new PushAudioInputStream(format);
    }
}
