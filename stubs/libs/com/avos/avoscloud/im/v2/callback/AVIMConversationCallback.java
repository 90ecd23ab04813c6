// Stand-in for the LeanCloud IM v2 callback
// com.avos.avoscloud.im.v2.callback.AVIMConversationCallback, written from its callers: told on
// the main thread when a message send has ended (e == null: stored and delivered).
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMConversationCallback {

    public abstract void done(AVIMException e);
}
