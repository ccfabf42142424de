package com.dalveren.sz.offlinemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.webkit.WebResourceResponse;

import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.core.PackageUpdater;
import com.dalveren.offlinepackage.resource.OfflinePackageInfoCache;
import com.dalveren.offlinepackage.utils.JsonUtils;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** An offline package is downloaded and applied, and the web page request it holds is served from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineManagerTest {

    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static byte[] zip(String name, String content) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    @Test
    public void anAppliedPackageServesItsPage() throws Exception {
        byte[] pkg = zip("shop.example/app/index.html", "<html>offline home</html>");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/home.zip", exchange -> {
            exchange.sendResponseHeaders(200, pkg.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(pkg);
            }
        });
        server.start();
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pkg)));

        // The download library's provider, which Android creates from the manifest.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        // As WebOfflineHelper.init starts it.
        OfflineManager.init(RuntimeEnvironment.getApplication());
        OfflinePackageInfo info = JsonUtils.fromJson("{\"module_name\":\"home\",\"version\":3,\"bundle_zip\":{\"url\":"
                + "\"http://127.0.0.1:" + server.getAddress().getPort() + "/home.zip\",\"md5\":\"" + md5 + "\"}}",
                OfflinePackageInfo.class);
        new PackageUpdater().processPackage(info);
        for (int i = 0; i < 100 && OfflinePackageInfoCache.getInstance().getPackageInfo("home") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        WebResourceResponse page = OfflineManager.getInstance().interceptRequest("https://shop.example/app/index.html");
        assertNotNull("the page is served from the package", page);
        assertEquals("<html>offline home</html>", new String(page.getData().readAllBytes(), StandardCharsets.UTF_8));
        assertNull(OfflineManager.getInstance().interceptRequest("https://shop.example/app/other.html"));
    }
}
