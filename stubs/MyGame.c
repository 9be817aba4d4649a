/*
 * Stand-in for libMyGame, the native cocos2d-x game: each done* call of TheKingOfChess prints what
 * it receives, one line a call, on Java's System.err (native stdout would corrupt the test
 * runner's channel). Numbers print as numbers, a message as its byte values, names and ids as text.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line) {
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
	char line[64];
	snprintf(line, sizeof line, "doneCountryCode %d", code);
	say(env, line);
}

DONE(doneMiddleAdLoc)(JNIEnv *env, jclass c, jint y) {
	char line[64];
	snprintf(line, sizeof line, "doneMiddleAdLoc %d", y);
	say(env, line);
}

DONE(doneGooPlayWinLose)(JNIEnv *env, jclass c, jint win, jint lose) {
	char line[64];
	snprintf(line, sizeof line, "doneGooPlayWinLose %d %d", win, lose);
	say(env, line);
}

DONE(doneGooPlayMessage)(JNIEnv *env, jclass c, jbyteArray msg) {
	char text[256], line[300];
	bytes(env, msg, text, sizeof text, 1);
	snprintf(line, sizeof line, "doneGooPlayMessage%s", text);
	say(env, line);
}

DONE(doneGooPlayOtherScore)(JNIEnv *env, jclass c, jbyteArray uid, jint type, jint score) {
	char text[256], line[300];
	bytes(env, uid, text, sizeof text, 0);
	snprintf(line, sizeof line, "doneGooPlayOtherScore %s %d %d", text, type, score);
	say(env, line);
}

DONE(doneGooPlayOthername)(JNIEnv *env, jclass c, jbyteArray name) {
	char text[256], line[300];
	bytes(env, name, text, sizeof text, 0);
	snprintf(line, sizeof line, "doneGooPlayOthername %s", text);
	say(env, line);
}
