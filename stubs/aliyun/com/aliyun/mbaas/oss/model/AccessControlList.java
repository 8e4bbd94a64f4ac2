// Stand-in for the Aliyun OSS Android SDK (com.aliyun.mbaas.oss) in this build: bucket/object access levels.
package com.aliyun.mbaas.oss.model;

public enum AccessControlList {
    PRIVATE,
    PUBLIC_READ
}
