// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.system.version;

public class SystemVersion {

    public static String getVersion() {
        return System.getProperty("ohos.system.version", "2.0.0");
    }
}
