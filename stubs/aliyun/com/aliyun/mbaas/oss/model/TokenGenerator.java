// Stand-in for the Aliyun OSS Android SDK (com.aliyun.mbaas.oss) in this build: the request signer the app supplies.
package com.aliyun.mbaas.oss.model;

public abstract class TokenGenerator {

    public abstract String generateToken(String httpMethod, String md5, String type, String date,
                                         String ossHeaders, String resource);
}
