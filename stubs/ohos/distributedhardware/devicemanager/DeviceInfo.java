// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.distributedhardware.devicemanager;

public class DeviceInfo {

    public enum DeviceType {
        UNKNOWN_TYPE(0x00), SPEAKER(0x0A), PHONE(0x0E), TABLET(0x11), WEARABLE(0x6D), CAR(0x83), TV(0x9C);

        private final int value;

        DeviceType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
