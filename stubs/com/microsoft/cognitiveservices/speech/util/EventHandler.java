// Stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech.util): an event listener.
package com.microsoft.cognitiveservices.speech.util;

public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
