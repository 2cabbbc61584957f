import DDI.DDIS;

import java.io.IOException;
import java.util.HashMap;

import ohos.app.Context;

public class test {
    public static void main(String[] args) throws IOException, InterruptedException {




        String DebugeeID = "192.168.0.110:5555";
        Context context = null;
        HashMap result = DDIS.GetDeviceInfo(context);

        HashMap<String, String> data = (HashMap<String, String>) result.get("data");
        System.out.println(result);
    }
}
