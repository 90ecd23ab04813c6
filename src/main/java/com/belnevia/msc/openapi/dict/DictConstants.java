/*
 * Holds string keys that name dictionaries. Related keys share a dotted prefix such as "lf.",
 * "pt." or "resume.". The class has no behavior beyond these constants.
 */
package com.belnevia.msc.openapi.dict;

public class DictConstants {
   
    /**
     * 字典键值
     */
    public static final String SCHOOL = "school";
    public static final String REGION = "region";
    public static final String DEGREE = "degree";
    public static final String INDUSTRY = "industry";
    public static final String AREA = "area";
    public static final String CAMPUS = "campus";
    public static final String CITY = "city";
    
    public static final String LF_TAG = "lf.tag";
    public static final String LF_DEPOSITORIES = "lf.depositories";
    
    
    public static final String PT_CATEGORY = "pt.category";
    public static final String PT_BB_CATEGORY = "pt.bbcategory";
    
    public static final String USER_ABILITY = "user.ability";
    public static final String RESUME_INTENSION = "resume.intension";
    public static final String RESUME_CERT = "resume.cert";
    /**
     * This has the same value "degree" as DEGREE, so both constants select the same dictionary
     * key.
     */
    public static final String RESUME_DEGREE = "degree";
    public static final String RESUME_TAG = "resume.tag";
    
    public static final String MAP_CATEGORY = "map.category";
    
}
