package com.belnevia.msc.b.utils;

/**
 * One item of assets/launcher_config.xml: the authority of an msb:// or msc:// link (key), the
 * activity class that opens it (className, empty for the links LauncherHandler handles itself) and
 * whether it needs a signed-in user (auth).
 */
public class Mapping {

    private String key;

    private String className;

    private Boolean auth;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setAuth(Boolean auth) {
        this.auth = auth;
    }
}
