// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.data.distributed.device;

public class DeviceInfo {

    public String getName() {
        return System.getProperty("ohos.device.name", "device");
    }

    public String getId() {
        return System.getProperty("ohos.device.id", "0");
    }

    //设备类型代码，十进制
    public String getType() {
        return System.getProperty("ohos.device.type", "14");
    }
}
