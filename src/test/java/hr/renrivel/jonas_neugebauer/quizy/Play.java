package hr.renrivel.jonas_neugebauer.quizy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Test helper: starts a game the way a player does, through the menus' buttons, and answers its
 * questions.
 */
final class Play {

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Touches a view as a finger does, so a view that is not clickable ignores it. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
    }

    /** Presses a button and returns the intent of the activity that it starts. */
    static Intent press(Activity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts an activity and keeps its controller, so a test can take it through its life. */
    static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(0);
        return controller;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    /** Picks the type on SelectGameType and the mode on SelectGameMode, then starts the game. */
    static GameActivity game(int typeButton, int modeButton) {
        Intent mode = press(start(SelectGameType.class, null), typeButton);
        return start(GameActivity.class, press(start(SelectGameMode.class, mode), modeButton));
    }

    static Fragment screen(GameActivity game) {
        return game.getSupportFragmentManager().findFragmentById(R.id.GameMainFrame);
    }

    /** The name of the country whose flag a view shows. */
    static String country(ImageView flag) {
        String code = flag.getResources().getResourceEntryName(shadowOf(flag.getDrawable()).getCreatedFromResId());
        for (Countries c : new Countries().getCountryList()) {
            if (c.getFlag().equals(code)) {
                return c.getCountry();
            }
        }
        return null;
    }

    /** The four choices of the question on screen, with the right one first. */
    static View[] choices(GameActivity game) {
        Fragment quiz = screen(game);
        View[] views;
        String answer;
        if (quiz instanceof FlagQuizFragment) {
            FlagQuizFragment flags = (FlagQuizFragment) quiz;
            views = new View[]{flags.flag1, flags.flag2, flags.flag3, flags.flag4};
            answer = flags.imeDrzave.getText().toString();
        } else {
            CountryQuizFragment names = (CountryQuizFragment) quiz;
            views = new View[]{names.country1, names.country2, names.country3, names.country4};
            answer = country(names.FlagToGuess);
        }
        for (int i = 0; i < 4; i++) {
            String shown = views[i] instanceof Button ? ((Button) views[i]).getText().toString() : country((ImageView) views[i]);
            if (shown.equals(answer)) {
                View right = views[i];
                views[i] = views[0];
                views[0] = right;
            }
        }
        return views;
    }

    /** Taps the right or a wrong choice and waits until the next screen is there. */
    static View answer(GameActivity game, boolean right) {
        View choice = choices(game)[right ? 0 : 1];
        choice.performClick();
        idle(800);
        return choice;
    }
}
