// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.data.distributed.common;

import ohos.app.Context;

public class KvManagerConfig {

    public KvManagerConfig(Context context) {
    }
}
