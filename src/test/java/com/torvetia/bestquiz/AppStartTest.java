/*
 * Starts whatever activity the manifest names as the launcher, through the package manager's
 * launch intent, and checks that it lists six category names in a fixed order. It then clicks the
 * third row and expects a "Science selected" toast and a recorded intent for Science. Finally it
 * builds Science from that very intent and checks that its first question is shown.
 */
package com.torvetia.bestquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherListsCategoriesAndOpensTheTappedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name from the launch intent is loaded and narrowed with asSubclass so
        // buildActivity accepts it; setup() takes the activity through create, start and resume so
        // the list is laid out.
        Activity list = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        ListView listView = (ListView) list.findViewById(android.R.id.list);
        List<String> rows = new ArrayList<>();
        // getChildCount counts only row views that exist, so the six-name assertion also requires
        // every row to be laid out.
        for (int i = 0; i < listView.getChildCount(); i++) {
            rows.add(((TextView) listView.getChildAt(i).findViewById(R.id.label)).getText().toString());
        }
        System.out.println(list.getClass().getSimpleName() + " shows: " + rows);
        assertEquals(Arrays.asList("Basic", "Sports", "Science", "Technology", "Geography", "History"), rows);

        // Position 2 is the third row, "Science".
        listView.performItemClick(listView.getChildAt(2), 2, listView.getItemIdAtPosition(2));
        assertEquals("Science selected", ShadowToast.getTextOfLatestToast());
        // The shadow records the intent without starting anything.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(Science.class.getName(), started.getComponent().getClassName());

        Activity science = Robolectric.buildActivity(Science.class, started).setup().get();
        // Question resources join the question and its options with "/", so part 0 is the
        // question.
        assertEquals(app.getString(R.string.ScienceQuestion1).split("/")[0],
                ((TextView) science.findViewById(R.id.tvQuestion)).getText().toString());
    }
}
