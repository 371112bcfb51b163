/*
 * Stores quiz questions in table TQ of TQuiz.db and reads them back as QuizQuestion objects.
 * SQLiteOpenHelper calls onCreate on the first open and onUpgrade when the stored schema version
 * is below 3. getAllQuestions opens the database, reads every row inside a transaction, and closes
 * the handle before it returns.
 */
package app.quiz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class QuizDatabaseHelper extends SQLiteOpenHelper {
    public QuizDatabaseHelper(Context context) {
        // Raising this version makes onUpgrade run on the next open, which drops TQ along with
        // every row in it.
        super(context, "TQuiz.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // SQLite does not enforce the 255 length; these columns just take text affinity.
        // AUTOINCREMENT keeps _UID values rising and never reuses them.
        database.execSQL("CREATE TABLE TQ ( _UID INTEGER PRIMARY KEY AUTOINCREMENT , QUESTION VARCHAR(255), OPTA VARCHAR(255), OPTB VARCHAR(255), OPTC VARCHAR(255), OPTD VARCHAR(255), ANSWER VARCHAR(255));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int i, int i2) {
        // Drops and then recreates the table, so old questions are lost and must be inserted
        // again.
        database.execSQL("DROP TABLE IF EXISTS TQ");
        database.execSQL("CREATE TABLE TQ ( _UID INTEGER PRIMARY KEY AUTOINCREMENT , QUESTION VARCHAR(255), OPTA VARCHAR(255), OPTB VARCHAR(255), OPTC VARCHAR(255), OPTD VARCHAR(255), ANSWER VARCHAR(255));");
    }

    public List<QuizQuestion> getAllQuestions() {
        ArrayList<QuizQuestion> arrayList = new ArrayList<QuizQuestion>();
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.beginTransaction();
        // This column order fixes the cursor indices below, from 1 for QUESTION to 6 for ANSWER.
        // With no selection and no ORDER BY, every row comes back in SQLite's own order, and an
        // empty table gives an empty list.
        Cursor query = writableDatabase.query("TQ", new String[]{"_UID", "QUESTION", "OPTA", "OPTB", "OPTC", "OPTD", "ANSWER"}, null, null, null, null, null);
        while (query.moveToNext()) {
            QuizQuestion quizQuestion = new QuizQuestion();
            query.getInt(0);
            quizQuestion.question = query.getString(1);
            quizQuestion.optionA = query.getString(2);
            quizQuestion.optionB = query.getString(3);
            quizQuestion.optionC = query.getString(4);
            quizQuestion.optionD = query.getString(5);
            quizQuestion.answer = query.getString(6);
            arrayList.add(quizQuestion);
        }
        writableDatabase.setTransactionSuccessful();
        writableDatabase.endTransaction();
        query.close();
        // Because the handle closes here, every call reopens the database.
        writableDatabase.close();
        return arrayList;
    }
}
