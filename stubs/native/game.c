/*
 * Stand-in for the game's native (cocos2d-x C++) library, which is not part of this tree.
 * It implements the three methods that the Java side calls on Game: each prints what the
 * game was told, and logs the same line through android.util.Log under the tag "game".
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *what, int value) {
    char line[96];
    snprintf(line, sizeof line, "game: %s %d", what, value);
    printf("%s\n", line);
    fflush(stdout);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyUnderstandItem(JNIEnv *env, jclass cls, jint item) {
    report(env, "item granted:", item);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_RobustnessGameOfferwallInstantiation(JNIEnv *env, jclass cls, jint credits) {
    report(env, "offerwall credits:", credits);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyShowOurBigAd(JNIEnv *env, jclass cls, jint type) {
    report(env, "show our own ad, type", type);
}
