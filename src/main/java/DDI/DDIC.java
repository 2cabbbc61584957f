/*
 * Runs hdc commands against debuggee devices to start, check and install an app, and also runs a
 * byte-for-byte socket handshake. Each static method returns a HashMap with the keys code, msg and
 * data, where data is always null and code "0" means success. Non-zero codes come from substrings
 * of the command output or, for the handshake, from an IOException. DDStartUPAll lists the devices
 * and passes each ID to DDStartUP, then merges their results.
 */
package DDI;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;

public class DDIC {

    /**
     * Output containing "Error" gives 2, otherwise "Warning" gives 1, otherwise 0. Error is
     * checked first, so output holding both words yields 2.
     */
    public static HashMap<String, String> DDStartUP(String DebuggerID, String DebugeeID, String DDAName) {

        HashMap<String, String> result = new HashMap<>();

        HdcWrapper hdcWrapper = new HdcWrapper();

        String hdcCmd = "hdc -t " + DebugeeID + " shell am start -n " + DDAName;
        String msg1 = hdcWrapper.getHdcStringResult(hdcCmd);

        String msg = "DebuggerID:" + DebuggerID + "\nDebuggeeID:" + DebugeeID + "\n" + msg1;
        String data = null;

        String code;
        if (msg1.contains("Error")) {
            code = "2";
        } else if (msg1.contains("Warning")) {
            code = "1";
        } else {
            code = "0";
        }


        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result;
    }

    /**
     * Starts DDAName on each listed device in turn. Code is 1 if any device returned 2 and 0
     * otherwise, so a device's Warning does not change it. msg joins every per-device msg in list
     * order.
     */
    public static HashMap<String, String> DDStartUPAll(String DebuggerID, String DDAName) {

        HashMap<String, String> result = new HashMap<>();

        HdcWrapper hdcWrapper = new HdcWrapper();

        String hdcCmd = "hdc list targets";
        String[] msg1 = hdcWrapper.getHdcStringResult(hdcCmd).split("\n");
        ArrayList<String> deviceid = new ArrayList<>();
        String code;
        String msg = new String();
        String data = null;


        boolean suc = true;
        // Takes the text before the first tab on each line except the first and last. With two
        // lines or fewer no device is started, msg stays empty and code is 0.
        for (int i = 1; i < msg1.length - 1; i++) {
            deviceid.add(msg1[i].split("\t")[0]);
        }

        for (String device : deviceid) {
            HashMap<String, String> deviceinfo = DDStartUP(DebuggerID, device, DDAName);
            if (deviceinfo.get("code").equals("2")) {
                suc = false;
            }
            msg = msg.concat(deviceinfo.get("msg"));
        }

        if (suc) {
            code = "0";
        } else {
            code = "1";
        }

        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result;

    }

    /**
     * The bundle name is the part of DDAName before the first slash, or the whole name if it has
     * none. Empty output gives 1, a matching versionName gives 0, and any other output gives 2.
     */
    public static HashMap<String, String> DDAExistStatus(String DebuggerID, String DebugeeID, String DDAName, String DDAVersion) {
        String DDABundleName = DDAName.split("/")[0];

        HashMap<String, String> result = new HashMap<>();

        HdcWrapper hdcWrapper = new HdcWrapper();

        String hdcCmd = "hdc -t " + DebugeeID + " shell dumpsys package " + DDABundleName + " | grep versionName";
        String msg1 = hdcWrapper.getHdcStringResult(hdcCmd);

        String msg = "DebuggerID:" + DebuggerID + "\nDebuggeeID:" + DebugeeID + "\n";
        String data = null;
        String code;
        if (msg1.isEmpty()) {
            code = "1";
        } else if (msg1.contains("versionName=" + DDAVersion + "\r")) {
            code = "0";
        } else {
            code = "2";
        }

        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result;
    }


    public static HashMap<String, String> DDAServiceStatus(String DebuggerID, String DebugeeID, String DDAName) {
        String DDABundleName = DDAName.split("/")[0];
        HashMap<String, String> result = new HashMap<>();

        HdcWrapper hdcWrapper = new HdcWrapper();

        String hdcCmd = "hdc -t " + DebugeeID + " shell ps ";
        String msg1 = hdcWrapper.getHdcStringResult(hdcCmd);

        String msg = "DebuggerID:" + DebuggerID + "\nDebuggeeID:" + DebugeeID + "\n";
        String data = null;
        String code;
        // Code 0 only when the bundle name sits directly before a carriage return in the ps
        // output; otherwise 1.
        if (msg1.contains(DDABundleName + "\r")) {
            code = "0";
        } else {
            code = "1";
        }

        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result;
    }


    public static HashMap<String, String> DDAInstall(String DebuggerID, String DebugeeID, String DDAPath) {
        HashMap<String, String> result = new HashMap<>();

        HdcWrapper hdcWrapper = new HdcWrapper();

        String hdcCmd = "hdc -t " + DebugeeID + " app install -r " + DDAPath;
        String msg1 = hdcWrapper.getHdcStringResult(hdcCmd);

        String msg = "DebuggerID:" + DebuggerID + "\nDebuggeeID:" + DebugeeID + "\n" + msg1;
        String data = null;
        String code;
        // Code 0 needs Success followed by a carriage return; any other output, empty included,
        // gives 1.
        if (msg1.contains("Success\r")) {
            code = "0";
        } else {
            code = "1";
        }

        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result;

    }

    /**
     * Writes the 14-byte greeting, then reads exactly 14 bytes back within timeout milliseconds
     * and compares them. A read timeout, end of stream or mismatched byte each becomes code 1 with
     * the exception text in msg.
     */
    public static HashMap<String, String> DDConnectTest(Socket socket, long timeout) {

        HashMap<String, String> result = new HashMap<>();

        String msg = new String();
        boolean suc = true;
        String code;
        String data = null;

        try {

            //send handshake
            byte[] hello = "DDP-Handshake\r".getBytes("UTF-8");
            // Writing before reading lets both ends run this same exchange at once without
            // deadlock.
            socket.getOutputStream().write(hello);

            //receive response and validate
            byte[] b = new byte[hello.length];
            int received = 0;
            socket.setSoTimeout((int) timeout);

            // A read may return fewer bytes than asked, so the loop fills b from offset received
            // until 14 bytes arrive. A return of -1 means the peer closed early.
            while (received < hello.length) {
                int n = socket.getInputStream().read(b, received, hello.length - received);
                if (n < 0) {
                    socket.close();
                    throw new IOException("handshake failed - connection prematurally closed");
                }
                received += n;
            }
            for (int i = 0; i < hello.length; i++) {
                if (b[i] != hello[i]) {
                    throw new IOException("handshake failed - unrecognized message");
                }
            }

            // Clears the read timeout after a successful exchange, so later reads block without
            // limit.
            socket.setSoTimeout(0);

        } catch (IOException e) {
            msg = msg.concat(e.toString());
            suc = false;
        }

        if (suc) {
            code = "0";
        } else {
            code = "1";
        }

        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);

        return result;

    }


}
