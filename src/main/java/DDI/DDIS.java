/*
 * Device-side helpers built on the ohos app framework. They format the current time, send the user
 * to this app's settings page, collect battery and device details, and answer the socket
 * handshake. GetDeviceInfo returns a raw HashMap whose data entry is itself a map of strings,
 * unlike the other result maps. DDConnectTest performs the same exchange as DDIC's, so either end
 * can run it against the other.
 */
package DDI;

import java.io.IOException;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import ohos.aafwk.ability.Ability;
import ohos.aafwk.content.Intent;
import ohos.aafwk.content.Operation;
import ohos.agp.window.dialog.CommonDialog;
import ohos.app.Context;
import ohos.batterymanager.BatteryInfo;
import ohos.data.distributed.common.KvManagerConfig;
import ohos.data.distributed.common.KvManagerFactory;
import ohos.data.distributed.device.DeviceInfo;
import ohos.system.version.SystemVersion;
import ohos.utils.net.Uri;

public class DDIS {


    /**
     * Formats the current time in the default time zone with a 24-hour clock. A new formatter is
     * made on each call, so no SimpleDateFormat instance is shared across threads.
     */
    public static String DDGetTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * Shows a one-button dialog whose button only destroys it. The destroyed listener then opens
     * the system application-details page for this ability's bundle, so the jump runs after the
     * dialog is torn down.
     */
    public static void DDEnvSet(Ability ability) {

        CommonDialog dialog = new CommonDialog(ability.getContext());

        dialog.setTitleText("开启顺序");

        dialog.setContentText("耗电详情->启动管理->关闭自动管理->允许后台活动");

        dialog.setButton(2, "确认", (iDialog, i) -> iDialog.destroy());

        dialog.setSize(-2, -2);

        // Registered before show, so the listener is in place before the button can be pressed.
        dialog.setDestroyedListener(() -> {
            Intent intent1 = new Intent();


            //跳转到系统界面，指定当前包名
            Operation operation = new Intent.OperationBuilder()
                    .withAction("ohos.settings.application.details")
                    .withUri(Uri.getUriFromParts("package", ability.getBundleName(), null))
                    .build();
            intent1.setOperation(operation);
            //启动
            ability.startAbility(intent1);

        });

        dialog.show();

    }

    /**
     * Reads battery values, then the local device's name, ID and type through a KV manager created
     * from context, plus the system version and model. Any exception sets code 1 with its text in
     * msg. Entries stored before the failure stay in data, so a later failure still returns the
     * two battery values.
     */
    public static HashMap GetDeviceInfo(Context context) {
        HashMap result = new HashMap<>();

        HashMap<String, String> data = new HashMap<>();

        String code;
        String msg = new String();
        boolean suc = true;

        try {
            BatteryInfo batteryInfo = new BatteryInfo();
            data.put("BatteryCapacity", String.valueOf(batteryInfo.getCapacity()));
            data.put("BatteryTemperature", String.valueOf(batteryInfo.getBatteryTemperature()));

            DeviceInfo deviceInfo = KvManagerFactory.getInstance().createKvManager(new KvManagerConfig(context))
                    .getLocalDeviceInfo();
            String name = deviceInfo.getName();
            String localDeviceId = deviceInfo.getId();
            String deviceType = null;
            // The type arrives as a string and is parsed to compare it with the DeviceType values.
            // A non-numeric string throws into the catch, and a number matching none of them
            // leaves DeviceType null.
            int localDeviceType = Integer.parseInt(deviceInfo.getType());
            if (localDeviceType == ohos.distributedhardware.devicemanager.DeviceInfo.DeviceType.PHONE.value()) {
                deviceType = "PHONE";
            } else if (localDeviceType == ohos.distributedhardware.devicemanager.DeviceInfo.DeviceType.TV.value()) {
                deviceType = "TV";
            } else if (localDeviceType == ohos.distributedhardware.devicemanager.DeviceInfo.DeviceType.TABLET.value()) {
                deviceType = "TABLET";
            } else if (localDeviceType == ohos.distributedhardware.devicemanager.DeviceInfo.DeviceType.SPEAKER.value()) {
                deviceType = "SPEAKER";
            } else if (localDeviceType == ohos.distributedhardware.devicemanager.DeviceInfo.DeviceType.WEARABLE.value()) {
                deviceType = "WEARABLE";
            } else if (localDeviceType == ohos.distributedhardware.devicemanager.DeviceInfo.DeviceType.UNKNOWN_TYPE.value()) {
                deviceType = "UNKNOWN_TYPE";
            } else if (localDeviceType == ohos.distributedhardware.devicemanager.DeviceInfo.DeviceType.CAR.value()) {
                deviceType = "CAR";
            }
            String version = SystemVersion.getVersion();
            String model = ohos.system.DeviceInfo.getModel();

            data.put("SystemVersion", version);
            data.put("SystemModel", model);
            data.put("DeviceType", deviceType);
            data.put("DeviceID", localDeviceId);
            data.put("DeviceName", name);


        } catch (Exception e) {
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


    /**
     * Returns code 0 only when the peer sends back exactly the same 14 bytes within timeout
     * milliseconds.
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
            socket.getOutputStream().write(hello);

            //receive response and validate
            byte[] b = new byte[hello.length];
            int received = 0;
            socket.setSoTimeout((int) timeout);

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
