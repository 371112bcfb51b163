/*
 * Plain holder for one quiz question, its three option texts and an answer string; every field is
 * public and mutable.
 */
package app.quiz2;

public class QuizItem
{

    public  String question;

    public   String optionA;

    public   String optionB;

    public   String optionC;

    public String answer;
    /**
     * This form leaves every field null, so callers must fill them before use.
     */
    public QuizItem()
    {

    }

    public QuizItem(String question,String optionA,String optionB, String optionC,String answer)
    {

        this.question=question;
        this.optionA=optionA;
        this.optionB=optionB;
        this.optionC=optionC;
        this.answer=answer;

    }

}
