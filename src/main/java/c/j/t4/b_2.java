/*
 * Checked exception carrying a message, plus an Exception as its cause in the second constructor.
 */
package c.j.t4;

public class b_2 extends Exception{
    public b_2(String message){
        super(message);
    }
    public b_2(String message, Exception e){
        super(message,e);
    }
}
