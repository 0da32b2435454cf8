/*
 * Runs one quiz category as an activity: it holds fifteen question entries, shows the shared quiz
 * layout and hands itself plus those entries to a new LoadQuestions. Touch events go first to the
 * static gesture detector on LoadQuestions, so that field must be non-null before any touch
 * arrives.
 */
package com.torvetia.bestquiz;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;

public class Science extends ActionBarActivity
{

    /**
     * Each entry pairs a string resource id with a number from 1 to 4, and the array is passed to
     * LoadQuestions in this order.
     */
    QuestionBank[] questionBank = new QuestionBank[]{
            new QuestionBank(R.string.ScienceQuestion1, 3),
            new QuestionBank(R.string.ScienceQuestion2, 1),
            new QuestionBank(R.string.ScienceQuestion3, 2),
            new QuestionBank(R.string.ScienceQuestion4, 1),
            new QuestionBank(R.string.ScienceQuestion5, 4),
            new QuestionBank(R.string.ScienceQuestion6, 4),
            new QuestionBank(R.string.ScienceQuestion7, 2),
            new QuestionBank(R.string.ScienceQuestion8, 1),
            new QuestionBank(R.string.ScienceQuestion9, 3),
            new QuestionBank(R.string.ScienceQuestion10, 1),
            new QuestionBank(R.string.ScienceQuestion11, 2),
            new QuestionBank(R.string.ScienceQuestion12, 4),
            new QuestionBank(R.string.ScienceQuestion13, 2),
            new QuestionBank(R.string.ScienceQuestion14, 2),
            new QuestionBank(R.string.ScienceQuestion15, 3)
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is set before LoadQuestions gets the activity, so its views already exist.
        setContentView(R.layout.quiz_activity);
        new LoadQuestions(this, questionBank);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // A consumed gesture stops here; otherwise default touch handling runs.
        if (LoadQuestions.gestureDetector.onTouchEvent(event))
        {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
