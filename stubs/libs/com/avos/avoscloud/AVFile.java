// Stand-in for the LeanCloud file object, com.avos.avoscloud.AVFile. Written from the app's calls
// only: a file stored by the IM stand-in's file store, known by its name and download URL.
package com.avos.avoscloud;

import java.io.Serializable;

public class AVFile implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final String url;

    public AVFile(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
