/*
 * Declares the keys of a private preferences store: the last current city code, a location as two
 * ints, an address, a user name, update flags, a "later" counter, a URI and several flags.
 * DefaultPrefs_ reads and writes these same keys.
 */
package com.belnevia.msc.b.helper;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

/**
 * UNIQUE scope gives one store named after this interface, which DefaultPrefs_ opens as
 * "DefaultPrefs".
 */
@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface DefaultPrefs {

    // 上一次的当前城市
    int domainCode();

    int latitude();

    int longitude();

    String address();

    String userName();

    //是否是更新
    boolean isUpdater();

    //更新稍后的计数值
    long updateLater();

    @DefaultBoolean(false)
    boolean hasUnread();

    // BAPP 统计uri
    String outUri();

    /**
     * Defaults to true, so a fresh install reads isKilled as true until something writes false.
     */
    @DefaultBoolean(true)
    boolean isKilled();

    @DefaultBoolean(false)
    boolean hasShownVipDialog();
}
