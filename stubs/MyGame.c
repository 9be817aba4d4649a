/*
 * Stand-in for libMyGame, the native cocos2d-x game: each done* call of TheKingOfChess prints what
 * it receives, one line a call, on Java's System.err (native stdout would corrupt the test
 * runner's channel). Numbers print as numbers, a message as its byte values, names and ids as text.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

/* Prints one line, formatted as printf does, on Java's System.err. */
static void say(JNIEnv *env, const char *format, ...) {
	char line[300];
	va_list args;
	va_start(args, format);
	vsnprintf(line, sizeof line, format, args);
	va_end(args);
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jobject err = (*env)->GetStaticObjectField(env, sys,
			(*env)->GetStaticFieldID(env, sys, "err", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, err), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, err, println, (*env)->NewStringUTF(env, line));
}

/* Writes the bytes of a Java byte array into out as text, or as numbers when asNumbers is set. */
static void bytes(JNIEnv *env, jbyteArray array, char *out, size_t size, int asNumbers) {
	jsize n = (*env)->GetArrayLength(env, array);
	jbyte *b = (*env)->GetByteArrayElements(env, array, NULL);
	size_t used = 0;
	out[0] = 0;
	for (jsize i = 0; i < n && used + 5 < size; i++)
		used += asNumbers ? snprintf(out + used, size - used, " %d", b[i]) : snprintf(out + used, size - used, "%c", b[i]);
	(*env)->ReleaseByteArrayElements(env, array, b, JNI_ABORT);
}

#define DONE(name) JNIEXPORT void JNICALL Java_com_evvolia_tkochess_wgmf_TheKingOfChess_##name

DONE(doneCountryCode)(JNIEnv *env, jclass c, jint code) {
	say(env, "doneCountryCode %d", code);
}

DONE(doneMiddleAdLoc)(JNIEnv *env, jclass c, jint y) {
	say(env, "doneMiddleAdLoc %d", y);
}

DONE(doneGooPlayWinLose)(JNIEnv *env, jclass c, jint win, jint lose) {
	say(env, "doneGooPlayWinLose %d %d", win, lose);
}

DONE(doneGooPlayMessage)(JNIEnv *env, jclass c, jbyteArray msg) {
	char text[256];
	bytes(env, msg, text, sizeof text, 1);
	say(env, "doneGooPlayMessage%s", text);
}

DONE(doneGooPlayOtherScore)(JNIEnv *env, jclass c, jbyteArray uid, jint type, jint score) {
	char text[256];
	bytes(env, uid, text, sizeof text, 0);
	say(env, "doneGooPlayOtherScore %s %d %d", text, type, score);
}

DONE(doneGooPlayOthername)(JNIEnv *env, jclass c, jbyteArray name) {
	char text[256];
	bytes(env, name, text, sizeof text, 0);
	say(env, "doneGooPlayOthername %s", text);
}
