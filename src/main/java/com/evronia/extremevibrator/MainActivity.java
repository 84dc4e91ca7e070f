/*
 * Start screen with two buttons: btn1 opens Individual and btn3 opens Intervall. Each carries an
 * int extra "key" of 1, and then this screen finishes itself so it is not left underneath the new
 * one.
 */
package com.evronia.extremevibrator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Start screen: opens the Individual or the Intervall screen.
 */
public class MainActivity extends Activity implements OnClickListener{
	Button btn1;
    Button btn3;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_main);
	        // The field names do not match the view ids: btn1 is bound to R.id.button2 and btn3 to
	        // R.id.button4. MainActivityTest clicks these ids directly.
	        btn1 = findViewById(R.id.button2);
	        btn3 = findViewById(R.id.button4);
	        btn1.setOnClickListener(this);
	        btn3.setOnClickListener(this);
	    }

	    @Override
	    public void onClick(View v) {
	        // Views are matched by identity against the two fields, so a click from any other view
	        // that reaches this listener does nothing.
	        if (v == btn1) {
	        	Intent myIntent = new Intent(MainActivity.this, Individual.class);
	        	myIntent.putExtra("key", 1);
	        	startActivity(myIntent);
	        	finish();
	        }
	        if (v == btn3) {
	        	Intent myIntent = new Intent(MainActivity.this, Intervall.class);
	        	myIntent.putExtra("key", 1);
	        	startActivity(myIntent);
	        	finish();
	        }
	    }
}
