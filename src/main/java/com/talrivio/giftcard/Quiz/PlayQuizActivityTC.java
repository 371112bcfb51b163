/*
 * Runs a timed four-option quiz screen and loads one banner ad. When a network is available,
 * onCreate fills the question table on first run, loads and shuffles the questions, and starts a
 * countdown; showQuestion renders `currentQuestion` and restarts that countdown each time. The
 * four option handlers compare the tapped option's text with the answer. A right answer opens a
 * result dialog whose Next button advances `questionIndex`; a wrong answer opens an alert whose OK
 * re-shows the same question; the countdown expiring returns to QuizMainActivityTC. loadBanner
 * picks an ad network from a sequence digit, and loadFallbackBanner follows per-network fallback
 * digits when that network's status is not "0".
 */
package com.talrivio.giftcard.Quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads2.AdColonyAdLoader;
import app.ads2.NativeAdLoader;
import app.quiz.QuizDatabaseHelper;
import app.quiz.QuizQuestion;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.talrivio.giftcard.Activity.SplashActivityTC;
import com.talrivio.giftcard.AdsHelper.AdmobAdsHelperTC;
import com.talrivio.giftcard.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class PlayQuizActivityTC extends AppCompatActivity {

    public CardView bannerCardView;

    public FrameLayout qurekaBannerFrame;
    public ImageView qurekaBannerImage;

    /**
     * Position in the shuffled `questions` list; only the result dialog's Next button moves it
     * forward.
     */
    public int questionIndex = 0;
    public List<QuizQuestion> questions;
    public QuizQuestion currentQuestion;
    public QuizDatabaseHelper quizDatabase;

    public CountDownTimer countDownTimer;
    /**
     * Seconds shown in `timeText`; onTick displays it and then decrements it, and -1 marks time
     * up.
     */
    public int secondsRemaining = 20;
    /**
     * True only between showResultDialog and its Next click, so onRestart leaves the countdown
     * stopped while the dialog is up.
     */
    private boolean resultDialogShowing = false;

    public TextView questionText;
    public Button optionButtonA;
    public Button optionButtonB;

    /**
     * Judges option A. A correct pick turns the button green and either opens the result dialog
     * or, on the last question, only shows a toast; buttons stay enabled and the countdown keeps
     * running. A wrong pick turns it red and shows an alert.
     */
    public void buttonA(View view) {

        // Exact String.equals, so whitespace counts: an option with a leading space only matches
        // an answer written with the same space.
        if (currentQuestion.optionA.equals(currentQuestion.answer)) {
            optionButtonA.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));
            // The dialog is offered only when a next question exists; with 38 questions it opens
            // for indexes 0 to 36, so Next's pre-increment reaches at most 37.
            if (questionIndex < questions.size() - 1) {
                disableOptions();
                showResultDialog();
            } else {
                Toast.makeText(this, "You Win Quiz", Toast.LENGTH_SHORT).show();
            }
        } else {
            optionButtonA.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
            AlertDialog.Builder alert = new AlertDialog.Builder(PlayQuizActivityTC.this);
            alert.setTitle("Alert");
            alert.setMessage("Your Answer Wrong");
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Re-renders the same question, since `questionIndex` is unchanged, and
                    // restarts the 20-second countdown. The red background set above is not reset
                    // here.
                    showQuestion();
                }
            });
            alert.show();


        }
    }


    /**
     * Same flow as buttonA, judged on optionB and colouring `optionButtonB`.
     */
    public void buttonB(View view) {

        if (currentQuestion.optionB.equals(currentQuestion.answer)) {
            optionButtonB.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));
            if (questionIndex < questions.size() - 1) {
                disableOptions();
                showResultDialog();
            } else {
                Toast.makeText(this, "You Win Quiz", Toast.LENGTH_SHORT).show();
            }
        } else {
            optionButtonB.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
            AlertDialog.Builder alert = new AlertDialog.Builder(PlayQuizActivityTC.this);
            alert.setTitle("Alert");
            alert.setMessage("Your Answer Wrong");
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showQuestion();
                }
            });
            alert.show();

        }
    }

    public Button optionButtonC;

    /**
     * Same flow as buttonA, judged on optionC and colouring `optionButtonC`.
     */
    public void buttonC(View view) {

        if (currentQuestion.optionC.equals(currentQuestion.answer)) {
            optionButtonC.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));
            if (questionIndex < questions.size() - 1) {
                disableOptions();
                showResultDialog();
            } else {
                Toast.makeText(this, "You Win Quiz", Toast.LENGTH_SHORT).show();
            }
        } else {
            optionButtonC.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
            AlertDialog.Builder alert = new AlertDialog.Builder(PlayQuizActivityTC.this);
            alert.setTitle("Alert");
            alert.setMessage("Your Answer Wrong");
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showQuestion();
                }
            });
            alert.show();


        }


    }

    public Button optionButtonD;

    public void buttonD(View view) {

        // The seeded computer-generation question has optionD and answer both equal to "Vaccum
        // Tube\n", so the trailing newline must match on both sides for D to count as correct.
        if (currentQuestion.optionD.equals(currentQuestion.answer)) {
            optionButtonD.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));
            if (questionIndex < questions.size() - 1) {
                disableOptions();
                showResultDialog();
            } else {
                Toast.makeText(this, "You Win Quiz", Toast.LENGTH_SHORT).show();
            }
        } else {
            optionButtonD.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
            AlertDialog.Builder alert = new AlertDialog.Builder(PlayQuizActivityTC.this);
            alert.setTitle("Alert");
            alert.setMessage("Your Answer Wrong");
            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showQuestion();
                }

            });
            alert.show();

        }


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public TextView timeText;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_quiz_tc);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdsInitializer initializer = new AdsInitializer(PlayQuizActivityTC.this);

        // Without a network only the dialog at the end runs; the views, questions and
        // `countDownTimer` stay null, which is why onPause, onRestart and onStop check the timer
        // for null.
        if (AdManager.isNetworkAvailable(this)) {

            AdManager.randomizeAdManagerIndexes();
            AdManager.randomizeAdMobIndexes();
            AdManager.randomizeFacebookIndexes();
            AdManager.randomizeMainIndexes();
            AdManager.randomizeQurekaIndexes();

            bannerCardView = (CardView) findViewById(R.id.BannerAdsCardView);
            qurekaBannerFrame = (FrameLayout) findViewById(R.id.QurekaBannerFrameLayout);

            // `bannerSequenceSwitch` "0" starts the banner chain from `adsType`; any other value
            // starts from `bannerSequenceAlternate`.
            if (SplashActivityTC.bannerSequenceSwitch.matches("0")) {
                loadBanner(SplashActivityTC.adsType);
            } else {
                loadBanner(SplashActivityTC.bannerSequenceAlternate);
            }

            qurekaBannerImage = (ImageView) findViewById(R.id.QurekaBannerImageview);
            qurekaBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setPackage("com.android.chrome");
                    // The URL is chosen by AdManager.startAppIndex, so `qurekaBannerUrls` must
                    // have an entry at that index or get throws when the image is tapped.
                    intent.setData(Uri.parse(SplashActivityTC.qurekaBannerUrls.get(AdManager.startAppIndex)));
                    AdManager.openInBrowser(PlayQuizActivityTC.this, intent);
                }
            });

            questionText = (TextView) findViewById(R.id.triviaQuestion);
            optionButtonA = (Button) findViewById(R.id.buttonA);
            optionButtonB = (Button) findViewById(R.id.buttonB);
            optionButtonC = (Button) findViewById(R.id.buttonC);
            optionButtonD = (Button) findViewById(R.id.buttonD);
            timeText = (TextView) findViewById(R.id.timeText);
            resultText = (TextView) findViewById(R.id.resultText);

            quizDatabase = new QuizDatabaseHelper(this);

            quizDatabase.getWritableDatabase();

            // Fill the question table on first run
            if (quizDatabase.getAllQuestions().size() == 0) {
                // Builds 38 seed rows. In each row the last string repeats one of the four option
                // strings, and that repeat is what the equality check in the option handlers
                // compares against.
                ArrayList<QuizQuestion> list = new ArrayList<>();
                list.add(new QuizQuestion("Galileo was an Italian astronomer who developed?", "Telescope", "Airoplane",
                        "Electricity", "Train", "Telescope"));
                list.add(new QuizQuestion("Who is the father of Geometry ?", "Aristotle", "Euclid", "Pythagoras", "Kepler",
                        "Euclid"));
                list.add(new QuizQuestion("Who was known as Iron man of India ?", "Govind Ballabh Pant", "Jawaharlal Nehru",
                        "Subhash Chandra Bose", "Sardar Vallabhbhai Patel", "Sardar Vallabhbhai Patel"));
                list.add(new QuizQuestion("The first woman in space was ?", "Valentina Tereshkova", "Sally Ride",
                        "Naidia Comenci", "Tamara Press", "Valentina Tereshkova"));
                list.add(new QuizQuestion("Who is the Flying Sikh of India ?", "Mohinder Singh", "Joginder Singh",
                        "Ajit Pal Singh", "Milkha singh", "Milkha singh"));
                list.add(new QuizQuestion("The Indian to beat the computers in mathematical wizardry is", "Ramanujam",
                        "Rina Panigrahi", "Raja Ramanna", "Shakunthala Devi", "Shakunthala Devi"));
                list.add(new QuizQuestion("Who is Larry Pressler ?", "Politician", "Painter", "Actor", "Tennis player",
                        "Politician"));
                list.add(new QuizQuestion("Michael Jackson is a distinguished person in the field of ?", "Pop Music",
                        "Jounalism", "Sports", "Acting", "Pop Music"));
                list.add(new QuizQuestion("The first Indian to swim across English channel was ?", "V. Merchant",
                        "P. K. Banerji", "Mihir Sen", "Arati Saha", "Mihir Sen"));
                list.add(new QuizQuestion("Who was the first Indian to make a movie?", "Dhundiraj Govind Phalke",
                        " Asha Bhonsle", " Ardeshir Irani", "V. Shantaram", "Dhundiraj Govind Phalke"));
                list.add(new QuizQuestion("Who is known as the ' Saint of the gutters ?", "B.R.Ambedkar", "Mother Teresa",
                        "Mahatma Gandhi", "Baba Amte", "Mother Teresa"));
                list.add(new QuizQuestion("Who invented the famous formula E=mc^2", "Albert Einstein", "Galilio", "Rahul",
                        "Bill Gates", "Albert Einstein"));
                list.add(new QuizQuestion("Who is elected as president of us 2016", "Donald Trump", "Hilary Clinton", "Jhon pol",
                        "Barack Obama", "Donald Trump"));
                list.add(new QuizQuestion("Who was the founder of company Microsoft", "Bill Gates", "Bill Clinton", "Jhon rio",
                        "Steve jobs", "Bill Gates"));
                list.add(new QuizQuestion("Who was the founder of company Apple ?", "Steve Jobs", "Steve Washinton",
                        "Bill Gates", "Jobs Wills", "Steve Jobs"));
                list.add(new QuizQuestion("Who was the founder of company Google ?", "Steve Jobs", "Bill Gates", "Larry Page",
                        "Sundar Pichai", "Larry Page"));
                list.add(new QuizQuestion("Who is know as god of cricket ?", "Sachin Tendulkar", "Kapil Dev", "Virat Koli",
                        "Dhoni", "Sachin Tendulkar"));
                list.add(new QuizQuestion("Who has won ballon d'or of 2015 ?", "Lionel Messi", "Cristiano Ronaldo", "Neymar",
                        "Kaka", "Lionel Messi"));
                list.add(new QuizQuestion("Who has won ballon d'or of 2014 ?", "Neymar", "Lionel Messi", "Cristiano Ronaldo",
                        "Kaka", "Cristiano Ronaldo"));
                list.add(new QuizQuestion("Who is the Founder of the most famous gaming platform steam is ?", "Bill Cliton",
                        "Bill Williams", "Gabe Newell", "Bill Gates", "Gabe Newell"));
                list.add(new QuizQuestion("Who is the father of Geometry ?", "Aristotle", "Euclid", "Pythagoras", "Kepler",
                        "Euclid"));
                list.add(new QuizQuestion("Who was known as Iron man of India ?", "Ballabh Pant", "Jawaharlal Nehru",
                        "Subhash Chandra Bose", "Sardar Vallabhbhai Patel", "Sardar Vallabhbhai Patel"));
                list.add(new QuizQuestion("Headquarters of the UNESCO is at ?", "Rome", "Geneva", "New York", "Paris", "Paris"));
                list.add(new QuizQuestion("First generation of computer was based on ", "Transistor", "LSI", "VLSI",
                        "Vaccum Tube\n", "Vaccum Tube\n"));
                list.add(new QuizQuestion("The 'IC' chip, used in computers, is made of ", "Chomium", "Iron Oxide", "Silica",
                        "Silicon", "Silicon"));
                list.add(new QuizQuestion("The unit of speed used for super computer is ", " KELOPS", "GELOPS", "MELOPS",
                        "None of these", "GELOPS"));
                list.add(new QuizQuestion("The currency of Albania is ", " Dram", "Lek", "Manta", "Dinar", "Lek"));
                list.add(new QuizQuestion("The currency of Colombia is ", " Franc", "Peso", "Pula", "Dollar", "Peso"));
                list.add(new QuizQuestion("The currency of Creech Republic is ", "Koruna", "Krone", "Franc", "Colon", "Koruna"));
                list.add(new QuizQuestion("The currency of Spain is ", " Rand", "Peseta", "Guilder", "Peso", "Peseta"));
                list.add(new QuizQuestion("Who invented the BALLPOINT PEN ", "Biro Brothers", "Waterman Brothers",
                        "Bicc Brothers", "Write Brothers", "Biro Brothers"));
                list.add(new QuizQuestion("When were blue jeans invented ", " 1900s", "1860s", "1870s", "1850s", "1850s"));
                list.add(new QuizQuestion("Bar code scanners were invented in ", " 1940s", "1950s", "1970s", "1960s", "1970s"));
                list.add(new QuizQuestion("The average of first 50 natural numbers is ", "25.30", "25.5", "25.00", "12.25",
                        "25.5"));
                list.add(new QuizQuestion("TAll natural numbers and 0 are called the \u2026\u2026 . ", "whole", "prime",
                        "integer", "rational", "whole"));
                list.add(new QuizQuestion("Least number to be added to 2600 to make it a perfect square ", "3", "39", "1", "5",
                        "1"));
                list.add(new QuizQuestion("The average salinity of sea water is ", "3%", "3.5%", "2.5%", "2%", "3.5%"));
                list.add(new QuizQuestion(" SPICE simulator was introduced in ", "1950s", "1960s", "1972s", "1980s", "1972s"));
                // All 38 inserts run in one transaction. If an insert throws before
                // setTransactionSuccessful, endTransaction rolls back every row, so the table
                // stays empty and seeding runs again on the next launch.
                SQLiteDatabase database = quizDatabase.getWritableDatabase();
                database.beginTransaction();
                try {
                    // One ContentValues is reused; each pass overwrites all six keys, so no value
                    // carries over from the previous question.
                    ContentValues values = new ContentValues();
                    for (QuizQuestion question : list) {
                        values.put("QUESTION", question.question);
                        values.put("OPTA", question.optionA);
                        values.put("OPTB", question.optionB);
                        values.put("OPTC", question.optionC);
                        values.put("OPTD", question.optionD);
                        values.put("ANSWER", question.answer);
                        // Table and column names are written literally here, so they must agree
                        // with the schema that QuizDatabaseHelper reads back in getAllQuestions.
                        database.insert("TQ", null, values);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    database.close();
                }
            }

            questions = quizDatabase.getAllQuestions();
            // Reorders the questions on every launch. Index 0 is the first question shown; an
            // empty list would make get(0) throw IndexOutOfBoundsException.
            Collections.shuffle(questions);
            currentQuestion = questions.get(questionIndex);

            // A 22-second span with 1-second ticks: ticks show 20" down to 0", and the tick after
            // 0" sets "Time Up" and locks the options. The remaining time lets that state show for
            // roughly a second before onFinish leaves the screen.
            countDownTimer = new CountDownTimer(22000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    timeText.setText(String.valueOf(secondsRemaining) + "\"");
                    secondsRemaining--;
                    // Reached on the tick that displayed 0", since the display happens before the
                    // decrement.
                    if (secondsRemaining == -1) {
                        resultText.setText("Time Up");
                        disableOptions();
                    }

                }

                @Override
                public void onFinish() {
                    Toast.makeText(PlayQuizActivityTC.this, "Times Up", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(PlayQuizActivityTC.this, QuizMainActivityTC.class);
                    startActivity(intent);
                    finish();
                }
            }.start();

            // showQuestion cancels and restarts the timer just started above, so the first
            // question gets a fresh 20-second count.
            showQuestion();

        } else {
            AdManager.showNoInternetDialog(PlayQuizActivityTC.this);
        }

    }

    @Override
    public void onPause() {
        // Stops the countdown whenever the screen leaves the foreground; showResultDialog also
        // calls this directly to freeze the timer.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // start() runs a full 22 s again, so secondsRemaining is reset to match. While the result
        // dialog is open the timer stays stopped until Next calls showQuestion().
        if (countDownTimer != null && !resultDialogShowing) {
            secondsRemaining = 20;
            countDownTimer.start();
        }

    }

    @Override
    public void onStop() {
        // Cancels again on stop. When the user comes back, onRestart starts a new countdown rather
        // than resuming this one.
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Nesting depth of loadBanner/loadFallbackBanner recursion within one banner chain; it only
     * grows while the chain descends.
     */
    public int loadFallbackBannerDepth = 0;

    /**
     * Called from loadBanner when the requested network's status is not "0". Here a status that is
     * not "0" is what allows following that network's fallback digit. Example: sequence "2" with
     * `admobStatus` "1" calls loadBanner(`admobFallback`); if that is "5" and `startAppStatus` is
     * "0", the StartApp banner loads.
     */
    public void loadFallbackBanner(String sequence) {
        // Networks that are all off with fallbacks in a loop end here, as a type outside 1 to 6 does.
        if (++loadFallbackBannerDepth > 6) {
            sequence = "0";
        }

        // String.matches with a plain digit pattern needs the whole string to be that digit, so
        // "10" or " 1" selects no branch and nothing loads.
        if (sequence.matches("1") && !SplashActivityTC.facebookStatus.matches("0")) {
            loadBanner(SplashActivityTC.facebookFallback);
        } else if (sequence.matches("2") && !SplashActivityTC.admobStatus.matches("0")) {
            loadBanner(SplashActivityTC.admobFallback);
        } else if (sequence.matches("3") && !SplashActivityTC.adManagerStatus.matches("0")) {
            loadBanner(SplashActivityTC.adManagerFallback);
        } else if (sequence.matches("4") && !SplashActivityTC.adColonyStatus.matches("0")) {
            loadBanner(SplashActivityTC.adColonyFallback);
        } else if (sequence.matches("5") && !SplashActivityTC.startAppStatus.matches("0")) {
            loadBanner(SplashActivityTC.startAppFallback);
        } else if (sequence.matches("6") && !SplashActivityTC.qurekaStatus.matches("0")) {
            loadBanner(SplashActivityTC.qurekaFallback);
        }

        // Runs as each nested call returns, so the counter is back at 0 before the next top-level
        // chain starts.
        loadFallbackBannerDepth = 0;
    }

    /**
     * Tries the network named by `sequence`. Each branch needs both that network's status and its
     * banner status to be "0". A failed network check, or a digit outside 1 to 6, hands off to
     * loadFallbackBanner; a failed banner-status check loads nothing.
     */
    public void loadBanner(String sequence) {


        // Takes the ad ID from `facebookBannerIds` at AdManager.adColonyListIndex; the list must
        // have that index. Each branch below likewise indexes its ID list with an AdManager index
        // field.
        if (sequence.matches("1") && SplashActivityTC.facebookStatus.matches("0")) {

            if (SplashActivityTC.facebookBannerStatus.matches("0")) {
                NativeAdLoader.showNativeBanner(
                        PlayQuizActivityTC.this,
                        (NativeAdLayout) findViewById(R.id.NativeBannerAdLayout),
                        SplashActivityTC.facebookBannerIds.get(AdManager.adColonyListIndex),
                        bannerCardView);
            }

        } else if (sequence.matches("2") && SplashActivityTC.admobStatus.matches("0")) {

            if (SplashActivityTC.admobBannerStatus.matches("0")) {

                LinearLayout adContainer = (LinearLayout) findViewById(R.id.bannerId);
                // A new AdView is appended to the `bannerId` container on each pass through this
                // branch. Its ad unit ID is set before AdmobAdsHelperTC loads it, since AdMob
                // needs the ID before a load.
                AdView bannerView = new AdView(this);
                bannerView.setAdUnitId(SplashActivityTC.admobBannerIds.get(AdManager.adMobNativeIndex));
                adContainer.addView(bannerView);

                AdmobAdsHelperTC.loadBannerAd(PlayQuizActivityTC.this, bannerView, bannerCardView);
            }

        } else if (sequence.matches("3") && SplashActivityTC.adManagerStatus.matches("0")) {

            if (SplashActivityTC.adManagerBannerStatus.matches("0")) {

                FrameLayout frameLayout = (FrameLayout) findViewById
                        (R.id.AdManagerBannerAdsFrameLayout);
                AdManagerAdView managerBannerView = new AdManagerAdView(this);
                managerBannerView.setAdUnitId(SplashActivityTC.adManagerBannerIds.get(AdManager.facebookNativeIndex));
                managerBannerView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                // Clearing the frame first keeps only one AdManagerAdView in it if this branch
                // runs more than once.
                frameLayout.removeAllViews();
                frameLayout.addView(managerBannerView);

                c.g.b.d.e0.h.U(PlayQuizActivityTC.this, managerBannerView, bannerCardView);

            }
        } else if (sequence.matches("4") && SplashActivityTC.adColonyStatus.matches("0")) {

            if (SplashActivityTC.adColonyBannerStatus.matches("0")) {
                AdColonyAdLoader.showNativeAd(
                        PlayQuizActivityTC.this,
                        (RelativeLayout) findViewById(R.id.AdColonyBannerAdLayout),
                        bannerCardView,
                        SplashActivityTC.adColonyBannerIds.get(AdManager.adColonyNativeIndex)
                );
            }

        } else if (sequence.matches("5") && SplashActivityTC.startAppStatus.matches("0")) {

            if (SplashActivityTC.startAppBannerStatus.matches("0")) {
                c.g.b.d.e0.h.b((Banner)
                        findViewById(R.id.startAppBanner), bannerCardView);
            }


        } else if (sequence.matches("6")) { // QUREKA BANNER ADS

            // Digit 6 never falls through to loadFallbackBanner. The Qureka frame stays visible
            // only when both `qurekaStatus` and `qurekaBannerStatus` are "0"; otherwise it is
            // hidden.
            if (SplashActivityTC.qurekaStatus.matches("0")) {
                if (!SplashActivityTC.qurekaBannerStatus.matches("0")) {
                    qurekaBannerFrame.setVisibility(View.GONE);
                }
            } else {
                qurekaBannerFrame.setVisibility(View.GONE);
            }
        } else {
            // Reached for a network whose status is not "0", or for a digit outside 1 to 6.
            loadFallbackBanner(sequence);
        }
    }


    /**
     * Shows the correct-answer dialog. It cannot be cancelled, so Next is the only way out; Next
     * advances to the next question and restores the buttons.
     */
    public void showResultDialog() {
        final Dialog dialog = new Dialog(PlayQuizActivityTC.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the rounded shape of the custom layout show
            // through instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_quiz_ans_tc);
        dialog.setCancelable(false);
        dialog.show();
        resultDialogShowing = true;
        // Calling onPause directly cancels the countdown, so onFinish cannot fire and leave the
        // screen while the player reads the dialog.
        onPause();
        TextView correctText = (TextView) dialog.findViewById(R.id.correctText);

        Button btn = (Button) dialog.findViewById(R.id.dialogNext);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                resultDialogShowing = false;

                // Pre-increment moves to the next question before rendering it; the caller's index
                // check keeps this within the list.
                currentQuestion = questions.get(++questionIndex);
                showQuestion();

                // Undoes the green or red colour left by the last answer. Re-enabling the buttons
                // below undoes disableOptions, which the correct path called before opening this
                // dialog.
                optionButtonA.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.quiz));
                optionButtonB.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.quiz));
                optionButtonC.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.quiz));
                optionButtonD.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.quiz));

                optionButtonA.setEnabled(true);
                optionButtonB.setEnabled(true);
                optionButtonC.setEnabled(true);
                optionButtonD.setEnabled(true);

            }
        });

    }

    /**
     * Locks all four options after a correct answer and when the countdown reaches time up, so no
     * further taps are judged.
     */
    public void disableOptions() {
        optionButtonA.setEnabled(false);
        optionButtonB.setEnabled(false);
        optionButtonC.setEnabled(false);
        optionButtonD.setEnabled(false);
    }

    /**
     * Renders `currentQuestion` into the question view and the four buttons, then restarts the
     * countdown. It is used for the first question, for each Next, and to retry after a wrong
     * answer.
     */
    public void showQuestion() {
        questionText.setText(currentQuestion.question);
        optionButtonA.setText(currentQuestion.optionA);
        optionButtonB.setText(currentQuestion.optionB);
        optionButtonC.setText(currentQuestion.optionC);
        optionButtonD.setText(currentQuestion.optionD);
        secondsRemaining = 20;
        // Cancelling first stops the running countdown before start() begins a fresh 22-second
        // one, so only one countdown decrements `secondsRemaining`.
        countDownTimer.cancel();
        countDownTimer.start();
    }

}
