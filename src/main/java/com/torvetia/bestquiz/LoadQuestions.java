/*
 * Drives one quiz run for a host activity: the constructor finds the quiz views in the host's
 * layout, resets the shared totals, shows the first question and wires the four buttons.
 * updateQuestion shows each question under a 20-second CountDownTimer; a button press is scored by
 * pointsUpgrade, which stops the timer, and a left fling then moves on through onLeftSwipe, while
 * a timeout moves on by itself. After the last question the interstitial ad is shown if it has
 * loaded, and FinalScore replaces the host. The gesture detector is static so the host's
 * onTouchEvent can reach it.
 */
package com.torvetia.bestquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LoadQuestions {
    TextView question;
    Button optionA;
    Button optionB;
    Button optionC;
    Button optionD;
    TextView time;
    TextView points;
    ProgressBar timeCount;
    private CountDownTimer mCountDown;

    QuestionBank[] questionBank;
    /**
     * Static, so FinalScore's back press can reset them. Each new quiz starts them again at 0.
     */
    static int score = 0;
    static int rightAnswers = 0;
    static int wrongAnswers = 0;
    /**
     * Index of the question on screen; -1 until the constructor's first updateQuestion.
     */
    int questionNumber = -1;
    /**
     * Set by any button press and cleared by a left swipe; it gates onLeftSwipe so a swipe cannot
     * skip an unanswered question.
     */
    Boolean isQuestionAnswered = false;
    Activity c;
    /**
     * Each construction replaces it; hosts call it from onTouchEvent, so a LoadQuestions must be
     * built first.
     */
    static GestureDetector gestureDetector;
    private InterstitialAd interstitial;

    public LoadQuestions(){}

    /**
     * The host must already have set a layout holding these view ids, since every lookup goes
     * through the host.
     */
    public LoadQuestions(Activity c, QuestionBank[] questionBank){

        interstitial = new InterstitialAd(c);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

        this.questionBank = questionBank;
        this.c = c;
        // Resets the totals shared through the static fields before the first question is scored.
        score = 0;
        rightAnswers = 0;
        wrongAnswers = 0;
        question = (TextView) c.findViewById(R.id.tvQuestion);
        optionA = (Button) c.findViewById(R.id.bOptionA);
        optionB = (Button) c.findViewById(R.id.bOptionB);
        optionC = (Button) c.findViewById(R.id.bOptionC);
        optionD = (Button) c.findViewById(R.id.bOptionD);
        time = (TextView) c.findViewById(R.id.tvTime);
        points = (TextView) c.findViewById(R.id.tvPoints);
        timeCount = (ProgressBar)c.findViewById(R.id.pbTime);

        updateQuestion();

        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pointsUpgrade(1, optionA);
            }
        });

        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pointsUpgrade(2, optionB);
            }
        });

        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pointsUpgrade(3, optionC);
            }
        });

        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pointsUpgrade(4, optionD);
            }
        });
        // Uses the host's base context; the listener is an inner class, so flings reach this
        // object's swipe handlers.
        gestureDetector = new GestureDetector(c.getBaseContext(), new SwipeGestureDetector());
    }
    private void updateQuestion() {
        // With 15 questions, indices 0 to 14 are shown; the call after index 14 fails the test and
        // ends the quiz, so the modulo never wraps.
        if(questionNumber < questionBank.length-1) {
            questionNumber = (questionNumber + 1) % questionBank.length;
            // Piece 0 is the question and pieces 1 to 4 are options A to D, so a string with fewer
            // than five '/'-separated pieces throws ArrayIndexOutOfBoundsException.
            String[] data = c.getResources().getString(questionBank[questionNumber].getQuestion()).split("/");
            question.setText(data[0]);
            // Re-enables the buttons pointsUpgrade locked on the previous question; the colours
            // below clear its green and red marks.
            optionA.setClickable(true);
            optionB.setClickable(true);
            optionC.setClickable(true);
            optionD.setClickable(true);
            optionA.setText(data[1]);
            optionB.setText(data[2]);
            optionC.setText(data[3]);
            optionD.setText(data[4]);
            optionA.setBackgroundColor(Color.rgb(238, 238, 238));
            optionB.setBackgroundColor(Color.rgb(238, 238, 238));
            optionC.setBackgroundColor(Color.rgb(238, 238, 238));
            optionD.setBackgroundColor(Color.rgb(238, 238, 238));
            setUpTime();
        }
        else{
            // Shown only if the ad has finished loading; otherwise the score screen follows at
            // once.
            displayInterstitial();
            Intent mIntent = new Intent(c.getApplication(),FinalScore.class);
            Bundle bundle = new Bundle();
            bundle.putInt("score",score);
            bundle.putInt("right",rightAnswers);
            bundle.putInt("wrong",wrongAnswers);
            mIntent.putExtras(bundle);
            c.finish();
            c.startActivity(mIntent);
        }
    }
    private void setUpTime(){
        // Counts 20 s in 1 s ticks: at 15000 ms left, the label shows 15 and the bar 15000 / 200 =
        // 75, falling from 100 at the start.
        mCountDown = new CountDownTimer(20000, 1000) {
            public void onTick(long millisUntilFinished) {
                // A host that is gone (back, or recreated on rotation) stops its timer here.
                if (c.isDestroyed()) {
                    mCountDown.cancel();
                    return;
                }
                time.setText(String.valueOf(millisUntilFinished / 1000));
                timeCount.setProgress((int)(millisUntilFinished/200));
            }
            // On timeout the quiz moves on without counting a right or wrong answer and without
            // setting isQuestionAnswered. A host that is gone moves on no further.
            public void onFinish() {
                mCountDown.cancel();
                if (!c.isDestroyed())
                    updateQuestion();
            }
        }.start();
    }
    public class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
        private static final int  SWIPE_MIN_DISTANCE    = 120;
        private static final int  SWIPE_MAX_OFF_PATH    = 200;
        private static final int  SWIPE_THRESHOLD_VELOCITY  = 200;
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffAbs = Math.abs(e1.getY() - e2.getY());
                float diff = e1.getX() - e2.getX();

                if (diffAbs > SWIPE_MAX_OFF_PATH)
                    return false;

                // Left swipe
                if (diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    LoadQuestions.this.onLeftSwipe();
                }
                // Right swipe
                else if (-diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    LoadQuestions.this.onRightSwipe();
                }
            } catch (Exception e) {
                Log.e("QUIZ :", "Error on gestures");
            }
            return false;
        }
    }
    private void onLeftSwipe() {
        // Acts only after an answer: it moves on and clears the flag, so the next question must be
        // answered first.
        if(isQuestionAnswered){
            updateQuestion();
            isQuestionAnswered = false;
        }
    }
    private void onRightSwipe() {
    }
    /**
     * optionNumber is 1 to 4 for A to D. A right answer adds 20 and a wrong one takes off 10, so 3
     * right and 2 wrong give 60 - 20 = 40. Both paths stop the timer and lock all four buttons, so
     * the question stays until a left swipe.
     */
    public void pointsUpgrade(int optionNumber, Button option) {
        if (questionBank[questionNumber].getAnswer()==optionNumber) {
            Toast toast = Toast.makeText(c.getApplicationContext(), "Right", Toast.LENGTH_SHORT);
            toast.show();
            score += 20;
            points.setText(score + "");
            option.setBackgroundColor(Color.rgb(97, 243, 74));
            rightAnswers++;
            mCountDown.cancel();
            optionA.setClickable(false);
            optionB.setClickable(false);
            optionC.setClickable(false);
            optionD.setClickable(false);
            isQuestionAnswered=true;
        } else {
            Toast toast = Toast.makeText(c.getApplicationContext(), "Wrong", Toast.LENGTH_SHORT);
            toast.show();
            score -= 10;
            points.setText(score + "");
            option.setBackgroundColor(Color.rgb(243, 97, 74));
            // Marks the correct button green next to the red one that was pressed.
            showRightAnswer();
            wrongAnswers++;
            mCountDown.cancel();
            optionA.setClickable(false);
            optionB.setClickable(false);
            optionC.setClickable(false);
            optionD.setClickable(false);
            isQuestionAnswered=true;
        }
    }

    private void showRightAnswer()
    {
        // An answer outside 1 to 4 colours no button.
        int rightAnswer = questionBank[questionNumber].getAnswer();
        if(rightAnswer==1)
            optionA.setBackgroundColor(Color.rgb(97,243,74));
        else if(rightAnswer==2)
            optionB.setBackgroundColor(Color.rgb(97,243,74));
        else if(rightAnswer==3)
            optionC.setBackgroundColor(Color.rgb(97,243,74));
        else if(rightAnswer==4)
            optionD.setBackgroundColor(Color.rgb(97,243,74));
    }
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
