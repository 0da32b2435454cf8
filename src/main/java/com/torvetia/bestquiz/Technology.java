/*
 * Presents the technology quiz: the activity keeps fifteen question entries, loads the shared quiz
 * layout and passes itself and the entries to a new LoadQuestions. Touch input is routed through
 * the static gesture detector on LoadQuestions before falling back to default handling.
 */
package com.torvetia.bestquiz;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;

public class Technology extends ActionBarActivity
{
    /**
     * Each entry joins a string resource id with a number; values here run from 1 to 4, with 4
     * used twice, at entries 7 and 13.
     */
    QuestionBank[] questionBank = new QuestionBank[]{
            new QuestionBank(R.string.TechnologyQuestion1, 3),
            new QuestionBank(R.string.TechnologyQuestion2, 1),
            new QuestionBank(R.string.TechnologyQuestion3, 2),
            new QuestionBank(R.string.TechnologyQuestion4, 2),
            new QuestionBank(R.string.TechnologyQuestion5, 1),
            new QuestionBank(R.string.TechnologyQuestion6, 1),
            new QuestionBank(R.string.TechnologyQuestion7, 4),
            new QuestionBank(R.string.TechnologyQuestion8, 2),
            new QuestionBank(R.string.TechnologyQuestion9, 1),
            new QuestionBank(R.string.TechnologyQuestion10, 3),
            new QuestionBank(R.string.TechnologyQuestion11, 1),
            new QuestionBank(R.string.TechnologyQuestion12, 2),
            new QuestionBank(R.string.TechnologyQuestion13, 4),
            new QuestionBank(R.string.TechnologyQuestion14, 1),
            new QuestionBank(R.string.TechnologyQuestion15, 2)
    };
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Layout comes first so the views exist when LoadQuestions gets the activity.
        setContentView(R.layout.quiz_activity);
        new LoadQuestions(this, questionBank);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Touches the detector does not consume fall through to the superclass.
        if(LoadQuestions.gestureDetector.onTouchEvent(event))
        {
            return true;
        }
        return super.onTouchEvent(event);
    }


}
