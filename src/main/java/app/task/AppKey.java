package app.task;

/**
 * Names one app by its app id.
 */
public final class AppKey {

    public final String appId;

    /**
     * The store reads only appId, so two keys with equal ids reach the same info.
     */
    public AppKey(String appId) {
        this.appId = appId;
    }
}
