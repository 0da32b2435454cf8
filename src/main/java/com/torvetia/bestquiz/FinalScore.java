/*
 * Shows the score and the right and wrong counts that a finished quiz passes in its intent extras.
 */
package com.torvetia.bestquiz;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

public class FinalScore extends ActionBarActivity {
    TextView finalScore;
    TextView rightAnswers;
    TextView wrongAnswers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finalscore_activity);

        finalScore = (TextView) findViewById(R.id.tvFinalScore);
        rightAnswers = (TextView) findViewById(R.id.tvRight);
        wrongAnswers = (TextView) findViewById(R.id.tvWrong);

        // The keys match those LoadQuestions and Quiz put; Bundle.getInt gives 0 for a key that is
        // absent.
        Bundle bundle = getIntent().getExtras();
        int score = bundle.getInt("score");
        int right = bundle.getInt("right");
        int wrong = bundle.getInt("wrong");

        // The score can be negative, since each wrong answer takes off 10: 2 right and 5 wrong
        // show 40 - 50 = -10.
        finalScore.setText("Final Score : "+score);
        rightAnswers.setText("Right answers : "+right);
        wrongAnswers.setText("Wrong answers : "+wrong);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The totals are static; back clears them here, and each new quiz also starts them at 0.
        LoadQuestions.score = 0;
        LoadQuestions.rightAnswers = 0;
        LoadQuestions.wrongAnswers = 0;
        finish();
    }
}
