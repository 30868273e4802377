package com.zaldavel.androidofflinelibrary;

/**
 * The tests' system class loader: it hides android.os.Build from code that asks the system class
 * loader for it directly (RxJava 1 does, to tell Android apart), since the uninstrumented class on
 * the class path can't initialise outside Robolectric's sandbox, which loads its own copy.
 */
public class HostClassLoader extends ClassLoader {
    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("android.os.Build")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
