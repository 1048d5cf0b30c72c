/*
 * Adds the role's creation time and level, both kept as strings, to the inherited server and role
 * fields. ApiClient sends them as role_ctime and role_level.
 */
package cn.dalvotor.commonsdk.entry;

import com.evvanor.framework.plugin.msg.commonsdk.model.CommonExtendData;

/**
 * The role data the game submits: server and role, with the role's creation time and level.
 */
public class CommonSdkExtendData extends CommonExtendData {
    private String roleCTime;
    private String roleLevel;

    public String getRoleCTime() {
        return roleCTime;
    }

    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    @Override
    public String toString() {
        // Prints the inherited servce fields as serverId and serverName, the same names ApiClient
        // sends as server_id and server_name.
        return "CommonSdkExtendData{serverId=" + getServceId() + ", serverName=" + getServceName()
                + ", roleId=" + getRoleId() + ", roleName=" + getRoleName()
                + ", roleCTime=" + roleCTime + ", roleLevel=" + roleLevel + "}";
    }
}
