/*
 * Runs the Geography quiz by giving LoadQuestions this activity and the fifteen questions below;
 * the helper then drives the quiz_activity views until FinalScore replaces this activity.
 */
package com.torvetia.bestquiz;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;

public class Geography extends ActionBarActivity {
    /**
     * Answer numbers run 1 to 4 and name buttons A to D; the helper shows these entries in array
     * order, one at a time.
     */
    QuestionBank[] questionBank = new QuestionBank[]{
            new QuestionBank(R.string.GeographyQuestion1, 3),
            new QuestionBank(R.string.GeographyQuestion2, 3),
            new QuestionBank(R.string.GeographyQuestion3, 3),
            new QuestionBank(R.string.GeographyQuestion4, 2),
            new QuestionBank(R.string.GeographyQuestion5, 2),
            new QuestionBank(R.string.GeographyQuestion6, 3),
            new QuestionBank(R.string.GeographyQuestion7, 1),
            new QuestionBank(R.string.GeographyQuestion8, 1),
            new QuestionBank(R.string.GeographyQuestion9, 1),
            new QuestionBank(R.string.GeographyQuestion10, 1),
            new QuestionBank(R.string.GeographyQuestion11, 3),
            new QuestionBank(R.string.GeographyQuestion12, 1),
            new QuestionBank(R.string.GeographyQuestion13, 4),
            new QuestionBank(R.string.GeographyQuestion14, 4),
            new QuestionBank(R.string.GeographyQuestion15, 3)
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_activity);

        // No field keeps this object; the button listeners, the timer and the static detector it
        // installs refer to it.
        new LoadQuestions(this, questionBank);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Whatever the detector does not report as handled falls to the default handling.
        return LoadQuestions.gestureDetector.onTouchEvent(event) ? true : super.onTouchEvent(event);
    }
}
