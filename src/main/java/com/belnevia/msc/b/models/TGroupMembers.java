package com.belnevia.msc.b.models;

import java.io.Serializable;

/**
 * One member of a group chat as the member list shows it, built from the member's TUser. Posted in
 * a Bundle, so it is Serializable.
 */
public class TGroupMembers implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String nickName;

    private String realName;

    private String avatarUrl;

    /**
     * 0 boy, 1 girl (TGender value).
     */
    private int gender;

    private String role;

    /**
     * Whether the viewing user administers the group.
     */
    private Boolean isAdmin;

    private Boolean isBan;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * A member whose ban state was never set counts as not banned.
     */
    public boolean isBan() {
        return isBan != null && isBan;
    }

    public void setIsBan(Boolean isBan) {
        this.isBan = isBan;
    }
}
