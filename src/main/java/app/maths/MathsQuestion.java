/*
 * Holds one maths question as five strings; the full constructor takes answer before blank, unlike
 * the field order.
 */
package app.maths;

public class MathsQuestion {
    public String value1;
    public String sign;
    public String value2;
    public String blank;
    public String answer;

    public MathsQuestion(){}
    public MathsQuestion(String value1, String sign, String value2, String answer, String blank){
        this.value1= value1;
        this.sign= sign;
        this.value2=value2;
        this.blank=blank;
        this.answer=answer;
    }
}
