// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.data.distributed.common;

public class KvManagerFactory {

    public static KvManagerFactory getInstance() {
        return new KvManagerFactory();
    }

    public KvManager createKvManager(KvManagerConfig config) {
        return new KvManager();
    }
}
