/*
 * Public fields holding OSS credential strings and the bucket's public host.
 */
package com.mirovia.chat.commonsdk.thirty.alioss;

public class AliOssSecret {
    public String AccessKeyId;
    public String SecurityToken;
    public String AccessKeySecret;

    public String host;//bucket endpoint ， bucket外网域名
}
