/*
 * Plain model holding one question and its answer, filled by field name.
 */
package com.symelix.android.mvvm.partnership.model;

public class FaqModel {

    private String question;

    private String answer;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
