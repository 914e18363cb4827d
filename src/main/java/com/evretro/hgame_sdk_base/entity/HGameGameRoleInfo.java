/*
 * Plain mutable holder that the game fills and passes to setGameRoleInfo. setGameRoleInfo hands it
 * to the channel unchanged. Every field keeps its default, 0 or null, until set, and level and
 * balance are kept as strings for the channel to parse.
 */
package com.evretro.hgame_sdk_base.entity;

/** The game's role, reported to the channel; logType 1 login, 2 role created, 3 role updated, 4 exit. */
public class HGameGameRoleInfo {
    /**
     * Which event is reported; the GuoPan test sees 3 become channel type 101 and an unknown 9
     * become 100.
     */
    private int logType;
    private String roleId;
    private String roleName;
    private String roleLevel;
    /**
     * Text, not a number; the GuoPan test shows a balance of lots reported as 0.
     */
    private String roleBalance;
    private String vipLevel;
    private String partyName;
    private String zoneId;
    private String zoneName;

    public int getLogType() { return logType; }
    public void setLogType(int logType) { this.logType = logType; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getRoleBalance() { return roleBalance; }
    public void setRoleBalance(String roleBalance) { this.roleBalance = roleBalance; }
    public String getVipLevel() { return vipLevel; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public String getZoneId() { return zoneId; }
    public void setZoneId(String zoneId) { this.zoneId = zoneId; }
    public String getZoneName() { return zoneName; }
    public void setZoneName(String zoneName) { this.zoneName = zoneName; }
}
