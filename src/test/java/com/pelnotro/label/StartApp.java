package com.pelnotro.label;

import android.app.Activity;
import android.support.design.internal.BottomNavigationMenuView;
import android.view.ViewGroup;

import com.pelnotro.label.gui.activities.main.MainAppActv;
import com.pelnotro.label.gui.activities.splash.SplashScreen;
import com.pelnotro.label.logic.base.OrganizationCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import apiserver.ApiServer;

/**
 * The start command's runner (README): the manifest's launcher with the API stand-in seeded from
 * stubs/apiserver/sample-data.json and the S3 stand-in holding its images, on by itself to the
 * main screen; a screenshot of each screen it reaches (the main screen's bottom tabs included)
 * goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = AppRun.startServer("stubs/apiserver/sample-data.json");
        // the sample's images at the keys its data names, in the S3 stand-in's asset bucket
        File bucket = new File(System.getProperty("java.io.tmpdir"), "s3/example-assets-bucket");
        // The logo's key holds the organization id, so it must be the one the app reports.
        File logo = new File(bucket, "uploads/" + OrganizationCenter.getInstance().getOrganizationId() + "/logo.png");
        logo.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/apiserver/images/logo.png"), logo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        new File(bucket, "images").mkdirs();
        // listFiles returns null when the folder is missing, and this loop then throws.
        for (File image : new File("stubs/apiserver/images").listFiles()) {
            Files.copy(image.toPath(), new File(bucket, "images/" + image.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        try {
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            AppRun.screenshot(splash, "1-splash");
            MainAppActv main = AppRun.next(MainAppActv.class);
            // The main screen's requests and image loads get 3 s to finish before the screenshot.
            AppRun.settle(3000);
            AppRun.screenshot(main, "2-main");
            // the other bottom tabs, as the user reaches them
            BottomNavigationMenuView tabs = (BottomNavigationMenuView) ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
            String[] names = {"3-events", "4-social", "5-games"};
            for (int i = 0; i < names.length; i++) {
                // Tab 0 is the main screen already captured, so the loop starts at tab 1.
                tabs.getChildAt(i + 1).performClick();
                AppRun.settle(2000);
                AppRun.screenshot(main, names[i]);
            }
        } finally {
            // In finally, so the server stops even when a screen or screenshot fails.
            server.stop();
        }
    }
}
