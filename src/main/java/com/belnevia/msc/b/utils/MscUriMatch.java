package com.belnevia.msc.b.utils;

import android.content.UriMatcher;
import android.net.Uri;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class MscUriMatch {
    
    public static final String AUTHORITY_PT = "pt";
    public static final String AUTHORITY_USER = "user";
    public static final String AUTHORITY_MY = "my";
    
    public static final String AUTHORITY_TWEET = "tweet";
    
    public static final String AUTHORITY_PART_TIME = "parttime";
    
    public static final String AUTHORITY_MSG = "msg";
    public static final String AUTHORITY_EMP = "emp";
    public static final String AUTHORITY_FEED = "feed";
    public static final String AUTHORITY_CONVERSATIONS = "conversations";
    
    /**
     * Codes returned by match. All values declared here are distinct, so each code identifies
     * exactly one pattern.
     */
    public static final int USER_ID = 1;
    public static final int USER_FIND = 2;
    
    public static final int TWEET = 3;
    public static final int TWEET_ID = 4;
    public static final int TWEET_ID_STATE = 5;
    public static final int TWEET_POST = 6;
    
    public static final int PART_TIME = 7;
    public static final int PART_TIME_ID = 8;
    public static final int PART_TIME_ME = 9;
    
    public static final int GROUPMSG = 2563;
    public static final int MSG_ID = 2561;
    public static final int GROUPMG_PT = 2564;
    public static final int GROUPMG_PT_ID = 2567;
    //收发件箱混合
    public static final int CONVERSATIONS = 2568;
    public static final int CONVERSATIONS_ID = 2569;
    public static final int CONVERSATIONS_PT_ID = 2576;
    
    //与我相关
    public static final int WITH_ME = 2562;

    public static final int INFO = 2565;
    public static final int CERT = 2566;
    
    
    public static final int PT_PARTENERS_ID = 193;
    public static final int PT_RATES_ID = 194;
    public static final int PT_RATE_ID = 195;
    public static final int PT_PREF = 196;
    public static final int PT_RECOMMEND_ID = 197;
    public static final int PT_ORDER_ID= 198;
    public static final int PT_EMPLOYER = 199;
    public static final int PT_LOCS = 200;
    public static final int PT_COMMENT_ID = 201;
    
    public static final int PT_DEFAULT = 3088;
    public static final int PT_DAILY = 3089;
    public static final int PT_NEAREST = 3090;
    public static final int PT_PUBLISHED = 3091;
    public static final int PT_HIGH = 3092;
    public static final int PT_WEEKEND = 3093;
    public static final int PT_CAT_ID = 3094;
    
    public static final int PT_INVITE = 3095;
    
    public static final int PT_CONSULT = 3096;
    public static final int PT_INVITE_ID = 3097;
    public static final int PT_INVITE_UID = 3104;
    public static final int PT_CREATE = 3105;
    
    public static final int PT_REPOST=3106;
    
    public static final int PT_EDIT=3107;
    
    /**
     * Unmatched URIs return UriMatcher.NO_MATCH, which is -1.
     */
    private UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    
    public MscUriMatch() {
        
        uriMatcher.addURI(AUTHORITY_USER, "#", USER_ID);
        uriMatcher.addURI(AUTHORITY_USER, "find", USER_FIND);
        
        //pt
        uriMatcher.addURI(AUTHORITY_PT, "partners/#", PT_PARTENERS_ID);
        uriMatcher.addURI(AUTHORITY_PT, "rates/#", PT_RATES_ID);
        uriMatcher.addURI(AUTHORITY_PT, "rate/#", PT_RATE_ID);
        uriMatcher.addURI(AUTHORITY_PT, "pref", PT_PREF);
        uriMatcher.addURI(AUTHORITY_PT, "recommend/#", PT_RECOMMEND_ID);
        uriMatcher.addURI(AUTHORITY_PT, "order/#", PT_ORDER_ID);
        uriMatcher.addURI(AUTHORITY_PT, "comment/#", PT_COMMENT_ID);
        uriMatcher.addURI(AUTHORITY_PT, "employer/#", PT_EMPLOYER);
        uriMatcher.addURI(AUTHORITY_PT, "locs/#", PT_LOCS);
        
        uriMatcher.addURI(AUTHORITY_PT, "default", PT_DEFAULT);
        uriMatcher.addURI(AUTHORITY_PT, "daily", PT_DAILY);
        uriMatcher.addURI(AUTHORITY_PT, "nearest", PT_NEAREST);
        uriMatcher.addURI(AUTHORITY_PT, "published", PT_PUBLISHED);
        uriMatcher.addURI(AUTHORITY_PT, "high", PT_HIGH);
        uriMatcher.addURI(AUTHORITY_PT, "weekend", PT_WEEKEND);
        uriMatcher.addURI(AUTHORITY_PT, "cat/#", PT_CAT_ID);
        uriMatcher.addURI(AUTHORITY_PT, "invite", PT_INVITE);
        // The bare "invite" and "invite/#" differ in depth, so a URI with no id and one with an id
        // get different codes.
        uriMatcher.addURI(AUTHORITY_PT, "invite/#", PT_INVITE_ID);
        uriMatcher.addURI(AUTHORITY_PT, "inviteuser/#", PT_INVITE_UID);
        uriMatcher.addURI(AUTHORITY_PT, "consult", PT_CONSULT);
        
        uriMatcher.addURI(AUTHORITY_PT, "create",PT_CREATE);
        uriMatcher.addURI(AUTHORITY_PT, "repost/#",PT_REPOST);
        uriMatcher.addURI(AUTHORITY_PT, "edit/#", PT_EDIT);
        
        uriMatcher.addURI(AUTHORITY_MY, "info", INFO);
        uriMatcher.addURI(AUTHORITY_MY, "cert", CERT);
        
        //微博
        uriMatcher.addURI(AUTHORITY_TWEET, null, TWEET);
        uriMatcher.addURI(AUTHORITY_TWEET, "#", TWEET_ID);
        uriMatcher.addURI(AUTHORITY_TWEET, "#/comment", TWEET_ID_STATE);
        uriMatcher.addURI(AUTHORITY_TWEET, "post", TWEET_POST);
        
        //零工
        uriMatcher.addURI(AUTHORITY_PART_TIME, null, PART_TIME);
        uriMatcher.addURI(AUTHORITY_PART_TIME, "#", PART_TIME_ID);
        uriMatcher.addURI(AUTHORITY_PART_TIME, "me", PART_TIME_ME);
        
        uriMatcher.addURI(AUTHORITY_MSG, "#", MSG_ID);
        uriMatcher.addURI(AUTHORITY_FEED, "withme", WITH_ME);
        uriMatcher.addURI(AUTHORITY_EMP, "groupmsg", GROUPMSG);
        // The groupmsg patterns are told apart by segment count: groupmsg, groupmsg/pt and
        // groupmsg/pt/<digits>.
        uriMatcher.addURI(AUTHORITY_EMP, "groupmsg/pt", GROUPMG_PT);
        uriMatcher.addURI(AUTHORITY_EMP, "groupmsg/pt/#", GROUPMG_PT_ID);
        uriMatcher.addURI(AUTHORITY_CONVERSATIONS, null, CONVERSATIONS);
        uriMatcher.addURI(AUTHORITY_CONVERSATIONS, "#", CONVERSATIONS_ID);
        
        // The literal "pt" segment is not all digits, so it cannot be taken as a conversation id
        // under the "#" pattern.
        uriMatcher.addURI(AUTHORITY_CONVERSATIONS, "pt/#", CONVERSATIONS_PT_ID);
    }
    
    public int match(Uri uri) {
        // Null is answered here with NO_MATCH rather than passed on to the matcher.
        if(uri == null) {
            return UriMatcher.NO_MATCH;
        }
        return uriMatcher.match(uri);
    }
    
    public Uri append(String uri, String segment) {
        return append(Uri.parse(uri), segment);
    }
    
    public Uri append(Uri uri, String segment) {
        return uri.buildUpon().appendPath(segment).build();
    }
}
