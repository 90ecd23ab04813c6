// Stand-in for the LeanCloud IM v2 callback
// com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback, written from its callers: gets a
// page of a conversation's history on the main thread, oldest first.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;

import java.util.List;

public abstract class AVIMMessagesQueryCallback {

    public abstract void done(List<AVIMMessage> messages, AVIMException e);
}
