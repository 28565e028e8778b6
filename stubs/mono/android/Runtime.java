package mono.android;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Mono for Android runtime, a host program that can't be had here. register()
 * binds each native method that a wrapper's __md_methods names to libmonostub (runtime.c, built
 * with gcc), which hands every call to dispatch(). No managed assembly exists, so dispatch() is the
 * managed side: it logs the call under "monodroid", then does what a managed override that calls
 * its base does.
 */
public class Runtime {
    static final String TAG = "monodroid";
    private static final Map<Class<?>, String> managedTypes = new ConcurrentHashMap<>();
    private static final StackWalker walker = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    static {
        // A private copy: each sandbox class loader loads its own, as a library loaded by one
        // class loader can't be loaded by another.
        try (InputStream in = Runtime.class.getResourceAsStream("libmonostub.so")) {
            Path copy = Files.createTempFile("libmonostub", ".so");
            copy.toFile().deleteOnExit();
            Files.copy(in, copy, StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.toString());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static native void bind(Class<?> javaClass, String name, String signature);

    public static void register(String managedType, Class<?> javaClass, String methods) {
        managedTypes.put(javaClass, managedType);
        for (String line : methods.split("\n")) {
            if (!line.isEmpty()) {
                String[] parts = line.split(":");
                bind(javaClass, parts[0], parts[1]);
            }
        }
    }

    /**
     * Called by every bound native method with its receiver and boxed arguments. The native frame
     * below tells which method was called and which wrapper declares it; the receiver's own
     * wrapper names the managed type.
     */
    static Object dispatch(Object self, Object[] args) throws Throwable {
        StackWalker.StackFrame frame = walker.walk(frames -> frames.skip(1).findFirst()).get();
        Class<?> declaring = frame.getDeclaringClass();
        String name = frame.getMethodName().substring("n_".length());
        MethodType type = frame.getMethodType();
        Log.i(TAG, name + " " + Arrays.deepToString(args) + " -> " + managedTypes.get(self.getClass()));
        for (Class<?> base = declaring.getSuperclass(); base != null; base = base.getSuperclass()) {
            try {
                Method method = base.getDeclaredMethod(name, type.parameterArray());
                if (Modifier.isAbstract(method.getModifiers()))
                    break;
                return MethodHandles.privateLookupIn(declaring, MethodHandles.lookup())
                        .findSpecial(base, name, type, declaring).bindTo(self).invokeWithArguments(args);
            } catch (NoSuchMethodException e) {
                // not declared here: look further up
            }
        }
        // The base is abstract: the managed override returns the type's default.
        return null;
    }
}
