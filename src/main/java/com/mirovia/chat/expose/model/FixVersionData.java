/*
 * Update package details: file name, download URL, force flag, size, version and hot version
 * number.
 */
package com.mirovia.chat.expose.model;

public class FixVersionData {
    public String apkName;
    public String apkUrl;
    public int force;
    public String size;
    public String version;
    public int hotVersion;

    @Override
    public String toString() {
        // Lists every field, quoting the strings, for logging; null strings print as null.
        return "FixVersionData{" +
                "apkName='" + apkName + '\'' +
                ", apkUrl='" + apkUrl + '\'' +
                ", force=" + force +
                ", size='" + size + '\'' +
                ", version='" + version + '\'' +
                ", hotVersion=" + hotVersion +
                '}';
    }
}
