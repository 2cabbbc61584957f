/*
 * Runs a command as a child process and returns all it prints, with stderr merged in and each line
 * ending in \r\n; failures return an "Error: " string instead of throwing.
 */
package DDI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class HdcWrapper {

    //执行hdc命令，返回输出和错误，每行以\r\n结尾
    public String getHdcStringResult(String hdcCmd) {
        StringBuilder result = new StringBuilder();
        try {
            // Splitting on whitespace also splits a quoted argument that contains spaces.
            Process process = new ProcessBuilder(hdcCmd.trim().split("\\s+")).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line).append("\r\n");
            }
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            return "Error: " + e;
        }
        return result.toString();
    }
}
