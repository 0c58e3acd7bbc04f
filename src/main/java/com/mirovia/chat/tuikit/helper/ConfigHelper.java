/*
 * Builds the chat UI kit's settings in the global TUIKit config object and returns that object. It
 * turns on read display, turns off log printing, and points the kit's cache at the app's files
 * directory. It switches to the test environment only when a marker path exists under the cache
 * directory. One emoji group is added, with faces read from the emoji.json asset and parsed with
 * Gson.
 */
package com.mirovia.chat.tuikit.helper;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.face.CustomFace;
import com.tencent.qcloud.tim.uikit.component.face.CustomFaceGroup;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Scanner;

/**
 * 通用配置
 */
public class ConfigHelper {
    public TUIKitConfigs getConfigs(Application context) {
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.setShowRead(true);
        generalConfig.enableLogPrint(false);
        generalConfig.setAppCacheDir(context.getFilesDir().getPath());

        File file = new File(context.getCacheDir().getAbsolutePath() + "/yiqi");
        if (file.exists()) {
            generalConfig.setTestEnv(true);
        }
        TUIKit.getConfigs().setGeneralConfig(generalConfig);

        TUIKit.getConfigs().setCustomFaceConfig(initCustomFaceConfig(context));
        return TUIKit.getConfigs();
    }

    private CustomFaceConfig initCustomFaceConfig(Application context) {
        CustomFaceConfig customFaceConfig = new CustomFaceConfig();

        CustomFaceGroup customFaceGroup = new CustomFaceGroup();
        // 7 columns by 3 rows gives 21 faces per page of the picker.
        customFaceGroup.setPageColumnCount(7);
        customFaceGroup.setPageRowCount(3);
        customFaceGroup.setFaceGroupId(1000 + 1);
        customFaceGroup.setFaceIconName("😄");
        customFaceGroup.setUnicodeEmoji(true);

        String faceJson = getOriginalFundData(context, "emoji.json");
        Gson gson = new Gson();
        Type type = new TypeToken<List<CustomFace>>() {
        }.getType();
        // Gson returns null for null input, which happens when the asset could not be read, so the
        // null and size checks leave the group empty instead of failing.
        List<CustomFace> customFaceList = gson.fromJson(faceJson, type);
        if (customFaceList != null && customFaceList.size() > 0) {
            for (CustomFace customFace : customFaceList) {
                // These are set after parsing, so they replace any width or height given in the
                // JSON.
                customFace.setFaceWidth(96);
                customFace.setFaceHeight(96);
                customFaceGroup.addCustomFace(customFace);
            }
        }

        customFaceConfig.addFaceGroup(customFaceGroup);

        return customFaceConfig;
    }

    public int getPxByDp(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getOriginalFundData(Context context, String fileName) {
        try {
            // Any failure, including a missing asset, is printed and turned into a null return.
            return convertStreamToString(context.getAssets().open(fileName));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String convertStreamToString(InputStream inputStream) {
        String s = null;
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one string; an empty stream has no token and leaves s null.
            Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
            if (scanner.hasNext()) {
                s = scanner.next();
            }
            inputStream.close();
        } catch (IOException exp) {
            exp.printStackTrace();
        }

        return s;
    }
}
