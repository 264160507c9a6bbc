// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech.translation): the
// argument of a recognizing / recognized event.
package com.microsoft.cognitiveservices.speech.translation;

public class TranslationRecognitionEventArgs {

    private final TranslationRecognitionResult result;

    public TranslationRecognitionEventArgs(TranslationRecognitionResult result) {
        this.result = result;
    }

    public TranslationRecognitionResult getResult() {
        return result;
    }
}
