/*
 * Copies the "icon" and "text" string extras of the launching intent into the matching
 * package-private fields of a CallEndReminderDialogActivity that is passed in as an Object.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CallEndReminderDialogActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CallEndReminderDialogActivity substitute = (CallEndReminderDialogActivity)target;
        // If there is no extras bundle, or the key is absent, the field keeps its current value.
        // The same rule holds for text on the next line.
        substitute.icon = substitute.getIntent().getExtras() == null ? substitute.icon : substitute.getIntent().getExtras().getString("icon", substitute.icon);
        substitute.text = substitute.getIntent().getExtras() == null ? substitute.text : substitute.getIntent().getExtras().getString("text", substitute.text);
    }
}
