/*
 * Seeds the stub backend with a newer version, starts HomeActivity, and waits for the updateApp
 * dialog. It then taps the update button and runs the download service that the tap starts.
 * Finally it checks that the written file holds the same bytes the backend served.
 */
package com.belrivel.common.utils;

import android.content.Intent;

import com.belrivel.common.network.DownloadIntentService;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.dialog.UpdateAppDialog;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AppUpdateUtilsTest {

    @Test
    public void newerVersionOffersTheUpdateAndItsButtonDownloadsTheApk() throws Exception {
        StubBackend backend = StubBackend.shared();
        backend.reset();
        backend.seed("upgrade", "{\"versionCode\":2,\"version\":\"1.1.0\",\"description\":\"修复已知问题\","
                + "\"downloadUrl\":\"{base}files/member.apk\",\"isForced\":0}");
        // The assertion compares these exact bytes with the downloaded file.
        byte[] apk = {80, 75, 3, 4, 1, 2, 3};
        backend.files.put("member.apk", apk);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getSupportFragmentManager().findFragmentByTag("updateApp") != null);
        UpdateAppDialog dialog = (UpdateAppDialog) home.getSupportFragmentManager().findFragmentByTag("updateApp");
        dialog.binding.updateButton.performClick();

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), download.getComponent().getClassName());
        // Robolectric records a started service but does not run it, so onHandleIntent is called
        // directly on a service built from the same intent.
        Robolectric.buildIntentService(DownloadIntentService.class, download).create().get().onHandleIntent(download);
        // EXTRA_PARAM2 is read as the path of the saved file.
        assertArrayEquals(apk, Files.readAllBytes(new File(download.getStringExtra(DownloadIntentService.EXTRA_PARAM2)).toPath()));
    }
}
