/*
 * Stand-in for the app's native library "native-lib" (the maker's cannot be had).
 *
 * RKeyMApplication declares three native methods; each returns Base64 text that the Java side
 * decodes:
 *   Rkey1  the licence server's address, from the Java system property rkeym.licence.url, else
 *          the environment variable RKEYM_LICENCE_URL, else http://127.0.0.1:8081/ (the licence
 *          stand-in in stubs/licence);
 *   Rkey2  the user agent the licence request is sent with;
 *   Rkey3  the scrambling key: a comma-separated list of small integers.
 * None of these is the maker's value, and nothing here passes a licence check.
 * build/prepare.sh builds it with gcc into target/native/libnative-lib.so.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define DEFAULT_LICENCE_URL "http://127.0.0.1:8081/"
#define USER_AGENT "RKeyM stand-in"
#define SCRAMBLE_KEY "3,1,4,1,5"

static jstring base64(JNIEnv *env, const char *text) {
    static const char alphabet[] =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    size_t length = strlen(text);
    char *out = malloc(4 * ((length + 2) / 3) + 1);
    size_t o = 0;
    for (size_t i = 0; i < length; i += 3) {
        unsigned int chunk = (unsigned char) text[i] << 16;
        if (i + 1 < length) chunk |= (unsigned char) text[i + 1] << 8;
        if (i + 2 < length) chunk |= (unsigned char) text[i + 2];
        out[o++] = alphabet[(chunk >> 18) & 63];
        out[o++] = alphabet[(chunk >> 12) & 63];
        out[o++] = i + 1 < length ? alphabet[(chunk >> 6) & 63] : '=';
        out[o++] = i + 2 < length ? alphabet[chunk & 63] : '=';
    }
    out[o] = '\0';
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL
Java_ru_quaralix_seonsoft_rkeym_RKeyMApplication_Rkey1(JNIEnv *env, jobject self) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "rkeym.licence.url");
    jstring property = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
    if (property != NULL) {
        const char *url = (*env)->GetStringUTFChars(env, property, NULL);
        jstring result = base64(env, url);
        (*env)->ReleaseStringUTFChars(env, property, url);
        return result;
    }
    const char *url = getenv("RKEYM_LICENCE_URL");
    return base64(env, url != NULL && *url != '\0' ? url : DEFAULT_LICENCE_URL);
}

JNIEXPORT jstring JNICALL
Java_ru_quaralix_seonsoft_rkeym_RKeyMApplication_Rkey2(JNIEnv *env, jobject self) {
    return base64(env, USER_AGENT);
}

JNIEXPORT jstring JNICALL
Java_ru_quaralix_seonsoft_rkeym_RKeyMApplication_Rkey3(JNIEnv *env, jobject self) {
    return base64(env, SCRAMBLE_KEY);
}
