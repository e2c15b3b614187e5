/*
 * Menu screen whose two handlers each start one calculator, MainActivity14 for turnover rates and
 * MainActivity16 for salary cost, with no extras attached.
 */
package com.gartaro.hrmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The calculators menu, and the Up target of each calculator.
 */
public class MainActivity2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
    }

    /**
     * NavigationTest reaches this through the R.id.turnoverrates button; the view argument is
     * ignored.
     */
    public void openTurnoverRates(View view){
        Intent myIntent = new Intent(getApplicationContext(), MainActivity14.class);
        startActivity(myIntent);
    }

    /**
     * NavigationTest reaches this through the R.id.salarycost button.
     */
    public void openSalaryCost(View view){
        Intent myIntent = new Intent(getApplicationContext(), MainActivity16.class);
        startActivity(myIntent);
    }
}
