package com.cydalin.dfnclient.custom;

public enum ScreenRotation {
    SCREEN_ROTATION_0,
    SCREEN_ROTATION_90,
    SCREEN_ROTATION_180,
    SCREEN_ROTATION_270
}
