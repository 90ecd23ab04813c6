// Stand-in for the LeanCloud IM v2 callback com.avos.avoscloud.im.v2.callback.AVIMClientCallback,
// written from its callers: told on the main thread when a client has opened or closed.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMClientCallback {

    public abstract void done(AVIMClient client, AVIMException e);
}
