// Stand-in for getActivity's Toaster library (com.hjq.toast.config.IToastStyle), which the package
// registry does not serve. Written from the project's callers.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

/** The look of the toasts: makes the view a toast's text is shown in (it must hold a TextView). */
public interface IToastStyle<V extends View> {

    V createView(Context context);
}
