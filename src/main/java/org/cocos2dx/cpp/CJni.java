/*
 * Three public static slots, one Funadventure and two ints, with no code here that assigns them.
 */
package org.cocos2dx.cpp;

/**
 * Bridge fields that the game's native code reads.
 */
public class CJni {
    public static Funadventure ta_DifficultyVee;
    public static int ta_TakeHealthyShowed;
    public static int ta_DifferentAdPlace;
}
