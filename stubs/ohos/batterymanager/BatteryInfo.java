// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.batterymanager;

public class BatteryInfo {

    public int getCapacity() {
        return Integer.getInteger("ohos.battery.capacity", 100);
    }

    public int getBatteryTemperature() {
        return Integer.getInteger("ohos.battery.temperature", 25);
    }
}
