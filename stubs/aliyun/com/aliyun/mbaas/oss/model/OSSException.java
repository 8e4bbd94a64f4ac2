// Stand-in for the Aliyun OSS Android SDK (com.aliyun.mbaas.oss) in this build: the error handed to onFailure.
package com.aliyun.mbaas.oss.model;

public class OSSException extends Exception {

    public OSSException(String message) {
        super(message);
    }

    public OSSException(String message, Throwable cause) {
        super(message, cause);
    }
}
