// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech.translation):
// recognition and translation settings kept as given; no service is contacted.
package com.microsoft.cognitiveservices.speech.translation;

import java.util.ArrayList;
import java.util.List;

public class SpeechTranslationConfig {

    private final String authorizationToken;
    private final String region;
    private String speechRecognitionLanguage;
    private final List<String> targetLanguages = new ArrayList<>();

    private SpeechTranslationConfig(String authorizationToken, String region) {
        this.authorizationToken = authorizationToken;
        this.region = region;
    }

    public static SpeechTranslationConfig fromAuthorizationToken(String authorizationToken, String region) {
        return new SpeechTranslationConfig(authorizationToken, region);
    }

    public void setSpeechRecognitionLanguage(String language) {
        this.speechRecognitionLanguage = language;
    }

    public void addTargetLanguage(String language) {
        targetLanguages.add(language);
    }
}
