package app.ads.data.model;

/**
 * One row of the coin ledger as TransactionActivityTC shows it: the columns of "tasktransection"
 * in their order (id, task name, amount, date, time), each read as text.
 */
public class TransactionItem {
    public String id;
    /**
     * Holds the task name column. The amount is text with its sign, so debits read like "-50".
     */
    public String cart;
    public String amount;
    public String date;
    public String time;
}
