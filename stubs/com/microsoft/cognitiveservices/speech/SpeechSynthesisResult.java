// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech): a synthesis result
// holding raw PCM audio.
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisResult {

    private final byte[] audioData;

    SpeechSynthesisResult(byte[] audioData) {
        this.audioData = audioData;
    }

    public byte[] getAudioData() {
        return audioData;
    }
}
