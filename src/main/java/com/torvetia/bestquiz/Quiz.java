/*
 * Runs a twenty-question quiz inside one activity, with the same flow LoadQuestions gives the
 * category activities: onCreate finds the views, resets the totals and shows the first question;
 * updateQuestion shows each question under a 20-second timer; pointsUpgrade scores a button press;
 * and a left fling moves on after an answer. After the last question this activity is replaced by
 * FinalScore and no ad is shown. Its gesture detector is an instance field, and onDestroy cancels
 * the running timer.
 */
package com.torvetia.bestquiz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class Quiz extends ActionBarActivity {
    /**
     * Answer numbers 1 to 4 name buttons A to D; entries are asked in array order.
     */
    QuestionBank[] questionBank = new QuestionBank[]{
            new QuestionBank(R.string.Question1, 1),
            new QuestionBank(R.string.Question2, 1),
            new QuestionBank(R.string.Question3, 4),
            new QuestionBank(R.string.Question4, 1),
            new QuestionBank(R.string.Question5, 2),
            new QuestionBank(R.string.Question6, 3),
            new QuestionBank(R.string.Question7, 3),
            new QuestionBank(R.string.Question8, 1),
            new QuestionBank(R.string.Question9, 3),
            new QuestionBank(R.string.Question10, 2),
            new QuestionBank(R.string.Question11, 1),
            new QuestionBank(R.string.Question12, 2),
            new QuestionBank(R.string.Question13, 4),
            new QuestionBank(R.string.Question14, 2),
            new QuestionBank(R.string.Question15, 1),
            new QuestionBank(R.string.Question16, 1),
            new QuestionBank(R.string.Question17, 2),
            new QuestionBank(R.string.Question18, 4),
            new QuestionBank(R.string.Question19, 1),
            new QuestionBank(R.string.Question20, 3)
    };

    TextView question;
    Button optionA;
    Button optionB;
    Button optionC;
    Button optionD;
    TextView time;
    TextView points;
    ProgressBar timeCount;
    /**
     * Static, like LoadQuestions' totals. Each run of this activity starts them again at 0.
     */
    static int score = 0;
    static int rightAnswers = 0;
    static int wrongAnswers = 0;
    /**
     * -1 until onCreate's first updateQuestion; after that, the index on screen, 0 to 19.
     */
    int questionNumber = -1;
    /**
     * True from a button press until the next left swipe; only while it is true can a swipe move
     * on.
     */
    Boolean isQuestionAnswered = false;
    private CountDownTimer mCountDown;
    private GestureDetector gestureDetector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity);

        question = (TextView) findViewById(R.id.tvQuestion);
        optionA = (Button) findViewById(R.id.bOptionA);
        optionB = (Button) findViewById(R.id.bOptionB);
        optionC = (Button) findViewById(R.id.bOptionC);
        optionD = (Button) findViewById(R.id.bOptionD);
        time = (TextView) findViewById(R.id.tvTime);
        points = (TextView) findViewById(R.id.tvPoints);
        timeCount = (ProgressBar)findViewById(R.id.pbTime);
        // Clears any totals a previous run left in the static fields.
        score = 0;
        rightAnswers = 0;
        wrongAnswers = 0;

        // Must follow the view lookups above, since it writes to those views and starts the first
        // timer.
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
        // The listener is an inner class, so its flings call this activity's swipe handlers.
        gestureDetector = new GestureDetector(getBaseContext(), new SwipeGestureDetector());
    }
    private void updateQuestion() {
        // With 20 questions, indices 0 to 19 are shown; the call after index 19 ends the quiz, and
        // this test keeps the modulo from wrapping.
        if(questionNumber < questionBank.length-1) {
            questionNumber = (questionNumber + 1) % questionBank.length;
            // Piece 0 is the question and pieces 1 to 4 fill A to D; a string with fewer than five
            // pieces throws ArrayIndexOutOfBoundsException.
            String[] data = getResources().getString(questionBank[questionNumber].getQuestion()).split("/");
            question.setText(data[0]);
            // Unlocks the buttons the previous answer locked; the colours below clear its green
            // and red marks.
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
            Intent mIntent = new Intent(this,FinalScore.class);
            Bundle bundle = new Bundle();
            // Keys match what FinalScore reads.
            bundle.putInt("score",score);
            bundle.putInt("right",rightAnswers);
            bundle.putInt("wrong",wrongAnswers);
            mIntent.putExtras(bundle);
            // Finishing this activity takes it off the back stack, so back from FinalScore does
            // not reopen this quiz.
            finish();
            startActivity(mIntent);
        }
    }
    private void setUpTime(){
        // Counts 20 s in 1 s ticks: at 8000 ms left, the label shows 8 and the bar 8000 / 200 =
        // 40, falling from 100 at the start.
        mCountDown = new CountDownTimer(20000, 1000) {
            public void onTick(long millisUntilFinished) {
                time.setText(String.valueOf(millisUntilFinished / 1000));
                timeCount.setProgress((int)(millisUntilFinished/200));
            }
            // A timeout moves on without counting right or wrong and without setting
            // isQuestionAnswered.
            public void onFinish() {
                mCountDown.cancel();
                updateQuestion();
            }
        }.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running question's timer, so it does not play on after back or rotation.
        mCountDown.cancel();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // An event the detector reports as handled is consumed; other events fall back to the
        // activity's default handling.
        return gestureDetector.onTouchEvent(event) ? true : super.onTouchEvent(event);
    }
    private void onLeftSwipe() {
        // Only an answered question can be left; the flag is cleared so the next one must be
        // answered.
        if(isQuestionAnswered){
            updateQuestion();
            isQuestionAnswered = false;
        }
    }
    private void onRightSwipe() {
    }
    /**
     * optionNumber is 1 to 4. A right answer adds 20 and a wrong one takes off 10, so 12 right and
     * 8 wrong give 240 - 80 = 160. Both paths stop the timer and lock all four buttons, so the
     * question stays until a left swipe.
     */
    public void pointsUpgrade(int optionNumber, Button option) {
        if (questionBank[questionNumber].getAnswer()==optionNumber) {
            Toast toast = Toast.makeText(getApplicationContext(), "Right", Toast.LENGTH_SHORT);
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
            Toast toast = Toast.makeText(getApplicationContext(), "Wrong", Toast.LENGTH_SHORT);
            toast.show();
            score -= 10;
            points.setText(score + "");
            option.setBackgroundColor(Color.rgb(243, 97, 74));
            // Also turns the correct button green, so a wrong press shows both.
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
        // An answer outside 1 to 4 marks no button.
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
                    Quiz.this.onLeftSwipe();
                }
                // Right swipe
                else if (-diff > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    Quiz.this.onRightSwipe();
                }
            } catch (Exception e) {
                Log.e("QUIZ :", "Error on gestures");
            }
            return false;
        }
    }
}
