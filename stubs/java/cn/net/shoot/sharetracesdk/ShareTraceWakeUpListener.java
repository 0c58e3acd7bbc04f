/*
 * Stand-in for the ShareTrace install-attribution SDK (cn.net.shoot.sharetracesdk), written from the project's calls. The
 * SDK is not served. There is no attribution server: install parameters are empty unless a test sets
 * them (simulateInstallParams); wake-up parameters are read from the opening intent's URI query.
 */
package cn.net.shoot.sharetracesdk;

/**
 * Answer to ShareTrace.getWakeUpTrace.
 */
public interface ShareTraceWakeUpListener {
    void onWakeUp(AppData appData);
}
