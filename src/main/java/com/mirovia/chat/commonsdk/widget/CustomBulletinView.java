/*
 * Extends the library's bulletin view so that a caller can hear about each change of displayed
 * content. The optional callback fires after every displayed-child switch and after each new
 * adapter. In both cases the superclass runs first, so the view is already updated when the
 * callback runs. A null callback simply skips the notification.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import me.bakumon.library.adapter.BulletinAdapter;
import me.bakumon.library.view.BulletinView;

public class CustomBulletinView extends BulletinView {

    DisplayChildCallback displayChildCallback;


    public CustomBulletinView(Context context) {
        super(context);
    }

    public CustomBulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        if (displayChildCallback != null) displayChildCallback.displayChildCallback();
    }

    public void setDisplayChildCallback(DisplayChildCallback displayChildCallback) {
        this.displayChildCallback = displayChildCallback;
    }

    @Override
    public void setAdapter(BulletinAdapter adapter) {
        super.setAdapter(adapter);
        if (displayChildCallback != null) displayChildCallback.displayChildCallback();
    }

    public interface DisplayChildCallback {
        void displayChildCallback();
    }

}
