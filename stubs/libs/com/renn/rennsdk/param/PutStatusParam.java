// Stand-in for the Renren Android SDK: com.renn.rennsdk.param.PutStatusParam (post a status).
// Written from the app's calls only (RenrenParty).
package com.renn.rennsdk.param;

import com.renn.rennsdk.RennParam;

public class PutStatusParam extends RennParam {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
