/*
 * Computes two turnover percentages from four text fields: total employees and voluntary,
 * disciplinary and unavoidable terminations. calculateTTR and calculateNTR read the fields and
 * pass each text to a parse helper. When a text does not parse, the helper shows an alert, writes
 * a default string resource back into the field and returns a fixed fallback number. The helpers
 * return at once and do not wait for the dialog. onCreate sets up the ad banner and the up arrow,
 * and the menu and back handlers move to other activities.
 */
package com.gartaro.hrmanagement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MainActivity14 extends AppCompatActivity {
    /**
     * Assigned in onCreate from the layout; showBannerAd dereferences it, so it must be set first.
     */
    private AdView mBannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main14);
        // The Mobile Ads SDK is initialized with the app id before any ad request is built.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mBannerAd = findViewById(R.id.banner_AdView);
        showBannerAd();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // menu action bar is not null
            //  add the UP Navigation
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The selected item is never inspected, so the up arrow and every other menu item open
        // MainActivity2; request code 0 gets no result handling in this class.
        Intent myIntent = new Intent(getApplicationContext(), MainActivity2.class);
        startActivityForResult(myIntent, 0);
        return true;
    }
    
    /**
     * Parses the employee count with Double.valueOf. On NumberFormatException, for example "" or
     * "abc", it raises an alert, puts the arbitrary-employees resource text into the field and
     * returns 100. A text of "0" parses normally and is returned as 0.
     */
    public double getEmployeesNumber(String employeesText){
        double e = 0;
        try {
            e = Double.valueOf(employeesText);
        }
        catch (NumberFormatException ex){
            new AlertDialog.Builder(this)
                    .setTitle("ERROR: Illegal Input")
                    .setMessage("We have chosen arbitrary number : 100 Employees")
                    .setNegativeButton(R.string.noemployees, null)
                    .setPositiveButton(R.string.yesemployees, new DialogInterface.OnClickListener() {

                        // Empty handler, so both dialog buttons only dismiss the alert; the
                        // fallback is applied whichever is pressed.
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    })
                    .create()
                    .show();
            EditText txtemployees = findViewById(R.id.totalemployees);
            txtemployees.setText(R.string.arbitraryemployees);
            e = 100;
        }
        return e;
    }
    /**
     * Same fallback pattern for voluntary terminations; unparsable text yields 1.
     */
    public double getVoluntTerm(String voluntaryText){
        double vol = 0;
        try {
            vol = Double.valueOf(voluntaryText);
        }
        catch (NumberFormatException ex){
            new AlertDialog.Builder(this)
                    .setTitle("ERROR: Illegal Input")
                    .setMessage("We have chosen arbitrary number : 1 Employee")
                    .setNegativeButton(R.string.noVol, null)
                    .setPositiveButton(R.string.yesVol, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    })
                    .create()
                    .show();
            EditText volu = findViewById(R.id.voluntarilytermination);
            volu.setText(R.string.arbitraryvol);
            vol = 1;
        }
        return vol;
    }

    /**
     * Same fallback pattern for disciplinary terminations; unparsable text yields 2.
     */
    public double getDiscTerm(String disciplinaryText){
        double disc = 0;
        try {
            disc = Double.valueOf(disciplinaryText);
        }
        catch (NumberFormatException ex){
            new AlertDialog.Builder(this)
                    .setTitle("ERROR: Illegal Input")
                    .setMessage("We have chosen arbitrary number : 2 Employees")
                    .setNegativeButton(R.string.noDisc, null)
                    .setPositiveButton(R.string.yesDisc, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    })
                    .create()
                    .show();
            EditText discip = findViewById(R.id.disciplinarytermination);
            discip.setText(R.string.arbitrarydisc);
            disc = 2;
        }
        return disc;
    }

    /**
     * Same fallback pattern for unavoidable terminations; unparsable text yields 3.
     */
    public double getUnTerm(String unavoidableText){
        double unv = 0;
        try {
            unv = Double.valueOf(unavoidableText);
        }
        catch (NumberFormatException ex){
            new AlertDialog.Builder(this)
                    .setTitle("ERROR: Illegal Input")
                    .setMessage("We have chosen arbitrary number : 3 Employees")
                    .setNegativeButton(R.string.noUnv, null)
                    .setPositiveButton(R.string.yesUnv, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    })
                    .create()
                    .show();
            EditText unavo = findViewById(R.id.unavoidabletermination);
            unavo.setText(R.string.arbitraryunv);
            unv = 3;
        }
        return  unv;
    }

    /**
     * True turnover rate, computed from unavoidable terminations only. Example: 200 employees and
     * 5 unavoidable gives 5/200*100 = 2.5, shown as "2.5%".
     */
    public void calculateTTR(View view){
        EditText txtemployees = findViewById(R.id.totalemployees);
        String employeesText = txtemployees.getText().toString();

        EditText vol = findViewById(R.id.voluntarilytermination);
        EditText disc = findViewById(R.id.disciplinarytermination);
        EditText unv = findViewById(R.id.unavoidabletermination);

        String voluntaryText = vol.getText().toString();
        String disciplinaryText = disc.getText().toString();
        String unavoidableText = unv.getText().toString();

        // An empty employee field skips the calculation. The else branch still parses "", which
        // fails and shows the 100-employee alert and fills the field, but no result is written.
        if(employeesText.length()>0){//Condition for positive integer number of characters.
            double e, u,ttr;
            e = getEmployeesNumber(employeesText);
            // The return values are discarded, but the calls still validate these fields, so each
            // bad field shows its own alert and gets its default text.
            getVoluntTerm(voluntaryText);
            getDiscTerm(disciplinaryText);
            u = getUnTerm(unavoidableText);

            //Computing the result
            ttr = u/e*100;

            // "###.0" always prints one decimal and has no forced integer digit, so 0.5 shows as
            // ".5" and 2.5 as "2.5".
            NumberFormat nf = new DecimalFormat("###.0");
            TextView txtresult = findViewById(R.id.trueturnoverrate);
            txtresult.setText(nf.format(ttr) + "%");
        }
        else{
            getEmployeesNumber(employeesText);
        }
    }

    /**
     * Net turnover rate over all three termination kinds. Example: 200 employees with 4 voluntary,
     * 2 disciplinary and 4 unavoidable gives 10/200*100 = 5, shown as "5.0%".
     */
    public void calculateNTR(View view){
        EditText txtemployees = findViewById(R.id.totalemployees);
        String employeesText = txtemployees.getText().toString();

        EditText vol = findViewById(R.id.voluntarilytermination);
        EditText disc = findViewById(R.id.disciplinarytermination);
        EditText unv = findViewById(R.id.unavoidabletermination);

        String voluntaryText = vol.getText().toString();
        String disciplinaryText = disc.getText().toString();
        String unavoidableText = unv.getText().toString();

        if(employeesText.length()>0){//Condition for positive integer number of characters.
            double e,ntr,u,v,d;
            e = getEmployeesNumber(employeesText);
            v = getVoluntTerm(voluntaryText);
            d = getDiscTerm(disciplinaryText);
            u = getUnTerm(unavoidableText);

            //Computing the result
            ntr = (u+v+d)/e*100;

            NumberFormat nf = new DecimalFormat("###.0");
            TextView txtresult = findViewById(R.id.netturnoverrate);
            txtresult.setText(nf.format(ntr) + "%");
        }
        else{
            getEmployeesNumber(employeesText);
        }
    }
    @Override
    public void onBackPressed() {


        // Back press only opens a confirmation; "no" dismisses it and the screen stays.
        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are your sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        // On "yes", the default back handling finishes this activity. MainActivity
                        // is then started with FLAG_ACTIVITY_CLEAR_TOP, which drops activities
                        // above an existing instance, and with the boolean extra "EXIT" set to
                        // true.
                        MainActivity14.super.onBackPressed();
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("EXIT", true);
                        startActivity(intent);
                    }
                }).create().show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    private void showBannerAd() {
        // A plain request with no extra parameters; the result loads asynchronously into the
        // banner.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mBannerAd.loadAd(adRequest);
    }
}
