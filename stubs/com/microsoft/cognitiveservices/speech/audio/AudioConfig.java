// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech.audio): where a
// recognizer takes its audio from.
package com.microsoft.cognitiveservices.speech.audio;

public class AudioConfig {

    private final AudioInputStream audioStream;

    private AudioConfig(AudioInputStream audioStream) {
        this.audioStream = audioStream;
    }

    public static AudioConfig fromStreamInput(AudioInputStream audioStream) {
        return new AudioConfig(audioStream);
    }
}
