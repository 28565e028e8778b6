/*
 * Stand-in for the native part of the Mono for Android runtime, a host program that can't be had
 * here (see Runtime.java). bind() registers one of the functions below as the native method that a
 * wrapper names, chosen by the shape of its JNI signature; each boxes its arguments and hands the
 * call to Runtime.dispatch, the stand-in's managed side.
 */
#include <jni.h>
#include <string.h>

static jclass runtime, object, integer, boolean;
static jmethodID dispatch, valueOf, booleanValue;

static jobject call(JNIEnv *env, jobject self, int count, const jobject *args)
{
	jobjectArray array = (*env)->NewObjectArray(env, count, object, NULL);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement(env, array, i, args[i]);
	return (*env)->CallStaticObjectMethod(env, runtime, dispatch, self, array);
}

static jobject box(JNIEnv *env, jint value)
{
	return (*env)->CallStaticObjectMethod(env, integer, valueOf, value);
}

static void v_(JNIEnv *env, jobject self)
{
	call(env, self, 0, NULL);
}

static void v_l(JNIEnv *env, jobject self, jobject a)
{
	call(env, self, 1, &a);
}

static void v_ll(JNIEnv *env, jobject self, jobject a, jobject b)
{
	jobject args[] = { a, b };
	call(env, self, 2, args);
}

static void v_iil(JNIEnv *env, jobject self, jint a, jint b, jobject c)
{
	jobject args[] = { box(env, a), box(env, b), c };
	call(env, self, 3, args);
}

static void v_ill(JNIEnv *env, jobject self, jint a, jobject b, jobject c)
{
	jobject args[] = { box(env, a), b, c };
	call(env, self, 3, args);
}

static jboolean z_l(JNIEnv *env, jobject self, jobject a)
{
	jobject result = call(env, self, 1, &a);
	return result != NULL && (*env)->CallBooleanMethod(env, result, booleanValue);
}

static jobject l_l(JNIEnv *env, jobject self, jobject a)
{
	return call(env, self, 1, &a);
}

static const struct { const char *shape; void *function; } functions[] = {
	{ "()V", v_ }, { "(L)V", v_l }, { "(LL)V", v_ll }, { "(IIL)V", v_iil }, { "(ILL)V", v_ill },
	{ "(L)Z", z_l }, { "(L)L", l_l },
};

/* "(I[Ljava/lang/String;[I)V" has the shape "(ILL)V": each reference type becomes L. */
static void shape_of(const char *sig, char *out)
{
	for (; *sig; sig++) {
		if (*sig == '[' || *sig == 'L') {
			while (*sig == '[')
				sig++;
			if (*sig == 'L')
				sig = strchr(sig, ';');
			*out++ = 'L';
		} else {
			*out++ = *sig;
		}
	}
	*out = 0;
}

static jclass global(JNIEnv *env, const char *name)
{
	return (*env)->NewGlobalRef(env, (*env)->FindClass(env, name));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass clazz, jclass target, jstring name, jstring signature)
{
	if (dispatch == NULL) {
		runtime = (*env)->NewGlobalRef(env, clazz);
		object = global(env, "java/lang/Object");
		integer = global(env, "java/lang/Integer");
		boolean = global(env, "java/lang/Boolean");
		dispatch = (*env)->GetStaticMethodID(env, clazz, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
		valueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
		booleanValue = (*env)->GetMethodID(env, boolean, "booleanValue", "()Z");
	}
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);
	const char *s = (*env)->GetStringUTFChars(env, signature, NULL);
	char shape[strlen(s) + 1];
	shape_of(s, shape);
	size_t i = 0;
	while (i < sizeof functions / sizeof functions[0] && strcmp(functions[i].shape, shape) != 0)
		i++;
	if (i < sizeof functions / sizeof functions[0]) {
		JNINativeMethod method = { (char *) n, (char *) s, functions[i].function };
		(*env)->RegisterNatives(env, target, &method, 1);
	} else {
		(*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsupportedOperationException"), s);
	}
	(*env)->ReleaseStringUTFChars(env, signature, s);
	(*env)->ReleaseStringUTFChars(env, name, n);
}
