/*
 * Stand-in for the ShareTrace install-attribution SDK (cn.net.shoot.sharetracesdk), written from the project's calls. The
 * SDK is not served. There is no attribution server: install parameters are empty unless a test sets
 * them (simulateInstallParams); wake-up parameters are read from the opening intent's URI query.
 */
package cn.net.shoot.sharetracesdk;

/**
 * Parameters carried by an install or a wake-up link (a query string such as "invite_code=AB12").
 */
public class AppData {
    private final String paramsData;
    private final String channel;

    public AppData(String paramsData, String channel) {
        this.paramsData = paramsData;
        this.channel = channel;
    }

    public String getParamsData() {
        return paramsData;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        return "AppData{paramsData='" + paramsData + "', channel='" + channel + "'}";
    }
}
