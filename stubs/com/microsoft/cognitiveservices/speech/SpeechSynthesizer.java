// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech): text to speech
// without the service. The audio is a 440 Hz tone, 16 kHz 16-bit mono little-endian PCM, lasting
// 100 ms per character of the text.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

public class SpeechSynthesizer {

    private static final int SAMPLE_RATE = 16000;
    private static final int SAMPLES_PER_CHAR = SAMPLE_RATE / 10;

    private final SpeechConfig speechConfig;
    private String authorizationToken;

    public SpeechSynthesizer(SpeechConfig speechConfig, AudioConfig audioConfig) {
        this.speechConfig = speechConfig;
    }

    public void setAuthorizationToken(String token) {
        this.authorizationToken = token;
    }

    public SpeechSynthesisResult SpeakText(String text) {
        int samples = (text == null ? 0 : text.length()) * SAMPLES_PER_CHAR;
        byte[] audio = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short value = (short) (Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE) * 8000);
            audio[2 * i] = (byte) value;
            audio[2 * i + 1] = (byte) (value >> 8);
        }
        return new SpeechSynthesisResult(audio);
    }
}
