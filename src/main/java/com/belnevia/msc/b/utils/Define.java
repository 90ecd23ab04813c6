package com.belnevia.msc.b.utils;

/**
 * 定义静态变量。
 *
 */
public class Define 
{
	/** 资讯列表栏目——最新 */
	public static final short LAYOUT_NEW         = 2;
	/** 资讯列表栏目——头条 */
	public static final short LAYOUT_UP          = 1;
	/** 资讯列表栏目——热点 */
	public static final short LAYOUT_HOT         = 3;
}
