// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech.translation): a
// continuous translating recognizer that recognises nothing by itself; its events are raised only
// when a run fires them (recognizing.fireEvent / recognized.fireEvent), as the service would.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class TranslationRecognizer {

    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognized = new EventHandlerImpl<>();

    private final SpeechTranslationConfig config;
    private final AudioConfig audioConfig;
    private String authorizationToken;

    public TranslationRecognizer(SpeechTranslationConfig config, AudioConfig audioConfig) {
        this.config = config;
        this.audioConfig = audioConfig;
    }

    public void setAuthorizationToken(String token) {
        this.authorizationToken = token;
    }

    public Future<Void> startContinuousRecognitionAsync() {
        return CompletableFuture.completedFuture(null);
    }

    public Future<Void> stopContinuousRecognitionAsync() {
        return CompletableFuture.completedFuture(null);
    }
}
