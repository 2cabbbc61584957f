// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.data.distributed.common;

import ohos.data.distributed.device.DeviceInfo;

public class KvManager {

    public DeviceInfo getLocalDeviceInfo() {
        return new DeviceInfo();
    }
}
