package app.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each app's info in memory by its app id.
 */
public final class AppInfoStore {

    /**
     * Concurrent map, so puts and gets may come from different threads; it rejects null keys and
     * values.
     */
    private final Map<String, AppInfo> infos = new ConcurrentHashMap<>();

    private final Logger logger = new Logger();

    public void putAppInfo(AppKey key, AppInfo info) {
        // Replaces earlier info for the same id; a null appId or info throws NullPointerException.
        infos.put(key.appId, info);
    }

    /** The stored info, or null when none is stored for the app. */
    public AppInfo getAppInfo(AppKey key) {
        return infos.get(key.appId);
    }

    public Logger getLogger() {
        return logger;
    }
}
