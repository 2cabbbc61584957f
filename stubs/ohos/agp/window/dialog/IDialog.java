// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.agp.window.dialog;

public interface IDialog {
    void destroy();

    interface ClickedListener {
        void onClick(IDialog dialog, int index);
    }
}
