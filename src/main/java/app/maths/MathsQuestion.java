package app.maths;

/**
 * A plain holder. The no-argument constructor leaves all five fields null.
 */
public class MathsQuestion {
    public String question;
    public String optionA;
    public String optionB;
    public String optionC;
    public String answer;

    public MathsQuestion(){}
    public MathsQuestion(String question, String optionA, String optionB, String optionC, String answer){
        this.question= question;
        this.optionA= optionA;
        this.optionB=optionB;
        this.optionC=optionC;
        this.answer=answer;
    }
}
