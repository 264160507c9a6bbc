// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech): reasons a result carries.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    TranslatingSpeech,
    TranslatedSpeech
}
