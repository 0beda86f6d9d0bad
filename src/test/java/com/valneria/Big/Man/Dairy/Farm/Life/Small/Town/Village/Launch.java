/*
 * Runs the app by hand rather than testing it: it starts AppActivity through visible(), idles the
 * main looper and streams all logs to standard output. Without -Dmessages it stops after startup.
 * Otherwise each line of the file is echoed, handed to RecieveCppMessage, and the looper is idled
 * so that the posted method runs. Any toast that method shows is printed after the line.
 */
package com.valneria.Big.Man.Dairy.Farm.Life.Small.Town.Village;

import android.os.Environment;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as its Android host, then hands each line of the file named by
 * -Dmessages to the app as a message from the game.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        // Mounted storage lets photo saving take its success path instead of showing "SD Card not
        // found."
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).create().start().resume().visible();
        ShadowLooper.idleMainLooper();
        String messages = System.getProperty("messages");
        if (messages == null) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get(messages))) {
            // The count taken before each message tells a new toast apart from an earlier one that
            // getTextOfLatestToast would repeat.
            int toasts = ShadowToast.shownToastCount();
            System.out.println("> " + line);
            AndroidNDKHelper.RecieveCppMessage(line);
            // Needed because RecieveCppMessage only posts the call; without it no method would
            // run.
            ShadowLooper.idleMainLooper();
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
