package com.yunmayi.base.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Base of every screen's view model. The title is shown by the screen's action bar or title bar.
 */
public class BaseViewModel extends AndroidViewModel {

    public MutableLiveData<String> title = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(activityClass, null);
    }

    /**
     * Started from the application context, so it needs a new task flag; the bundle becomes the extras.
     */
    public void startActivity(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(getApplication(), activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }
}
