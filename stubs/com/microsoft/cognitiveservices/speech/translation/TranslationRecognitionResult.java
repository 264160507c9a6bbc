// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech.translation): a
// recognised and translated utterance. Public constructor so a run can build what the service sends.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.ResultReason;

import java.math.BigInteger;
import java.util.Map;

public class TranslationRecognitionResult {

    private final ResultReason reason;
    private final BigInteger offset;
    private final String text;
    private final Map<String, String> translations;

    public TranslationRecognitionResult(ResultReason reason, BigInteger offset, String text, Map<String, String> translations) {
        this.reason = reason;
        this.offset = offset;
        this.text = text;
        this.translations = translations;
    }

    public ResultReason getReason() {
        return reason;
    }

    public BigInteger getOffset() {
        return offset;
    }

    public String getText() {
        return text;
    }

    public Map<String, String> getTranslations() {
        return translations;
    }
}
