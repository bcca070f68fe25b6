/*
 * Immutable holder of one app's instance id, fixed when it is constructed.
 */
package app.task;

/**
 * One app's stored info.
 */
public final class AppInfo {

    private final String appInstanceId;

    public AppInfo(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }
}
