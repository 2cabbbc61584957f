// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.aafwk.ability;

import ohos.aafwk.content.Intent;
import ohos.app.Context;

public class Ability implements Context {

    public Context getContext() {
        return this;
    }

    public String getBundleName() {
        return System.getProperty("ohos.bundle.name", "ohos.samples.foregroundservicedda");
    }

    public void startAbility(Intent intent) {
        System.out.println("startAbility: " + intent);
    }
}
