/*
 * Login screen that collects an email address and the user's acceptance of the terms before
 * opening the main screen. On a first run, tracked by preference key "0", it wires the terms
 * checkbox and text; tapping the text also opens the privacy page. A successful login writes three
 * preferences. The splash screen reads "Logincheck" from these to skip this screen next time.
 */
package com.talrivio.giftcard.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AdsInitializer;

import com.talrivio.giftcard.R;

public class LoginActivityTC extends AppCompatActivity  {

    public Button loginButton;
    public EditText  emailEditText;
    public CheckBox termsCheckBox;
    public TextView termsTextView   ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_tc);
        // Created before `AdsInitializer.preferences` is read below.
        new AdsInitializer(LoginActivityTC.this);
        loginButton = findViewById(R.id.LoginButtonTC);
        emailEditText =  findViewById(R.id.MailEditTextTC);

        // Key "0" is set to 1 once the terms have been accepted on login
        if(AdsInitializer.preferences.getInt(String.valueOf(0), 0)==0){
            termsCheckBox =  findViewById(R.id.termCheckbox);
            termsTextView = findViewById(R.id.termTextview);
            termsCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forces the box checked rather than toggling it, so tapping it never clears
                    // it.
                    termsCheckBox.setChecked(true);
                }
            });
            termsTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Viewing the policy text also counts as acceptance. The intent is tied to one
                    // browser package and handed to `AdManager.openInBrowser`.
                    termsCheckBox.setChecked(true);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setPackage("com.android.chrome");
                    browserIntent.setData(Uri.parse("https://app-policy.example/privacy-policy.html"));
                    AdManager.openInBrowser(LoginActivityTC.this, browserIntent);

                }
            });
        }

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: terms first, then an empty field, then the platform
                // email pattern, then the ".com" check. Only the first failure is reported.
                if(termsCheckBox.isChecked()){
                    if(emailEditText.getText().toString().isEmpty()) {

                        Toast.makeText(LoginActivityTC.this, "Enter mail id..", Toast.LENGTH_SHORT ).show();

                    }else{
                        if (Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
                            if (emailEditText.getText().toString().contains(".com")) {


                                AdsInitializer.editor.putInt("Logincheck", 1);
                                AdsInitializer.editor.putInt(String.valueOf(0), 1);
                                AdsInitializer.editor.putString("Mailid", emailEditText.getText().toString());
                                // `commit` writes synchronously, so the flags are stored before
                                // the next screen starts and reads them.
                                AdsInitializer.editor.commit();
                                Intent intentx = new Intent(LoginActivityTC.this, MainActivityTC.class);
                                startActivity(intentx);
                                // Finishing removes the login screen from the back stack, so Back
                                // from the main screen does not return here.
                                finish();

                            }else {
                                emailEditText.setError("Enter Valid Email Address");
                            }

                        } else {
                            emailEditText.setError("Enter Proper Email");
                        }


                    }
                }else{
                    Toast.makeText(LoginActivityTC.this, "Please Accept Terms and Condition", Toast.LENGTH_SHORT ).show();
                }


            }
        });
    }

}
