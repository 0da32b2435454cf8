/*
 * Drives the quiz activities on Robolectric's main looper, using synthetic taps, swipes and
 * simulated time. The tests check scoring (+20 right, -10 wrong, 0 on timeout), answer colours,
 * the countdown and progress bar, and which swipes move on. They also check that leaving an
 * activity stops its timer and that the next run starts from zero in the static LoadQuestions
 * totals. The play helper answers a whole bank in a fixed right, wrong, timeout cycle, so the
 * expected final totals follow from the bank length alone.
 */
package com.torvetia.bestquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {
    /**
     * Backgrounds after an answer: GREEN marks the correct option, RED the wrongly chosen one.
     */
    static final int GREEN = Color.rgb(97, 243, 74);
    static final int RED = Color.rgb(243, 97, 74);
    /**
     * Indexed by getAnswer() - 1, so answer 1 is option A and answer 4 is D.
     */
    static final int[] OPTIONS = {R.id.bOptionA, R.id.bOptionB, R.id.bOptionC, R.id.bOptionD};

    @Test
    public void answersAreScoredOnceWithColoursAndToasts() {
        Activity basic = Robolectric.buildActivity(Basic.class).setup().get();
        String[] first = RuntimeEnvironment.getApplication().getString(R.string.BasicQuestion1).split("/");
        assertEquals(first[0], text(basic, R.id.tvQuestion));
        assertEquals(first[4], text(basic, R.id.bOptionD));

        // BasicQuestion1's answer is D, so A is wrong: -10, A turns red and D turns green to show
        // the right one.
        tap(basic, R.id.bOptionA);
        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("-10", text(basic, R.id.tvPoints));
        assertEquals(RED, colour(basic, R.id.bOptionA));
        assertEquals(GREEN, colour(basic, R.id.bOptionD));
        // A second tap after answering changes nothing, since the buttons no longer take clicks.
        tap(basic, R.id.bOptionD);
        assertEquals("-10", text(basic, R.id.tvPoints));

        // A quiz left midway carries none of its totals into the next one.
        Activity again = Robolectric.buildActivity(Basic.class).setup().get();
        tap(again, R.id.bOptionD);
        assertEquals("Right", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(again, R.id.tvPoints));
        assertEquals(GREEN, colour(again, R.id.bOptionD));
        tap(again, R.id.bOptionA);
        assertEquals("20", text(again, R.id.tvPoints));
        // The static counters hold only this run's single right answer, so starting a quiz resets
        // them.
        assertEquals(1, LoadQuestions.rightAnswers);
        assertEquals(0, LoadQuestions.wrongAnswers);
    }

    @Test
    public void timeoutMovesOnAndSwipeOnlyAfterAnAnswer() {
        ActivityController<Basic> controller = Robolectric.buildActivity(Basic.class).setup();
        Basic basic = controller.get();
        String points = text(basic, R.id.tvPoints);
        int seconds = Integer.parseInt(text(basic, R.id.tvTime));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(String.valueOf(seconds - 5), text(basic, R.id.tvTime));
        // The bar holds five units per remaining second.
        assertEquals(seconds - 5, ((ProgressBar) basic.findViewById(R.id.pbTime)).getProgress() / 5);

        // A left swipe before any answer does not advance.
        swipe(basic, 400, 200, 300);
        assertEquals(question(R.string.BasicQuestion1), text(basic, R.id.tvQuestion));
        // After 20 seconds in all, the first question times out, the next one shows, and the
        // points stay the same.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(question(R.string.BasicQuestion2), text(basic, R.id.tvQuestion));
        assertEquals(points, text(basic, R.id.tvPoints));

        tap(basic, OPTIONS[basic.questionBank[1].getAnswer() - 1]);
        // A right swipe does not advance.
        swipe(basic, 200, 400, 300);
        // This left swipe moves 300 down against 200 across, so it is not taken as a horizontal
        // swipe.
        swipe(basic, 400, 200, 600);
        assertEquals(question(R.string.BasicQuestion2), text(basic, R.id.tvQuestion));
        swipe(basic, 400, 200, 300);
        assertEquals(question(R.string.BasicQuestion3), text(basic, R.id.tvQuestion));

        // Once the quiz is left, its timer plays on no further and opens no final score.
        controller.pause().stop().destroy();
        // Without the stop, 300 seconds would time out every remaining question and open
        // FinalScore.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        assertEquals(question(R.string.BasicQuestion3), text(basic, R.id.tvQuestion));
        assertNull(shadowOf(basic).getNextStartedActivity());
    }

    @Test
    public void lastQuestionOpensFinalScoreAndBackClearsTheTotals() {
        Basic basic = Robolectric.buildActivity(Basic.class).setup().get();
        // The Basic bank gives 5 right and 5 wrong, so the score is 5*20 - 5*10 = 50.
        Intent end = play(basic, basic.questionBank);

        FinalScore finalScore = Robolectric.buildActivity(FinalScore.class, end).setup().get();
        assertEquals("Final Score : 50", text(finalScore, R.id.tvFinalScore));
        assertEquals("Right answers : 5", text(finalScore, R.id.tvRight));
        assertEquals("Wrong answers : 5", text(finalScore, R.id.tvWrong));
        // Going back zeroes the static totals.
        finalScore.onBackPressed();
        assertEquals(0, LoadQuestions.score + LoadQuestions.rightAnswers + LoadQuestions.wrongAnswers);
    }

    @Test
    public void standaloneQuizPlaysItsTwentyQuestionsToFinalScore() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Quiz.class);
        // A run left midway: neither its totals nor its timer reach the next run.
        ActivityController<Quiz> left = Robolectric.buildActivity(Quiz.class, start).setup();
        tap(left.get(), OPTIONS[left.get().questionBank[0].getAnswer() - 1]);
        swipe(left.get(), 400, 200, 300);
        left.pause().stop().destroy();

        Quiz quiz = Robolectric.buildActivity(Quiz.class, start).setup().get();
        assertEquals(question(R.string.Question1), text(quiz, R.id.tvQuestion));
        Bundle totals = play(quiz, quiz.questionBank).getExtras();
        // Twenty questions give 7 right (i = 0, 3, ..., 18), 7 wrong (i = 1, ..., 19) and 6
        // timeouts: 7*20 - 7*10 = 70.
        assertEquals(70, totals.getInt("score"));
        assertEquals(7, totals.getInt("right"));
        assertEquals(7, totals.getInt("wrong"));
        // The run left earlier still shows Question2, although play idled 120 seconds, so its
        // timer stopped on destroy.
        assertEquals(question(R.string.Question2), text(left.get(), R.id.tvQuestion));
    }

    @Test
    public void everyQuestionReadsAsQuestionAndFourOptions() {
        // The activities are only constructed, never set up, so each questionBank is read without
        // running any lifecycle.
        QuestionBank[][] banks = {new Basic().questionBank, new Sports().questionBank, new Science().questionBank,
                new Technology().questionBank, new Geography().questionBank, new History().questionBank,
                new Quiz().questionBank};
        for (QuestionBank[] bank : banks) {
            for (QuestionBank entry : bank) {
                String resource = RuntimeEnvironment.getApplication().getString(entry.getQuestion());
                String[] parts = resource.split("/");
                // split drops trailing empty strings, so an empty last option yields fewer than
                // five parts; the loop below catches blank parts in the middle.
                assertEquals(resource, 5, parts.length);
                for (String part : parts) {
                    assertTrue(resource, !part.trim().isEmpty());
                }
            }
        }
    }

    /** Answers right, wrong, then lets the time run out, in turn, and returns the FinalScore intent. */
    static Intent play(Activity quiz, QuestionBank[] bank) {
        for (int i = 0; i < bank.length; i++) {
            int right = bank[i].getAnswer() - 1;
            // Every third question (i = 2, 5, ...) is left to time out; the timeout itself moves
            // on, so there is no swipe.
            if (i % 3 == 2) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
                continue;
            }
            // (right + 1) % 4 picks the next option, wrapping D to A, so it is always wrong.
            tap(quiz, OPTIONS[i % 3 == 0 ? right : (right + 1) % 4]);
            swipe(quiz, 400, 200, 300);
        }
        // After the last question the activity finishes and records the FinalScore intent.
        assertTrue(quiz.isFinishing());
        Intent end = shadowOf(quiz).getNextStartedActivity();
        assertEquals(FinalScore.class.getName(), end.getComponent().getClassName());
        return end;
    }

    static String question(int resource) {
        return RuntimeEnvironment.getApplication().getString(resource).split("/")[0];
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int colour(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /** A finger down and up on the view, so a button that no longer takes clicks ignores it. */
    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Idling runs the work the click posted, such as the toast and the score update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A quick fling from (fromX, 300) to (toX, toY) given to the activity's onTouchEvent. */
    static void swipe(Activity activity, float fromX, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (300 + toY) / 2, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0));
        // Idling runs whatever the swipe posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
