/*
 * Holds a reflected Method, the object to call it on and one argument in final fields; nothing
 * here invokes the method.
 */
package app.log;

import java.lang.reflect.Method;

public final class MethodHandle {
    public final Object argument;
    public final Method method;
    public final Object target;

    public MethodHandle(Method method, Object target, Object argument) {
        this.method = method;
        this.target = target;
        this.argument = argument;
    }
}
