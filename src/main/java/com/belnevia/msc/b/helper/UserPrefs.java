/*
 * Declares the keys of a second private store: a privilege flag, an error message, an area list,
 * an unread flag and a client id.
 */
package com.belnevia.msc.b.helper;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface UserPrefs {

    boolean privilage();

    String errorMsg();

    String areaList();

    @DefaultBoolean(false)
    boolean hasUnread();

    String groupClientId();
}
