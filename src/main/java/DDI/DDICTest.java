package DDI;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class DDICTest {


    String DebuggerID = "1";
    String DebugeeID = "192.168.0.110:5555";
    String DDAPath = "D:\\360data\\重要数据\\我的文档\\Tencent Files\\10000\\FileRecv\\bin.mt.plus-2.10.0-21101200-21048.apk";
    String DDAName = "ohos.samples.foregroundservicedda/ohos.samples.foregroundservice.MainAbilityShellActivity";
    String BundleName = "ohos.samples.foregroundservicedda";
    String DDAVersion = "1.0";

    @Before
    public void setUp() throws Exception {

        Process process = Runtime.getRuntime().exec("hdc tconn "+DebugeeID);
        process.waitFor();

    }

    @Test
    public void DDStartUP() {
        Assert.assertEquals(DDIC.DDStartUP(DebuggerID,DebugeeID,DDAName).get("code"), "2");
        Assert.assertNotNull(DDIC.DDStartUP(DebuggerID,DebugeeID,DDAName).get("msg"));
        DDIC.DDAInstall(DebuggerID,DebugeeID,DDAPath);
        Assert.assertEquals(DDIC.DDStartUP(DebuggerID,DebugeeID,DDAName).get("code"), "0");

    }


    @Test
    public void DDStartUPAll() {
        Assert.assertEquals(DDIC.DDStartUPAll(DebuggerID,DDAName).get("code"), "0");
        Assert.assertNotNull(DDIC.DDStartUPAll(DebuggerID,DDAName).get("msg"));
        DDIC.DDAInstall(DebuggerID,DebugeeID,DDAPath);
        Assert.assertEquals(DDIC.DDStartUPAll(DebuggerID,DDAName).get("code"), "0");

    }


    @Test
    public void DDAExistStatus() {
        Assert.assertEquals(DDIC.DDAExistStatus(DebuggerID,DebugeeID,DDAName,DDAVersion).get("code"), "1");
        DDIC.DDAInstall(DebuggerID,DebugeeID,DDAPath);
        Assert.assertEquals(DDIC.DDAExistStatus(DebuggerID,DebugeeID,DDAName,DDAVersion).get("code"), "0");
    }

    @Test
    public void DDAServiceStatus() {
        Assert.assertEquals(DDIC.DDAServiceStatus(DebuggerID,DebugeeID,DDAName).get("code"), "1");
        DDIC.DDAInstall(DebuggerID,DebugeeID,DDAPath);
        Assert.assertEquals(DDIC.DDAServiceStatus(DebuggerID,DebugeeID,DDAName).get("code"), "1");
        DDIC.DDStartUPAll(DebuggerID,DDAName);
        Assert.assertEquals(DDIC.DDAServiceStatus(DebuggerID,DebugeeID,DDAName).get("code"), "0");
    }

    @Test
    public void DDAInstall() {
        Assert.assertEquals(DDIC.DDAInstall(DebuggerID,DebugeeID,DDAPath).get("code"), "0");

    }





}
