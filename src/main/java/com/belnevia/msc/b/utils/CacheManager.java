/*
 * Saves, reads and deletes objects through AppUtils, keyed by strings built from the Cache enum or
 * from board ids. As a singleton bean, one instance serves every caller, and every method takes
 * the Context to use for file access.
 */
package com.belnevia.msc.b.utils;

import android.content.Context;

import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.board.TBoard;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CacheManager {

    /**
     * Each constant's name() is its storage key, so renaming a constant leaves data saved under
     * the old name unreachable.
     */
    public enum Cache {
        MAIN_MENU,
        PUBLIC_ACCOUNT_MENU,
        ME_INFO,
        TAB_FEED_MSG,
        TAB_PUB_MSB,
        B_MAIN_MENU,
        EMPLOYER_PROFILE,

        MAIN_PT_LIST,
        ;
    }

    public void save(Context context, Cache type, Object content) {
        AppUtils.saveObjectToFile(context, content, type.name());
    }

    public <T> T read(Context context, Cache type, Class<T> cls) {
        return AppUtils.readObjectFromFile(context, type.name(), cls);
    }

    public void delete(Context context, Cache type) {
        AppUtils.deleteObjectFromFile(context, type.name());
    }

    /**
     * A board key is "TBoard_" followed by the id, so id 42 gives "TBoard_42".
     */
    public void saveBoard(Context context, TBoard board) {
        AppUtils.saveObjectToFile(context, board, "TBoard_" + board.getId());
    }

    public TBoard readBoard(Context context, long boardId) {
        return AppUtils.readObjectFromFile(context, "TBoard_" + boardId, TBoard.class);
    }

    /**
     * The id is appended with no separator, as in "PUBLIC_ACCOUNT_MENU42", so these keys always
     * differ from the plain PUBLIC_ACCOUNT_MENU key used by save().
     */
    public void savePublicAccountMenu(Context context, long boardId, Object content) {
        AppUtils.saveObjectToFile(context, content, Cache.PUBLIC_ACCOUNT_MENU.name() + boardId);
    }

    public <T> T readPublicAccountMenu(Context context, long boardId, Class<T> cls) {
        return AppUtils.readObjectFromFile(context, Cache.PUBLIC_ACCOUNT_MENU.name() + boardId, cls);
    }

    /**
     * Deletes only the keys equal to enum names, so board entries and per-board menu entries stay
     * on disk.
     */
    public void clear(Context context) {
        for (Cache cache : Cache.values()) {
            delete(context, cache);
        }
    }
}
