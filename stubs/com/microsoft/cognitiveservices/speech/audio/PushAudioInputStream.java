// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech.audio): a stream the
// app pushes audio into. The audio is taken and dropped; nothing recognises it.
package com.microsoft.cognitiveservices.speech.audio;

public class PushAudioInputStream extends AudioInputStream {

    private final AudioStreamFormat format;

    PushAudioInputStream(AudioStreamFormat format) {
        this.format = format;
    }

    public void write(byte[] dataBuffer) {
    }
}
