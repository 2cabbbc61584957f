// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.system;

public class DeviceInfo {

    public static String getModel() {
        return System.getProperty("ohos.system.model", "model");
    }
}
