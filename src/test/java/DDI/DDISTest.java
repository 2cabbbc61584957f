/*
 * Tests DDIS without a device: system properties feed the stubbed battery, version and device-info
 * getters, and text put on System.in stands for the button pressed in the stubbed dialog.
 */
package DDI;

import java.text.SimpleDateFormat;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ohos.aafwk.ability.Ability;
import ohos.aafwk.content.Intent;
import org.junit.Assert;
import org.junit.Test;

public class DDISTest {

    @Test
    public void DDGetTime() throws Exception {
        // Parsing fails, and so does the test, unless DDGetTime returns yyyy-MM-dd HH:mm:ss.
        long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(DDIS.DDGetTime()).getTime();
        // One minute of slack covers the dropped milliseconds and the run time.
        Assert.assertTrue(Math.abs(System.currentTimeMillis() - time) < 60000);
    }

    @Test
    public void DDEnvSet() {
        List<String> started = new ArrayList<>();
        Ability ability = new Ability() {
            @Override
            public void startAbility(Intent intent) {
                started.add(intent.toString());
            }
        };
        // The dialog stub reads one line per show(); a blank line presses no button, so nothing
        // starts.
        System.setIn(new ByteArrayInputStream("\n".getBytes()));
        DDIS.DDEnvSet(ability);
        Assert.assertTrue(started.isEmpty());
        // Button 2 is expected to open this bundle's settings details page.
        System.setIn(new ByteArrayInputStream("2\n".getBytes()));
        DDIS.DDEnvSet(ability);
        Assert.assertEquals(started.size(), 1);
        Assert.assertTrue(started.get(0).contains("ohos.settings.application.details"));
        Assert.assertTrue(started.get(0).contains("package:" + ability.getBundleName()));
    }

    @Test
    public void GetDeviceInfo() {
        String[][] fields = {{"ohos.battery.capacity", "BatteryCapacity", "42"},
                {"ohos.battery.temperature", "BatteryTemperature", "31"},
                {"ohos.system.version", "SystemVersion", "2.0.1"}, {"ohos.system.model", "SystemModel", "T1"},
                {"ohos.device.id", "DeviceID", "A1B2"}, {"ohos.device.name", "DeviceName", "平板"}};
        for (String[] field : fields) {
            System.setProperty(field[0], field[2]);
        }
        // Type codes are decimal: 17 is 0x11, which is TABLET in the DeviceType stub enum.
        System.setProperty("ohos.device.type", "17");
        HashMap result = DDIS.GetDeviceInfo(null);
        HashMap data = (HashMap) result.get("data");
        Assert.assertEquals(result.get("code"), "0");
        Assert.assertEquals(data.get("DeviceType"), "TABLET");
        for (String[] field : fields) {
            Assert.assertEquals(data.get(field[1]), field[2]);
        }
        // A non-numeric type should come back as code "1" naming NumberFormatException, not as a
        // throw.
        System.setProperty("ohos.device.type", "tablet");
        result = DDIS.GetDeviceInfo(null);
        Assert.assertEquals(result.get("code"), "1");
        Assert.assertTrue(result.get("msg").toString().contains("NumberFormatException"));
        System.clearProperty("ohos.device.type");
    }
}
