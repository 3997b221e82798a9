// Stand-in for App Center (not served): a result that is already known, handed to consumers at once.
package com.microsoft.appcenter.utils.async;

public class AppCenterFuture<T> {

    private final T mResult;

    public AppCenterFuture(T result) {
        mResult = result;
    }

    public T get() {
        return mResult;
    }

    public void thenAccept(AppCenterConsumer<T> consumer) {
        consumer.accept(mResult);
    }

}
