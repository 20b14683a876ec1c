// Stand-in for the B4A runtime's JavaObject, written from intro.java's calls only.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Calls methods and sets fields of any object by reflection. */
public class JavaObject extends AbsObjectWrapper<Object> {

    /** Wraps the current activity. */
    public void InitializeContext(BA ba) {
        setObject(ba.sharedProcessBA.activityBA.get().activity);
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] params = args == null ? new Object[0] : args;
        for (Method m : getObject().getClass().getMethods()) {
            if (m.getName().equals(name) && accepts(m.getParameterTypes(), params))
                return m.invoke(getObject(), params);
        }
        throw new NoSuchMethodException(name);
    }

    private static boolean accepts(Class<?>[] types, Object[] params) {
        if (types.length != params.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            // Any argument fits a primitive parameter here, so the first overload of that arity
            // wins; B4A's JavaObject checks primitive types.
            if (params[i] != null && !types[i].isPrimitive() && !types[i].isInstance(params[i]))
                return false;
        }
        return true;
    }

    public void SetField(String name, Object value) throws Exception {
        getObject().getClass().getField(name).set(getObject(), value);
    }
}
