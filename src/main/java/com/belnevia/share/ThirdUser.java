/*
 * Turns a profile response from one of three sign-in providers into one flat user record, with a
 * separate static parser for each response shape. Each parser returns null when its input is
 * missing or cannot be read as JSON, and otherwise returns a filled instance. Callers read the
 * public fields directly, and getAvatar picks the best picture from whichever image fields the
 * parser filled.
 */
package com.belnevia.share;

import android.text.TextUtils;
import android.util.Log;

import com.renn.rennsdk.RennResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdUser {
	
	public String idstr;
	public String screen_name;
	public int province;
	public int city;
	public String location;
	public String description;
	public String profile_image_url;
	public String avatar_large;
	public String gender;
    public String birthday;
	
	/**
	 * Prefers avatar_large and falls back to profile_image_url when the large one is null or
	 * empty. The fallback can itself be null, for example in parseRenren when no HEAD entry
	 * exists.
	 */
	public String getAvatar() {
		if (!TextUtils.isEmpty(avatar_large)) {
			return avatar_large;
		} else {
			return profile_image_url;
		}
	}
	
	public static ThirdUser parseSina(String response) {
		ThirdUser user = null;
		if (!TextUtils.isEmpty(response)) {
			JSONObject json;
			try {
				json = new JSONObject(response);
			} catch (JSONException e) {
				return user;
			}
			user = new ThirdUser();
			user.idstr = json.optString("idstr" , "");
			user.screen_name = json.optString("screen_name" , "");
			// Missing province and city become -1 here, while the other two parsers leave both at
			// the int default 0.
			user.province = json.optInt("province" , -1);
			user.city = json.optInt("city" , -1);
			user.location = json.optString("location" , "");
			user.description = json.optString("description" , "");
			user.profile_image_url = json.optString("profile_image_url" , "");
			user.gender = json.optString("gender" , "");
			user.avatar_large = json.optString("avatar_large" , "");
		}
		return user;
    }
	
    public static ThirdUser parseRenren(RennResponse response) {
        ThirdUser user = null;
        if(response != null){
        	JSONObject jsonObj;
			try {
				jsonObj = response.getResponseObject();
			} catch (JSONException e) {
				return user;
			}
		    user = new ThirdUser();
		    user.screen_name=jsonObj.optString("name","");
		    
		    JSONObject basicInformation=jsonObj.optJSONObject("basicInformation"); 
		    
		   
		    JSONArray avatar=jsonObj.optJSONArray("avatar");
		    // Missing sections are replaced with empty ones, so the optString reads below return
		    // empty strings and need no null checks.
		    if(basicInformation==null){
		    	basicInformation=new JSONObject();
		    }
		    if(avatar==null){
		    	avatar=new JSONArray();
		    }
		    
		    user.birthday=basicInformation.optString("birthday");
		    user.gender=basicInformation.optString("sex");
		    user.location=basicInformation.optString("homeTown");
		    // Avatar entries are matched by their size tag. If two entries share a tag, the later
		    // URL wins, and tags other than HEAD and LARGE are ignored.
		    for(int i=0;i<avatar.length();i++){
		    	JSONObject tmp=(JSONObject)avatar.opt(i);
		    	if("HEAD".equals(tmp.optString("size"))){
		    		user.profile_image_url=tmp.optString("url");
		    	}else if("LARGE".equals(tmp.optString("size"))){
		    		user.avatar_large=tmp.optString("url");
		    	}
		    }
		    Log.v("ddd","user.screen_name:"+user.screen_name+" user.birthday:"+user.birthday+" user.gender:"+user.gender+" user.location:"+user.location+" user.profile_image_url:"+user.profile_image_url+" user.avatar_large:"+user.avatar_large);
        }
	    return user;
    }
    

    
    public static ThirdUser parseTencent(Object tencentUser) {
    	ThirdUser user = null;
    	if(tencentUser != null){
    		JSONObject jsonObj;
    		try {
    			// The argument is read through its toString, so any object whose string form is a
    			// JSON object is accepted.
    			jsonObj = new JSONObject(tencentUser.toString());
    		} catch (JSONException e) {
    			return user;
    		}
    		user = new ThirdUser();
    		user.screen_name = jsonObj.optString("nickname");
    		user.gender = jsonObj.optString("gender");
    		user.profile_image_url = jsonObj.optString("figureurl_qq_1");
    		user.avatar_large = jsonObj.optString("figureurl_qq_2");
    	}
    	return user;
    }
}
