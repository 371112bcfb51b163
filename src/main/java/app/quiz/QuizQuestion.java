/*
 * Holds one quiz entry as six public strings: the question, four options and the answer. The
 * no-argument constructor fills all six with empty strings, so none is null before getAllQuestions
 * assigns them.
 */
package app.quiz;

import android.app.Activity;

public class QuizQuestion extends Activity {
    public String answer;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String question;

    /**
     * Arguments are taken in the order question, options A to D, then answer.
     */
    public QuizQuestion(String str, String str2, String str3, String str4, String str5, String str6) {
        this.question = str;
        this.optionA = str2;
        this.optionB = str3;
        this.optionC = str4;
        this.optionD = str5;
        this.answer = str6;
    }

    public QuizQuestion() {
        this.question = "";
        this.optionA = "";
        this.optionB = "";
        this.optionC = "";
        this.optionD = "";
        this.answer = "";
    }
}
