package com.app.kcz.driver.databinding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import java.util.function.Supplier;

/**
 * The inverse half of a two-way text binding: after each edit the text is written to the LiveData that
 * target returns (nothing while it returns null, i.e. before the view model is set).
 */
class LiveDataTextWatcher implements TextWatcher {

    private final Supplier<MutableLiveData<String>> target;

    LiveDataTextWatcher(Supplier<MutableLiveData<String>> target) {
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        MutableLiveData<String> data = target.get();
        if (data != null) data.setValue(s.toString());
    }
}
