package com.belrivel.member;

import org.junit.runners.model.FrameworkMethod;
import org.robolectric.internal.bytecode.Sandbox;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

/**
 * Robolectric with the stand-in backend: the server is started, and the app's base-URL setting
 * pointed at it, before any application starts; its classes, and the IM service stand-in's store,
 * stay outside the sandbox, so tests and the app see one server and one IM service. Fresco's
 * SoLoader is put in its test mode, as the JVM host has no native library folder, ARouter is made
 * to initialise again with each test's application, its interceptors and services included, and
 * the app's double-tap guard forgets the taps of earlier tests.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        StubBackend.shared();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        sandbox.bootstrappedClass(com.facebook.soloader.SoLoader.class).getMethod("setInTestMode").invoke(null);
        // No tap of an earlier test counts against this one's first tap.
        sandbox.bootstrappedClass(app.util.ClickGuard.class).getField("lastClickTime").setLong(null, 0L);
        for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            java.lang.reflect.Field hasInit = sandbox.getRobolectricClassLoader().loadClass(router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        // Interceptors and services made for an earlier test's application go too.
        Method clear = sandbox.getRobolectricClassLoader().loadClass("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /** Runs the main looper until the condition holds, as responses arrive from the backend threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the refresh layout rests, once its animations have run on. */
    public static boolean rests(com.scwang.smart.refresh.layout.SmartRefreshLayout refresh) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
    }

    /** The next activity the app starts; ARouter may start it from its own threads. */
    public static android.content.Intent nextStartedActivity() {
        android.content.Intent[] started = new android.content.Intent[1];
        await(() -> (started[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return started[0];
    }

    /** Answers the picture picker that the page opened last with one small picture, as PictureSelector does. */
    public static void pickPicture(android.app.Activity page) throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult();
        java.io.File picture = java.io.File.createTempFile("picked", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        org.robolectric.Shadows.shadowOf(page).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra(com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.")
                .doNotAcquirePackage("com.tencent.imsdk.service.")
                .build();
    }
}
