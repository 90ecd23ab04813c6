/*
 * Checks whether a user's cert value contains a named certificate, looking each name up through
 * Cert.getCert. The methods differ only in the name, and isAlphaUser reads the user from a Session
 * rather than taking it directly.
 */
package com.belnevia.msc.b.utils;

import com.belnevia.msc.core.Cert;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.openapi.type.TUser;

import org.androidannotations.annotations.EBean;

@EBean
public class UserUtil {

    public boolean isAlphaUser(Session session) {
        return Cert.getCert("内测用户").in(session.getUser().getCert());
    }

    public boolean isSuper(TUser user) {
        return Cert.getCert("牛人").in(user.getCert());
    }

    public boolean isPublic(TUser user) {
        return Cert.getCert("公众号").in(user.getCert());
    }
    public  boolean isOfficial(TUser user) {
        return Cert.getCert("官方认证").in(user.getCert());
    }
    public  boolean isSpecial(TUser user) {
        return Cert.getCert("达人").in(user.getCert());
    }
}
