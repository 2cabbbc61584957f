/*
 * Prints what GetDeviceInfo returns when given a null context, as a manual run.
 */
import DDI.DDIS;

import java.io.IOException;
import java.util.HashMap;

import ohos.app.Context;

public class test {
    public static void main(String[] args) throws IOException, InterruptedException {




        Context context = null;
        HashMap result = DDIS.GetDeviceInfo(context);

        System.out.println(result);
    }
}
