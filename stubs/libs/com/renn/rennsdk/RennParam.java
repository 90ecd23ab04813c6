// Stand-in for the Renren Android SDK: com.renn.rennsdk.RennParam, the base of API request
// parameters. Written from the app's calls only (RenrenParty).
package com.renn.rennsdk;

public abstract class RennParam {
}
