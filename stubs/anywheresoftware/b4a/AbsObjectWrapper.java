// Stand-in for the B4A runtime's AbsObjectWrapper, written from intro.java's calls only.
package anywheresoftware.b4a;

/** A wrapper that holds one object of the platform. */
public abstract class AbsObjectWrapper<T> {
    private Object object;

    @SuppressWarnings("unchecked")
    public T getObject() {
        return (T) object;
    }

    protected void setObject(Object object) {
        this.object = object;
    }

    /** Puts the object into the wrapper and returns the wrapper. */
    public static AbsObjectWrapper<?> ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object object) {
        wrapper.object = object;
        return wrapper;
    }
}
