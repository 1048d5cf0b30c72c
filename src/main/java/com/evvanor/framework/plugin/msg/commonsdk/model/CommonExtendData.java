/*
 * Mutable holder for a server's id and name plus a role's id and name. Each getter returns what
 * its setter last stored, and all four fields start as null.
 */
package com.evvanor.framework.plugin.msg.commonsdk.model;

/**
 * A role on a game server.
 */
public class CommonExtendData {
    private String servceId;
    private String servceName;
    private String roleId;
    private String roleName;

    public String getServceId() {
        return servceId;
    }

    public void setServceId(String servceId) {
        this.servceId = servceId;
    }

    public String getServceName() {
        return servceName;
    }

    public void setServceName(String servceName) {
        this.servceName = servceName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
