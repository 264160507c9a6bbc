package com.weldavio.mephone.utills;

import android.text.TextWatcher;

/**
 * A TextWatcher with empty before/on callbacks, so users override afterTextChanged only.
 */
public abstract class MTextWatcher implements TextWatcher {

    /**
     * Both callbacks are no-ops; afterTextChanged stays abstract, so every subclass must supply
     * it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
