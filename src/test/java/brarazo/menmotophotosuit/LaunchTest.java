/*
 * Checks the launch chain under Robolectric: the launcher activity forwards to Start_activity and
 * finishes itself, and each of the home screen's two buttons starts its own screen. Started
 * intents are only recorded by the shadow, not run, so the test builds the home activity itself
 * from the recorded intent.
 */
package brarazo.menmotophotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brarazo.menmotophotosuit.Activity.MyCreation;
import brarazo.menmotophotosuit.Activity.Select_frame;
import brarazo.menmotophotosuit.Activity.Start_activity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity takes the oldest recorded start off the list, so each later call
        // here sees only the start made by the click just before it.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Start_activity.class.getName(), home.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Building with the recorded intent gives Start_activity the intent the launcher actually
        // sent.
        Start_activity start = Robolectric.buildActivity(Start_activity.class, home).setup().get();
        start.findViewById(R.id.start).performClick();
        assertEquals(Select_frame.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.my_creation).performClick();
        assertEquals(MyCreation.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
