/*
 * Sets up the sports quiz screen: fifteen fixed question entries, the shared quiz layout, and a
 * LoadQuestions built from this activity and those entries. Touches are offered to the static
 * LoadQuestions.gestureDetector first, which must be non-null once touches start.
 */
package com.torvetia.bestquiz;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;

public class Sports extends ActionBarActivity
{

    /**
     * Second values here span only 1 to 3: ten entries use 1, three use 3 and two use 2.
     */
    QuestionBank[] questionBank = new QuestionBank[]{
            new QuestionBank(R.string.SportsQuestion1, 1),
            new QuestionBank(R.string.SportsQuestion2, 1),
            new QuestionBank(R.string.SportsQuestion3, 1),
            new QuestionBank(R.string.SportsQuestion4, 1),
            new QuestionBank(R.string.SportsQuestion5, 1),
            new QuestionBank(R.string.SportsQuestion6, 1),
            new QuestionBank(R.string.SportsQuestion7, 1),
            new QuestionBank(R.string.SportsQuestion8, 3),
            new QuestionBank(R.string.SportsQuestion9, 1),
            new QuestionBank(R.string.SportsQuestion10, 3),
            new QuestionBank(R.string.SportsQuestion11, 1),
            new QuestionBank(R.string.SportsQuestion12, 1),
            new QuestionBank(R.string.SportsQuestion13, 2),
            new QuestionBank(R.string.SportsQuestion14, 3),
            new QuestionBank(R.string.SportsQuestion15, 2)
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflating the layout first means its views exist when LoadQuestions receives the
        // activity.
        setContentView(R.layout.quiz_activity);
        // The LoadQuestions instance is not kept in a field here.
        new LoadQuestions(this, questionBank);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning true marks the event consumed, so the superclass handler is skipped.
        if (LoadQuestions.gestureDetector.onTouchEvent(event))
        {
            return true;
        }
        return super.onTouchEvent(event);
    }

}
