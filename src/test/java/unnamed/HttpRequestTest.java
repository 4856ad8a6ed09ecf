package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.util.Base64;

import com.google.gson.JsonParser;
import com.lenovo.serviceit.AppHost;
import com.lenovo.serviceit.stub.server.WebApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The network layer under the jobs: the home's device details (DeviceViewModel, cache mode
 * CACHE_AND_REMOTE) and a product's details (ProductViewModel) asked of the web API stand-in,
 * and what reaches the view model.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        WebApiServer.stop();
    }

    /** The app has started (its network set up) and holds no kept answers, as after a language change. */
    @Before
    public void startApp() throws Exception {
        AppHost.launch();
        HttpManager.getClient().clearCache();
    }

    /** The device details of a serial number, each result the view model posts, in order. */
    static List<Resource<List<DeviceDetail>>> load(String serial, int results) {
        DeviceViewModel model = new DeviceViewModel();
        List<Resource<List<DeviceDetail>>> seen = new ArrayList<>();
        model.getResultLiveData().observeForever(seen::add);
        model.loadDevices(serial, "");
        assertTrue("results: " + seen, AppHost.waitFor(() -> seen.size() >= results, 15));
        AppHost.idle(1);
        return seen;
    }

    @Test
    public void keptAnswerComesFirstThenTheServersAndAloneOffline() throws Exception {
        // nothing kept yet: the server's answer only
        List<Resource<List<DeviceDetail>>> first = load("PF3ABC12", 1);
        assertEquals(1, first.size());
        assertTrue(first.get(0).isSuccess());
        assertFalse(first.get(0).getRes().isEmpty());

        // kept: the kept answer, then the server's
        List<Resource<List<DeviceDetail>>> again = load("PF3ABC12", 2);
        assertEquals(2, again.size());
        assertEquals(first.get(0).getRes().size(), again.get(0).getRes().size());
        assertTrue(again.get(1).isSuccess());

        // offline: the kept answer, then the failure (no response: code -1)
        WebApiServer.stop();
        try {
            List<Resource<List<DeviceDetail>>> offline = load("PF3ABC12", 2);
            assertTrue(offline.get(0).isSuccess());
            assertEquals(first.get(0).getRes().size(), offline.get(0).getRes().size());
            assertFalse(offline.get(1).isSuccess());
            assertEquals(-1, offline.get(1).getErrorInfo().getCode());
        } finally {
            AppHost.startServer();
        }
    }

    @Test
    public void serversErrorCodeReachesTheViewModel() {
        List<Resource<List<DeviceDetail>>> unknown = load("NOSUCH99", 1);
        Resource<List<DeviceDetail>> result = unknown.get(unknown.size() - 1);
        assertFalse(result.isSuccess());
        assertEquals(404, result.getErrorInfo().getCode());
        assertEquals("no product for NOSUCH99", result.getErrorInfo().getMsg());
    }

    /** As in production, a request to a help host carries its sign and body encrypted once (CryptographyInterceptor); the server reads them. */
    @Test
    public void signAndBodyToTheHelpHostGoEncryptedAndAreRead() {
        NetworkConfig settings = HttpManager.getSharedSettings();
        String base = settings.getBaseUrl();
        URI server = URI.create(AppConfig.getBaseUrl());
        // the help host is reached through the stand-in, as an HTTP proxy on this machine
        System.setProperty("http.proxyHost", server.getHost());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        settings.setBaseUrl("http://help.vendor.example/");
        try {
            List<Resource<List<DeviceDetail>>> result = load("PF3ABC12", 1);
            assertTrue(String.valueOf(result.get(0)), result.get(0).isSuccess());
            assertFalse(result.get(0).getRes().isEmpty());

            // a body that its caller has encrypted (the product's) is not encrypted a second time
            ProductViewModel product = new ProductViewModel();
            List<Resource<Product>> seen = new ArrayList<>();
            product.getResultLiveData().observeForever(seen::add);
            product.loadProductInfo("laptops/probook-14-g3");
            assertTrue(AppHost.waitFor(() -> !seen.isEmpty(), 15));
            assertTrue(String.valueOf(seen.get(0)), seen.get(0).isSuccess());
        } finally {
            settings.setBaseUrl(base);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** A GET of the URL as it leaves the app's interceptors, answered here without the network. */
    static Request sent(String url) throws IOException {
        Request[] sent = new Request[1];
        OkHttpClient client = HttpManager.getClient().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                }).build();
        client.newCall(new Request.Builder().url(url).build()).execute().close();
        return sent[0];
    }

    @Test
    public void everyRequestLeavesWithTheIvSessionLocaleAndProductCodeHeaders() throws Exception {
        AuthApiClient auth = AuthApiClient.getInstance();
        auth.parseIdentifier("PC1.R2");
        try {
            // the app's own server, not a help host
            Request plain = sent(AppConfig.getBaseUrl() + "api/page/content");
            assertNotNull(plain.header("randomIv"));
            assertNotNull(plain.header("eSupport_SessionID"));
            assertEquals(LocaleStorage.getSavedLanguage().toLowerCase(), plain.header("Accept-Language"));
            assertEquals("R2", plain.header("PC1"));
            // a help host: signed with authApi, and the product code too
            Request help = sent("http://help.vendor.example/api/page/content");
            assertNotNull(help.header("authApi"));
            assertEquals("R2", help.header("PC1"));
        } finally {
            auth.productCode = null;
            auth.regionCode = null;
        }
    }

    @Test
    public void authOfARequestTakesTheServersClockNotTheDevices() throws Exception {
        // the device's clock runs an hour ahead of the server's
        long server = System.currentTimeMillis() - 3_600_000L;
        AuthApiClient.getInstance().saveServerTimestamp(server);
        long savedAt = SystemClock.elapsedRealtime();
        AppHost.idle(2);
        String authApi = sent("http://help.vendor.example/api/page/content").header("authApi");
        String auth = new String(Base64.decode(authApi, Base64.NO_WRAP), StandardCharsets.UTF_8);
        assertEquals(server + SystemClock.elapsedRealtime() - savedAt,
                JsonParser.parseString(auth).getAsJsonObject().get("timestamp").getAsLong());
    }
}
