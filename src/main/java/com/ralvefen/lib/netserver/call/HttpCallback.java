package com.ralvefen.lib.netserver.call;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Result of an HttpManager request. HttpManager parses the body into the type argument that the
 * subclass writes (new HttpCallback&lt;X&gt;() {...}); without one, the raw body string is passed.
 * Both methods run on OkHttp's threads.
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(Exception e);

    /**
     * The type argument written on the nearest parameterized superclass, e.g. X for
     * BaseCallBack&lt;X&gt;; Object when there is none.
     */
    public Type getGenericityType() {
        Type type = getClass().getGenericSuperclass();
        while (type instanceof Class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
