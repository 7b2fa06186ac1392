// Stand-in for activitystarter's ActivityStarter, written for this project, with only the members the
// app calls: forwards to the static fill/save of <target class name>Starter (nearest one up the class
// chain); does nothing when there is none.
package activitystarter;

import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityStarter {
    /** state may be null. */
    public static void fill(Object target, Bundle state) { call("fill", target, state); }

    public static void save(Object target, Bundle state) { call("save", target, state); }

    private static void call(String name, Object target, Bundle state) {
        if (target == null) return;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Class<?> starter;
            try {
                starter = Class.forName(c.getName() + "Starter", false, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Method m : starter.getMethods()) {
                Class<?>[] p = m.getParameterTypes();
                if (m.getName().equals(name) && p.length == 2 && p[0].isInstance(target) && p[1] == Bundle.class) {
                    try {
                        m.invoke(null, target, state);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                        if (e.getCause() instanceof Error) throw (Error) e.getCause();
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }
}
