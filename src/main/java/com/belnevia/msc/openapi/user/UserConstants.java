/*
 * Shared string constant naming the session token parameter.
 */
package com.belnevia.msc.openapi.user;

/**
 * 用户服务所用参数常量
 */

public class UserConstants {
	
	public static final String SESSION_TOKEN = "m_st";

}
