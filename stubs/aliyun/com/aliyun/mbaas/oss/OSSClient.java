// Stand-in for the Aliyun OSS Android SDK (com.aliyun.mbaas.oss) in this build: the SDK is not served,
// so this replacement keeps the global settings the app makes; files are kept in a local folder (see OSSFile).
package com.aliyun.mbaas.oss;

import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.model.TokenGenerator;

public class OSSClient {

    private static TokenGenerator tokenGenerator;
    private static AccessControlList defaultAcl = AccessControlList.PRIVATE;

    private OSSClient() {
    }

    /**
     * Kept for the requests' signatures; the local store needs no signature, so it is never asked for one.
     */
    public static void setGlobalDefaultTokenGenerator(TokenGenerator generator) {
        tokenGenerator = generator;
    }

    public static void setGlobalDefaultACL(AccessControlList acl) {
        // Only stored; unlike the SDK, no access level applies to the local files.
        defaultAcl = acl;
    }
}
