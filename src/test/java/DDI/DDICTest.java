/*
 * Tests the DDIC commands against one debuggee ID through hdc, and the handshake over a loopback
 * socket pair. Most tests assert a code, install the package with DDAInstall, then assert the
 * changed code. The handshake tests pair DDIC with either DDIS or a peer that sends a fixed reply.
 */
package DDI;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class DDICTest {


    String DebuggerID = "1";
    String DebugeeID = "127.0.0.1:5555";
    String DDAPath = "src/test/resources/dda.hap";
    String DDAName = "ohos.samples.foregroundservicedda/ohos.samples.foregroundservice.MainAbilityShellActivity";
    String BundleName = "ohos.samples.foregroundservicedda";
    String DDAVersion = "1.0";

    @Before
    public void setUp() throws Exception {

        // Deletes the file named after DebugeeID under HDC_STUB_HOME, then waits for hdc tconn to
        // exit so the connection step finishes before each test.
        Files.deleteIfExists(Paths.get(System.getenv("HDC_STUB_HOME"), DebugeeID));
        Process process = Runtime.getRuntime().exec("hdc tconn "+DebugeeID);
        process.waitFor();

    }

    @Test
    public void DDStartUP() {
        // Before the install, a start is expected to report Error (code 2); after it, a clean
        // start gives 0.
        Assert.assertEquals(DDIC.DDStartUP(DebuggerID,DebugeeID,DDAName).get("code"), "2");
        Assert.assertNotNull(DDIC.DDStartUP(DebuggerID,DebugeeID,DDAName).get("msg"));
        DDIC.DDAInstall(DebuggerID,DebugeeID,DDAPath);
        Assert.assertEquals(DDIC.DDStartUP(DebuggerID,DebugeeID,DDAName).get("code"), "0");

    }


    @Test
    public void DDStartUPAll() {
        Assert.assertEquals(DDIC.DDStartUPAll(DebuggerID,DDAName).get("code"), "1");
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
        // The app should be missing from ps after install alone, and present once DDStartUPAll has
        // launched it.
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

    @Test
    public void DDICBranches() {
        DDIC.DDAInstall(DebuggerID,DebugeeID,DDAPath);
        // With version 1.0 installed, both 2.0 and the prefix 1 give code 2.
        Assert.assertEquals(DDIC.DDAExistStatus(DebuggerID,DebugeeID,DDAName,"2.0").get("code"), "2");
        Assert.assertEquals(DDIC.DDAExistStatus(DebuggerID,DebugeeID,DDAName,"1").get("code"), "2");
        Assert.assertEquals(DDIC.DDAInstall(DebuggerID,DebugeeID,"src/test/resources/none.hap").get("code"), "1");
        // The first start leaves the ability running, so the second is expected to report a
        // Warning, code 1.
        DDIC.DDStartUP(DebuggerID,DebugeeID,DDAName);
        Assert.assertEquals(DDIC.DDStartUP(DebuggerID,DebugeeID,DDAName).get("code"), "1");
    }

    @Test
    public void DDConnectTest() throws Exception {
        // A reply that differs only in its last byte and an immediate close both give code 1.
        Assert.assertEquals(handshake(null).get("code"), "0");
        Assert.assertEquals(handshake("DDP-Handshake\n").get("code"), "1");
        Assert.assertEquals(handshake("").get("code"), "1");
    }

    //DDIC一端连DDIS一端；answer不为null时对端只回answer再关闭
    private HashMap<String, String> handshake(String answer) throws Exception {
        // The client connects before accept runs, which the backlog of 1 allows.
        // try-with-resources closes all three sockets.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket debugger = new Socket(server.getInetAddress(), server.getLocalPort());
             Socket debugee = server.accept()) {
            // The peer runs on another thread because both ends write and then block reading. With
            // a non-null answer it writes that and closes, so DDIC sees those bytes and then end
            // of stream.
            CompletableFuture<HashMap<String, String>> peer = CompletableFuture.supplyAsync(() -> {
                if (answer == null) {
                    return DDIS.DDConnectTest(debugee, 2000);
                }
                try {
                    debugee.getOutputStream().write(answer.getBytes("UTF-8"));
                    debugee.close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return null;
            });
            HashMap<String, String> result = DDIC.DDConnectTest(debugger, 2000);
            if (answer == null) {
                // Also checks the DDIS side, so a pass means both ends accepted the exchange.
                Assert.assertEquals(peer.get().get("code"), "0");
            }
            return result;
        }
    }





}
