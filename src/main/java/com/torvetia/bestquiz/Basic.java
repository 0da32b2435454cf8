/*
 * Runs the Basic quiz: after setting the shared quiz layout, onCreate hands the fifteen entries
 * below to LoadQuestions, which fills the views, times each question and scores each answer.
 */
package com.torvetia.bestquiz;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;

public class Basic extends ActionBarActivity {
    /**
     * Each entry pairs a question string resource with its correct option, 1 to 4 for buttons A to
     * D, asked in array order.
     */
    QuestionBank[] questionBank = new QuestionBank[]{
            new QuestionBank(R.string.BasicQuestion1, 4),
            new QuestionBank(R.string.BasicQuestion2, 3),
            new QuestionBank(R.string.BasicQuestion3, 2),
            new QuestionBank(R.string.BasicQuestion4, 1),
            new QuestionBank(R.string.BasicQuestion5, 2),
            new QuestionBank(R.string.BasicQuestion6, 2),
            new QuestionBank(R.string.BasicQuestion7, 1),
            new QuestionBank(R.string.BasicQuestion8, 2),
            new QuestionBank(R.string.BasicQuestion9, 3),
            new QuestionBank(R.string.BasicQuestion10, 3),
            new QuestionBank(R.string.BasicQuestion11, 1),
            new QuestionBank(R.string.BasicQuestion12, 4),
            new QuestionBank(R.string.BasicQuestion13, 2),
            new QuestionBank(R.string.BasicQuestion14, 4),
            new QuestionBank(R.string.BasicQuestion15, 4)
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity);

        // Comes after setContentView because the constructor finds its views in this layout.
        new LoadQuestions(this, questionBank);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Uses the detector the constructor stored in a static field.
        return LoadQuestions.gestureDetector.onTouchEvent(event) ? true : super.onTouchEvent(event);
    }
}
