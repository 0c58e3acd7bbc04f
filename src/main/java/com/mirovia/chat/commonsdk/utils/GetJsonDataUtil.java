/*
 * Reads an asset file through AssetManager into one string. BufferedReader.readLine drops line
 * terminators and the lines are appended with nothing between them, so the result has no line
 * breaks.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * describe:读取assets中的json文件
 */
public class GetJsonDataUtil {

    /**
     * 将assets中的文件按行拼接为字符串返回
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, and the text read so far, possibly
            // empty, is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
