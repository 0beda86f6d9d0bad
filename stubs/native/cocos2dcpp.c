/*
 * Stand-in for the game's native library (libcocos2dcpp.so); the game is not rebuilt. It implements
 * AndroidNDKHelper's one native method and writes each message that Java sends to the game to the
 * Android log under the tag "cocos2dcpp".
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_valneria_Big_Man_Dairy_Farm_Life_Small_Town_Village_AndroidNDKHelper_CPPNativeCallHandler(
        JNIEnv *env, jclass helper, jstring json)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"), json);
}
