package com.app.kcz.driver.ui.record;

import android.content.Context;
import android.view.View;

import com.app.kcz.driver.ui.home.HomeOrderRouteItemView;

/**
 * One stop of a record order card, shown like a home route row; a click on it is reported, and the card
 * opens the order detail.
 */
public class RecordOrderRouteItemView extends HomeOrderRouteItemView {

    public RecordOrderRouteItemView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View view) {
        onClick(view);
    }
}
