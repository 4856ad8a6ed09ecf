package unnamed;

/**
 * Stand-in for the bot-manager SDK that the app asks for a sensor-data token before it exchanges a
 * sign-in token (header X-acf-sensor-data). The SDK is not available; this stand-in collects no
 * device telemetry and gives an empty token, which the web API stand-in does not check.
 */
public final class SensorDataProvider {

    private SensorDataProvider() {
    }

    public static String getSensorData() {
        return "";
    }
}
