// Stand-in for Icepick (not served on Maven Central): saves the @State fields of an object
// into a Bundle and restores them, by reflection.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class Icepick {

    public static void saveInstanceState(Object target, Bundle state) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                if (!f.isAnnotationPresent(State.class)) continue;
                Object value = get(f, target);
                String key = c.getName() + "." + f.getName();
                // The Bundle method is picked here from each field's runtime value by reflection,
                // whereas Icepick's annotation processor picks it at compile time from the
                // declared field type.
                if (value instanceof ArrayList && isParcelableList((ArrayList<?>) value))
                    state.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) value);
                else if (value instanceof Parcelable)
                    state.putParcelable(key, (Parcelable) value);
                else
                    state.putSerializable(key, (Serializable) value);
            }
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        if (state == null) return;
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                String key = c.getName() + "." + f.getName();
                if (!f.isAnnotationPresent(State.class) || !state.containsKey(key)) continue;
                try {
                    f.setAccessible(true);
                    f.set(target, state.get(key));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
    }

    private static boolean isParcelableList(ArrayList<?> list) {
        for (Object o : list)
            if (!(o instanceof Parcelable)) return false;
        return true;
    }

    private static Object get(Field f, Object target) {
        try {
            f.setAccessible(true);
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
