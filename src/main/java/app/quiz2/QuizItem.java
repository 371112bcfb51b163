package app.quiz2;

public class QuizItem
{

    public  String title;

    public   String imageUrl;

    public   String hint;

    public   String rewardText;

    /**
     * Compared against "1", "2" or "3" to choose which answer option is highlighted as correct.
     */
    public String level;
    public QuizItem()
    {

    }

    public QuizItem(String title,String imageUrl,String hint, String rewardText,String level)
    {

        this.title=title;
        this.imageUrl=imageUrl;
        this.hint=hint;
        this.rewardText=rewardText;
        this.level=level;

    }

}
