// Stand-in for the Renren Android SDK: com.renn.rennsdk.param.UploadPhotoParam (post a photo).
// Written from the app's calls only (RenrenParty).
package com.renn.rennsdk.param;

import com.renn.rennsdk.RennParam;

import java.io.File;

public class UploadPhotoParam extends RennParam {

    private String description;
    private File file;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
