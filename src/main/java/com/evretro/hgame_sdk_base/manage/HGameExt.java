package com.evretro.hgame_sdk_base.manage;

import org.json.JSONObject;

import java.math.BigDecimal;

/** The configJson given to init (channel app id and key, debug flag) and money formatting. */
public class HGameExt {
    public static final String DEBUG_MODE = "hgame_debug";
    private static final HGameExt INSTANCE = new HGameExt();
    private JSONObject config = new JSONObject();

    public static HGameExt getInstance() {
        return INSTANCE;
    }

    /** JSON that does not parse counts as empty. */
    public void setConfigJson(String configJson) {
        try {
            config = new JSONObject(configJson);
        } catch (Exception e) {
            config = new JSONObject();
        }
    }

    public String getExtrasConfig(String key) {
        return config.optString(key);
    }

    public boolean isDebugMode() {
        return config.optBoolean(DEBUG_MODE);
    }

    /** 600 cents give "6.00", whatever the locale. */
    public String formatCentsToYuan(int cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }
}
