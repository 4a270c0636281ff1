// Plain stand-in for the Pangle ad SDK (not available here); not the real SDK.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    public static final int TITLE_BAR_THEME_DARK = 1;

    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    /** Interaction type of an ad that opens a page in a browser; the stand-in's express ads use it. */
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
