// Stand-in for the LeanCloud IM v2 image message,
// com.avos.avoscloud.im.v2.messages.AVIMImageMessage, written from its callers.
package com.avos.avoscloud.im.v2.messages;

import java.io.File;
import java.io.IOException;

public class AVIMImageMessage extends AVIMFileMessage {

    private static final long serialVersionUID = 1L;

    public AVIMImageMessage(File localFile) throws IOException {
        super(localFile);
    }
}
