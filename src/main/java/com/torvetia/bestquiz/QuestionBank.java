/*
 * Holds one question's string resource id and the number of its correct option, read through the
 * two getters.
 */
package com.torvetia.bestquiz;

public class QuestionBank {

    private int mQuestion;
    private int mAnswer;

    public QuestionBank(int q,int a)
    {
        this.mQuestion=q;
        this.mAnswer=a;
    }
    public int getQuestion(){
        return this.mQuestion;
    }
    public int getAnswer(){
        return this.mAnswer;
    }
}
