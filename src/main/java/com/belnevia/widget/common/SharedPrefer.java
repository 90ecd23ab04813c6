package com.belnevia.widget.common;

import android.text.TextUtils;

import com.belnevia.msc.core.Session;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Questions answered from the stored sign-in.
 */
@Singleton
public class SharedPrefer {

    private final Session session;

    @Inject
    public SharedPrefer(Session session) {
        this.session = session;
    }

    /**
     * Whether a user (not a guest) is signed in: a session token is stored and the stored session
     * is not a guest's.
     */
    public boolean loginCheck() {
        return !TextUtils.isEmpty(session.getSavedToken()) && !session.isGuest();
    }
}
