package com.evretro.hgame_sdk_base.config;

import java.util.HashMap;
import java.util.Map;

/** What a channel's login hands the game, as named channel params. */
public class HGameUserInfo {
    private final Map<String, String> channelParams = new HashMap<>();

    public void putChannelParam(String key, String value) {
        channelParams.put(key, value);
    }

    public String getChannelParam(String key) {
        return channelParams.get(key);
    }
}
