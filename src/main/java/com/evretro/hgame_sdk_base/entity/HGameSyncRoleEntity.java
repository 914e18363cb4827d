package com.evretro.hgame_sdk_base.entity;

/** Role data synced with the SDK's own server; channels only pass it on. */
public class HGameSyncRoleEntity {
}
