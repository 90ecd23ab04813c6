// Stand-in for the QQ open SDK: com.tencent.tauth.IUiListener. Written from the app's
// implementations (TencentParty, TencentFriendParty).
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
