// Stand-in for the LeanCloud IM v2 file message base,
// com.avos.avoscloud.im.v2.messages.AVIMFileMessage, written from its callers. It is made from a
// local file; when the message is sent, the IM stand-in puts the file's bytes in its file store,
// and from then on getFileUrl()/getAVFile().getUrl() give the loopback URL to download it from.
// Before that the URL is null.
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public class AVIMFileMessage extends AVIMTypedMessage {

    private static final long serialVersionUID = 1L;

    private final File localFile;
    private AVFile avFile;
    private Map<String, Object> attrs;

    public AVIMFileMessage(File localFile) throws IOException {
        if (localFile == null || !localFile.isFile()) {
            throw new FileNotFoundException(String.valueOf(localFile));
        }
        this.localFile = localFile;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    public AVFile getAVFile() {
        return avFile;
    }

    public String getFileUrl() {
        return avFile == null ? null : avFile.getUrl();
    }

    /** The local file the message was made from (read by the IM stand-in when it is sent). */
    public File getLocalFile() {
        return localFile;
    }

    /** Set by the IM stand-in once the file is in its file store. */
    public void setAVFile(AVFile avFile) {
        this.avFile = avFile;
    }

    @Override
    protected void describe(JSONObject json) throws JSONException {
        json.putOpt("url", getFileUrl());
        json.putOpt("attrs", attrsJson(attrs));
    }
}
