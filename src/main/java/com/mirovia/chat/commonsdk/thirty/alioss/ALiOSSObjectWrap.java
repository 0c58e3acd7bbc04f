/*
 * Names report uploads for Alibaba OSS as "report/" plus a random UUID and the suffix
 * SDKFileUtils.getFileType gives for the path.
 */
package com.mirovia.chat.commonsdk.thirty.alioss;

import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;

import java.util.UUID;

public class ALiOSSObjectWrap {

    public static String wrapReportImageOrVideo(String filePath) {
        return "report/" + createFileName(filePath);
    }

    public static String createFileName(String filePath) {
        return UUID.randomUUID() + SDKFileUtils.getFileType(filePath);
    }

}
