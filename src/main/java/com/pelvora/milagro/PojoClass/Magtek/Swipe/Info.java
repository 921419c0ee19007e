package com.pelvora.milagro.PojoClass.Magtek.Swipe;

/**
 * The "info" object of MagtekSwipeResponse. Nothing reads it, so it maps no keys.
 */
public class Info {
}
