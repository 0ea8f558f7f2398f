/*
 * native-lib: the addresses that Constant's native methods return. They all point at the backend
 * (add_list.php, login.php, user_block.php, the signalling server and the terms and privacy
 * pages), whose port the build gives as BACKEND_PORT (pom.xml: backend.port).
 */
#include <jni.h>

#ifndef BACKEND_PORT
#error "BACKEND_PORT is set by the build"
#endif

#define BACKEND_URL "http://localhost:" BACKEND_PORT "/"

JNIEXPORT jstring JNICALL
Java_com_beldetia_livevideochat_Constant_getSocketUrl(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, BACKEND_URL);
}

JNIEXPORT jstring JNICALL
Java_com_beldetia_livevideochat_Constant_getTermsUrl(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, BACKEND_URL "terms.html");
}

JNIEXPORT jstring JNICALL
Java_com_beldetia_livevideochat_Constant_getPrivacyPolicyUrl(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, BACKEND_URL "privacy.html");
}

JNIEXPORT jstring JNICALL
Java_com_beldetia_livevideochat_Constant_baseAppUrl(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, BACKEND_URL);
}
