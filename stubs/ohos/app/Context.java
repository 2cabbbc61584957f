// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.app;

public interface Context {
}
