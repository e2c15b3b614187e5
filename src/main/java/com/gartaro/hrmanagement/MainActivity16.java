/*
 * Computes a total salary cost and a per-employee salary cost from four fields: employee count,
 * basic salary, bonus and NIC. calculateTSC and calculateTSPE read the fields and pass each text
 * to a parse helper. When a text does not parse, the helper shows an alert, writes a default
 * resource string into the field and returns a fixed fallback amount. Both calculations go ahead
 * only when the employee field is non-empty, though only calculateTSPE uses its value. onCreate
 * loads the banner ad and enables the up arrow, and the back handler asks before leaving.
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

public class MainActivity16 extends AppCompatActivity {
    /**
     * Set in onCreate before showBannerAd, which loads an ad into it.
     */
    private AdView mBannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main16);
        // The SDK is initialized with the app id before the banner's first request.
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
        // Opens MainActivity2 for any menu item, the up arrow included, without checking which one
        // was tapped.
        Intent myIntent = new Intent(getApplicationContext(), MainActivity2.class);
        startActivityForResult(myIntent, 0);
        return true;
    }
    /**
     * Returns the parsed count, or 100 after an alert if Double.valueOf throws. The fallback text
     * is written to the numberemployees field of this layout.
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

                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    })
                    .create()
                    .show();
            EditText txtemployees = findViewById(R.id.numberemployees);
            txtemployees.setText(R.string.arbitraryemployees);
            e = 100;
        }
        return e;
    }

    /**
     * Basic salary fallback: unparsable text such as "" yields 1200000.0, and the field is filled
     * with the arbitrary-salary resource text.
     */
    public double getBasicSalary(String salaryText){
        double s = 0;
        try {
            s = Double.valueOf(salaryText);
        }
        catch (NumberFormatException er){
            new AlertDialog.Builder(this)
                    .setTitle("ERROR: Illegal Input")
                    .setMessage("We have chosen arbitrary salary : 1200000 $")
                    .setNegativeButton(R.string.noAbs, null)
                    .setPositiveButton(R.string.yesAbs, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    })
                    .create()
                    .show();
            EditText bas = findViewById(R.id.basicsalary);
            bas.setText(R.string.arbitraryabs);
            s = 1200000.0;
        }
        return s;
    }

    /**
     * Bonus fallback: unparsable text yields 200000.0, and the field is filled with the
     * arbitrary-bonus resource text.
     */
    public double getBonus(String bonusText){
        double b = 0;
        try {
            b = Double.valueOf(bonusText);
        }
        catch (NumberFormatException er){
            new AlertDialog.Builder(this)
                    .setTitle("ERROR: Illegal Input")
                    .setMessage("We have chosen arbitrary Annual Bonus : 200000 $")
                    .setNegativeButton(R.string.noBon, null)
                    .setPositiveButton(R.string.yesBon, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    })
                    .create()
                    .show();
            EditText bon = findViewById(R.id.bonus);
            bon.setText(R.string.arbitrarybon);
            b = 200000.0;
        }
        return b;
    }

    /**
     * NIC fallback: unparsable text yields 300000.0, and the field is filled with the
     * arbitrary-NIC resource text.
     */
    public double getNIC(String nicText){
        double i = 0;
        try {
            i = Double.valueOf(nicText);
        }
        catch (NumberFormatException er){
            new AlertDialog.Builder(this)
                    .setTitle("ERROR: Illegal Input")
                    .setMessage("We have chosen arbitrary NIC : 300000 $")
                    .setNegativeButton(R.string.noNic, null)
                    .setPositiveButton(R.string.yesNic, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    })
                    .create()
                    .show();
            EditText ins = findViewById(R.id.insurance);
            ins.setText(R.string.arbitrarynic);
            i = 300000.0;
        }
        return i;
    }

    /**
     * Sums basic salary, bonus and NIC with no division. Example: all three fields empty gives
     * 1200000 + 200000 + 300000 = 1700000, shown as "1700000.0" with no currency sign.
     */
    public void calculateTSC(View view){
        EditText txtemployees = findViewById(R.id.numberemployees);
        String employeesText = txtemployees.getText().toString();

        EditText s = findViewById(R.id.basicsalary);
        EditText b = findViewById(R.id.bonus);
        EditText i = findViewById(R.id.insurance);

        String salaryText = s.getText().toString();
        String bonusText = b.getText().toString();
        String nicText = i.getText().toString();
        // The employee text only gates this branch and is not parsed here, so "abc" passes the
        // check without any alert.
        if(employeesText.length()>0){//Condition for positive integer number of characters.
            double bs, bo, insu, tsc;
            bs = getBasicSalary(salaryText);
            bo = getBonus(bonusText);
            insu = getNIC(nicText);

            //Computing the result
            tsc = bs + bo + insu;

            NumberFormat nf = new DecimalFormat("###.0");
            TextView txtresult = findViewById(R.id.truesalarycost);
            txtresult.setText(nf.format(tsc));
        }
        else{
            // Reached only for empty employee text; parsing "" fails, so the alert appears and the
            // field is filled, but no total is shown.
            getEmployeesNumber(employeesText);
        }
    }

    /**
     * Per-employee cost, the same sum divided by the employee count. Example: 100 employees with
     * the default amounts gives 1700000/100 = 17000, shown as "17000.0".
     */
    public void calculateTSPE(View view){
        EditText txtemployees = findViewById(R.id.numberemployees);
        String employeesText = txtemployees.getText().toString();

        EditText s = findViewById(R.id.basicsalary);
        EditText b = findViewById(R.id.bonus);
        EditText i = findViewById(R.id.insurance);

        String salaryText = s.getText().toString();
        String bonusText = b.getText().toString();
        String nicText = i.getText().toString();
        if(employeesText.length()>0){//Condition for positive integer number of characters.
            double e, bs, bo, insu, tspe;
            // Parsed first, so an invalid count shows its alert before any amount alerts; each
            // failing field stacks its own dialog.
            e = getEmployeesNumber(employeesText);
            bs = getBasicSalary(salaryText);
            bo = getBonus(bonusText);
            insu = getNIC(nicText);

            //Computing the result
            tspe = (bs + bo + insu)/e;

            // One decimal is always printed and there is no leading zero, so 0.5 shows as ".5".
            NumberFormat nf = new DecimalFormat("###.0");
            TextView txtresult = findViewById(R.id.truesalaryperemployee);
            txtresult.setText(nf.format(tspe));
        }
        else{
            getEmployeesNumber(employeesText);
        }
    }
    @Override
    public void onBackPressed() {


        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are your sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        // Finishes this screen through the default back behaviour, then starts
                        // MainActivity with CLEAR_TOP and the boolean extra "EXIT" set to true.
                        MainActivity16.super.onBackPressed();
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
        // A default request with no parameters, loaded into the banner view found in onCreate.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mBannerAd.loadAd(adRequest);
    }
}
