/*
 * Runs the History quiz: onCreate sets the shared quiz layout, then LoadQuestions takes over
 * showing, timing and scoring the fifteen questions below.
 */
package com.torvetia.bestquiz;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;

public class History extends ActionBarActivity {
    /**
     * The helper splits each question string on '/' into the question and four options, so each
     * resource needs at least five parts; the number here picks the right option, 1 to 4.
     */
    QuestionBank[] questionBank = new QuestionBank[]{
            new QuestionBank(R.string.HistoryQuestion1, 1),
            new QuestionBank(R.string.HistoryQuestion2, 1),
            new QuestionBank(R.string.HistoryQuestion3, 4),
            new QuestionBank(R.string.HistoryQuestion4, 3),
            new QuestionBank(R.string.HistoryQuestion5, 1),
            new QuestionBank(R.string.HistoryQuestion6, 3),
            new QuestionBank(R.string.HistoryQuestion7, 1),
            new QuestionBank(R.string.HistoryQuestion8, 4),
            new QuestionBank(R.string.HistoryQuestion9, 3),
            new QuestionBank(R.string.HistoryQuestion10, 2),
            new QuestionBank(R.string.HistoryQuestion11, 2),
            new QuestionBank(R.string.HistoryQuestion12, 2),
            new QuestionBank(R.string.HistoryQuestion13, 3),
            new QuestionBank(R.string.HistoryQuestion14, 2),
            new QuestionBank(R.string.HistoryQuestion15, 1)
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity);

        // The constructor resets the static totals to 0 before the first question.
        new LoadQuestions(this, questionBank);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        return LoadQuestions.gestureDetector.onTouchEvent(event) ? true : super.onTouchEvent(event);
    }
}
