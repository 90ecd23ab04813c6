// Stand-in for the WeChat SDK (old com.tencent.mm.sdk package):
// com.tencent.mm.sdk.modelbase.ConstantsAPI, the request/response type codes. Written from the
// app's calls only (WechatHandlerActivity).
package com.tencent.mm.sdk.modelbase;

public interface ConstantsAPI {

    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
}
