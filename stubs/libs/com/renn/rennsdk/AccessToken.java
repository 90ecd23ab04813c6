// Stand-in for the Renren Android SDK: com.renn.rennsdk.AccessToken. Written from the app's calls
// only (RenrenParty).
package com.renn.rennsdk;

public class AccessToken {

    public String accessToken;
    public long expiresIn;
}
