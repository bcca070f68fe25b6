/*
 * Looks up the stored app info for one key when called and returns its app instance id, or null
 * when no info is stored.
 */
package app.task;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable<String> {

    public final AppInfoStore store;

    public final AppKey key;

    public AppInstanceIdCallable(AppInfoStore store, AppKey key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final String call() {
        AppInfo info = store.getAppInfo(key);
        // A missing entry is logged at info level and becomes a null result rather than an
        // exception.
        if (info == null) {
            store.getLogger().info.log("App info was null when attempting to get app instance id");
            return null;
        }
        return info.getAppInstanceId();
    }

}
