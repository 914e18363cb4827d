/*
 * Mutable holder the game fills before pay, passed together with an HGameSdkOrder that carries the
 * price and the SDK order id. Nothing here is checked, so unset fields stay null and reach the
 * channel as null.
 */
package com.evretro.hgame_sdk_base.entity;

/** The game's side of a payment: product, role and zone, and its own order id. */
public class HGameOrderInfo {
    /**
     * The GuoPan test sees this become the channel payment's item id.
     */
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Echoed back in every PayNotifier callback so the game can match an outcome to its own order,
     * as in paid order1 dev1.
     */
    private String developerOrder;
    private String developerPayload;
    /**
     * The GuoPan test sees roleId become the payment's player id and zoneId become its server id.
     */
    private String roleId;
    private String roleName;
    private String zoneId;
    private String zoneName;

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public String getDeveloperOrder() { return developerOrder; }
    public void setDeveloperOrder(String developerOrder) { this.developerOrder = developerOrder; }
    public String getDeveloperPayload() { return developerPayload; }
    public void setDeveloperPayload(String developerPayload) { this.developerPayload = developerPayload; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getZoneId() { return zoneId; }
    public void setZoneId(String zoneId) { this.zoneId = zoneId; }
    public String getZoneName() { return zoneName; }
    public void setZoneName(String zoneName) { this.zoneName = zoneName; }
}
