/*
 * Offers single vibrations of fixed length: five buttons each start one vibration of 30 seconds or
 * 1, 2, 5 or 10 minutes, one button stops it, and two buttons open other screens. Each length
 * button first cancels whatever is running, so only one vibration is active at a time. It then
 * resets all five labels and wraps the chosen one in parentheses to mark it. onDestroy cancels the
 * vibrator, so the vibration ends with the screen.
 */
package com.evronia.extremevibrator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Intervall extends Activity implements  OnClickListener{
	Vibrator myVib;
	Button btn;
	Button btn1;
	Button btn2;
    Button btn3;
    Button btn4;
    Button btn5;
    Button btn6;
    Button btn7;
    Button btn8;
    Button btn9;
    
    TextView txt;

	boolean ready=true;
	
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_intervall);
	        
	       
			AdView mAdView = findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			
			
			 
	      
	        myVib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	        btn = findViewById(R.id.button1);
	        btn1 = findViewById(R.id.button2);
	        btn3 = findViewById(R.id.button4);
	        btn4 = findViewById(R.id.button5);
	        btn5 = findViewById(R.id.button6);
	        btn6 = findViewById(R.id.button7);
	        btn7 = findViewById(R.id.button8);
	        btn8 = findViewById(R.id.button9);
	        btn9 = findViewById(R.id.button10);
	     
	    	
	        btn3.setEnabled(false);
	        btn.setOnClickListener(this);
	        btn1.setOnClickListener(this);
	        btn3.setOnClickListener(this);
	        btn4.setOnClickListener(this);
	        btn5.setOnClickListener(this);
	        btn6.setOnClickListener(this);
	        btn7.setOnClickListener(this);
	        btn8.setOnClickListener(this);
	        btn9.setOnClickListener(this);
	        
	        
	       
	        
	    }
	    @Override
	    public void onClick(View v) {
	    	
	        if (v == btn) {
	       
	        	Intent myIntent = new Intent(Intervall.this, MainActivity.class);
	        	myIntent.putExtra("key", 1);
	        	startActivity(myIntent);
	        	// finish only schedules the end of the activity, so the cancel after it still runs
	        	// and stops any vibration before the next screen takes over.
	        	finish();
	        	myVib.cancel();
	        	
	           
	          
	        } 
	        // Same order as the first leave button, but it opens Individual instead.
	        if (v == btn1) {
	        	Intent myIntent = new Intent(Intervall.this, Individual.class);
	        	myIntent.putExtra("key", 1);
	        	startActivity(myIntent);
	        	finish();
	        	myVib.cancel();
	        	
	           
	          
	        } 
	        if (v == btn4) {
	        	// Cancelling first replaces a running vibration instead of stacking another on it;
	        	// 30000 ms is the 30 seconds shown on the label.
	        	myVib.cancel();
	        	myVib.vibrate(30000);
	        	
	        	// All five labels are reset before the chosen one is marked, so at most one label
	        	// carries parentheses; the plain text set on btn4 here is replaced by its marked
	        	// text below.
	        	btn4.setText("30 seconds.");
	        	btn5.setText("1 minute.");
	        	btn6.setText("2 minutes.");
	        	btn7.setText("5 minutes.");
	        	btn8.setText("10 minutes.");
	        	btn4.setText("(30 seconds.)");
	        }
	        if (v == btn5) {
	        	myVib.cancel();
	        	// 60000 ms is 1 minute; each length branch follows the same cancel, vibrate, reset
	        	// and mark order.
	        	myVib.vibrate(60000);
	        	btn4.setText("30 seconds.");
	        	btn5.setText("1 minute.");
	        	btn6.setText("2 minutes.");
	        	btn7.setText("5 minutes.");
	        	btn8.setText("10 minutes.");
	        	btn5.setText("(1 minute.)");
	        }
	        if (v == btn6) {
	        	myVib.cancel();
	        	// 120000 ms is 2 minutes.
	        	myVib.vibrate(120000);
	        	
	        	btn4.setText("30 seconds.");
	        	btn5.setText("1 minute.");
	        	btn6.setText("2 minutes.");
	        	btn7.setText("5 minutes.");
	        	btn8.setText("10 minutes.");
	        	btn6.setText("(2 minutes.)");
	        }
	        if (v == btn7) {
	        	myVib.cancel();
	        	// 300000 ms is 5 minutes.
	        	myVib.vibrate(300000);
	        	btn4.setText("30 seconds.");
	        	btn5.setText("1 minute.");
	        	btn6.setText("2 minutes.");
	        	btn7.setText("5 minutes.");
	        	btn8.setText("10 minutes.");
	        	btn7.setText("(5 minutes.)");
	        }
	        if (v == btn8) {
	        	myVib.cancel();
	        	// 600000 ms is 10 minutes.
	        	myVib.vibrate(600000);
	        	btn4.setText("30 seconds.");
	        	btn5.setText("1 minute.");
	        	btn6.setText("2 minutes.");
	        	btn7.setText("5 minutes.");
	        	btn8.setText("10 minutes.");
	        	btn8.setText("(10 minutes.)");
	        }
	        if (v == btn9) {
	        	// The stop button clears the mark from every label and cancels the vibration
	        	// without starting another.
	        	btn4.setText("30 seconds.");
	        	btn5.setText("1 minute.");
	        	btn6.setText("2 minutes.");
	        	btn7.setText("5 minutes.");
	        	btn8.setText("10 minutes.");
	        	myVib.cancel();
	        }
	    }
	    
	   
	    // Leaving by the system back button stops the vibration as the leave buttons do.
	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        myVib.cancel();
	    }
}
