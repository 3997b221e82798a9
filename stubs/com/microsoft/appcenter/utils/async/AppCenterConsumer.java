// Stand-in for App Center (not served): receives the result of an AppCenterFuture.
package com.microsoft.appcenter.utils.async;

public interface AppCenterConsumer<T> {

    void accept(T result);

}
