// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.aafwk.content;

import ohos.utils.net.Uri;

public class Operation {
    private final String action;
    private final Uri uri;

    Operation(String action, Uri uri) {
        this.action = action;
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "action=" + action + " uri=" + uri;
    }
}
