// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
package ohos.agp.window.dialog;

public class BaseDialog implements IDialog {
    private DialogDestroyedListener destroyedListener;

    public void setDestroyedListener(DialogDestroyedListener listener) {
        destroyedListener = listener;
    }

    @Override
    public void destroy() {
        if (destroyedListener != null) {
            destroyedListener.onDestroy();
        }
    }

    public interface DialogDestroyedListener {
        void onDestroy();
    }
}
