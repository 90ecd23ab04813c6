// Stand-in for the Renren Android SDK: com.renn.rennsdk.param.GetUserParam (the user lookup).
// Written from the app's calls only (RenrenParty).
package com.renn.rennsdk.param;

import com.renn.rennsdk.RennParam;

public class GetUserParam extends RennParam {
}
