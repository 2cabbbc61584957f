// Stand-in for the HarmonyOS API: no device here, only what DDIS and test.java call.
// With no screen, show() prints the dialog and reads the index of the pressed button from standard input.
package ohos.agp.window.dialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;

import ohos.app.Context;

public class CommonDialog extends BaseDialog {
    private String title;
    private String content;
    private final Map<Integer, String> buttons = new TreeMap<>();
    private final Map<Integer, ClickedListener> listeners = new TreeMap<>();

    public CommonDialog(Context context) {
    }

    public void setTitleText(String text) {
        title = text;
    }

    public void setContentText(String text) {
        content = text;
    }

    public void setButton(int index, String text, ClickedListener listener) {
        buttons.put(index, text);
        listeners.put(index, listener);
    }

    public void setSize(int width, int height) {
    }

    public void show() {
        System.out.println(title + "\n" + content);
        buttons.forEach((index, text) -> System.out.println("[" + index + "] " + text));
        try {
            String line = new BufferedReader(new InputStreamReader(System.in)).readLine();
            if (line != null && !line.trim().isEmpty()) {
                int index = Integer.parseInt(line.trim());
                listeners.getOrDefault(index, (dialog, i) -> { }).onClick(this, index);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
