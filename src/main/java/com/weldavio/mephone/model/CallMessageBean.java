package com.weldavio.mephone.model;

import java.math.BigInteger;

/**
 * One chat row of a call: the recognised or typed text and its translation; id is the
 * recognizer offset (or the sent text's id) that keeps interim results on the same row.
 */
public class CallMessageBean {

    /**
     * Final, so every interim and final result carrying the same recognizer offset, or the same
     * sent-text id, updates this one row instead of adding a new one.
     */
    private final BigInteger id;
    private String originalText;
    private String translatedText;
    /**
     * Fixed at creation, so a row never moves to the other side of the chat.
     */
    private final boolean isMine;

    public CallMessageBean(BigInteger id, String originalText, String translatedText, boolean isMine) {
        this.id = id;
        this.originalText = originalText;
        this.translatedText = translatedText;
        this.isMine = isMine;
    }

    public BigInteger getId() {
        return id;
    }

    public String getOriginalText() {
        return originalText;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public boolean isMine() {
        return isMine;
    }
}
