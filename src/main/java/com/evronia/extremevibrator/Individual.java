/*
 * Runs a user-set vibration rhythm: two text fields give the vibration and pause lengths, a toggle
 * button starts or stops a repeating cycle, and two other buttons open other screens. onClick
 * checks the fields before starting. vibrateprocess then parses them and chains two
 * CountDownTimers: the vibration timer's onFinish starts the pause timer, and the pause timer's
 * onFinish calls vibrateprocess again. The flags button and vibon and the two timer fields are
 * shared by onClick, vibend and onDestroy, which cancel whichever timers exist before the screen
 * goes.
 */
package com.evronia.extremevibrator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Individual extends Activity implements OnClickListener{
	Vibrator myVib;
	Button btn;
	Button btn1;
	Button btn2;
    Button btn3;
	TextView txt;
	boolean ready=true;
	EditText duration;
	EditText pause;
	String durationstring;
	String pausestring;
	/**
	 * Lengths in milliseconds, set by vibrateprocess to the field values times 100.
	 */
	int vibDuration=0;
	int pauseDuration=0;
	/**
	 * These hold only the newest timers, because each cycle replaces them, so cancelling them
	 * stops the current step of the loop.
	 */
	CountDownTimer vibtime;
	CountDownTimer pausetime;
	  /**
	   * button tracks whether the rhythm toggle is on; vibon becomes true at the first start and
	   * nothing here sets it back to false.
	   */
	  boolean button=false;
	  boolean vibon=false;
	
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_individual);
	        
	       
			AdView mAdView = findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			
			
			 
	      
	        myVib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	        btn = findViewById(R.id.button1);
	        btn1 = findViewById(R.id.button2);
	        btn2 = findViewById(R.id.button3);
	        btn3 = findViewById(R.id.button4);
	        duration=findViewById(R.id.editText);
	        pause=findViewById(R.id.editText2);
	        btn1.setEnabled(false);
	        btn.setOnClickListener(this);
	        btn1.setOnClickListener(this);
	        btn2.setOnClickListener(this);
	        btn3.setOnClickListener(this);
	        
	        
	    }
	   
	    @Override
	    public void onClick(View v) {
	    	
	        if (v == btn) {
	         
	        	// Opens MainActivity, then stops any running rhythm before finishing, so no
	        	// vibration outlives the screen.
	        	Intent myIntent = new Intent(Individual.this, MainActivity.class);
	        	myIntent.putExtra("key", 1);
	        	startActivity(myIntent);
	        	// vibon is true only after vibrateprocess has got past parsing and assigned
	        	// vibtime, so the cancel below never meets a null timer.
	        	if(vibon==true){
	            vibtime.cancel();
	            // the pause timer only exists after the first vibration has finished
	            if(pausetime!=null){
	            pausetime.cancel();
	            }
	            myVib.cancel();
	            finish();
	        	}
	            else{
	            	finish();
	            }
	          
	        } 
	        if (v == btn2) {
	        	durationstring=duration.getText().toString();
	        	pausestring=pause.getText().toString();
	        	if(button==false){
	  	        	
	  	        	// Rejects empty fields, a lone colon and two zero lengths, whose cycle would restart
	  	        	// at once without end. Any other non-number reaches the parse in vibrateprocess.
	  	        	if(pausestring.matches("") | durationstring.matches("") | pausestring.matches(":") | durationstring.matches(":") | (pausestring.matches("0+") & durationstring.matches("0+"))){
	  	        		Toast.makeText(Individual.this, "You did no valid input.", Toast.LENGTH_SHORT).show();
	  	        		
	  	        	}
	  	        	else{
	  	        	button=true;
	  	  			btn2.setText("Rhythm ON");
	  	        	vibrateprocess();
	  	        	}
	        	}
	        	else
	        		if(button==true){
	        	// Until the first vibration step ends, pausetime is still null, so vibend throws
	        	// at its first line; the catch then shows the wait message, button stays true and
	        	// the rhythm keeps running.
	        	try{
	   	        	vibend();
	   	        	button=false;
	   	  			btn2.setText("Rhythm OFF");
	        	}
	        	catch(Exception e){Toast.makeText(Individual.this, "Wait a second...", Toast.LENGTH_SHORT).show();}
	        		}
	        }
	        if (v == btn3) {
	        	Intent myIntent = new Intent(Individual.this, Intervall.class);
	        	myIntent.putExtra("key", 1);
	        	startActivity(myIntent);
	        	if(vibon==true){
	            vibtime.cancel();
	            if(pausetime!=null){
	            pausetime.cancel();
	            }
	            myVib.cancel();
	            finish();
	        	}
	            else{
	            	finish();
	            }
	        }
	    }
	    // vibrates for the given duration, pauses, then starts over
	    public void vibrateprocess(){
	    	try{
	    	// The fields count tenths of a second: entering 5 and 10 gives 500 ms of vibration,
	    	// then 1000 ms of pause, then the cycle repeats.
	    	vibDuration=Integer.parseInt(durationstring);
	    	vibDuration=vibDuration*100;
	    	pauseDuration=Integer.parseInt(pausestring);
	    	pauseDuration=pauseDuration*100;
	    	}
	    	    catch(NumberFormatException e){
	    		Toast.makeText(getApplicationContext(), "You did no valid input.", Toast.LENGTH_LONG).show();
	    		// nothing starts: the press is undone
	    		button=false;
	    		btn2.setText("Rhythm OFF");
	    		return;
	    	}
	       	myVib.vibrate(vibDuration);
	       	vibon=true;
	       	// The 1000 ms tick interval only drives the empty onTick; the work is done in onFinish
	       	// once vibDuration has passed.
	       	vibtime= new CountDownTimer(vibDuration,1000) {
	       		public void onTick(long millisUntilFinished) {
	           }
	           public void onFinish() {
	        	   // Stops the motor at the end of the vibration step, before the silent pause
	        	   // timer begins.
	        	   myVib.cancel();
	        	    
	                pausetime = new CountDownTimer(pauseDuration,1000) {
	           		public void onTick(long millisUntilFinished) {
	           }
	           public void onFinish() {
	          // Starts the next cycle, which parses durationstring and pausestring again and
	          // creates new timers in place of the finished ones.
	          vibrateprocess();
	        }
	     };
	  pausetime.start();
		}
		 };
	  vibtime.start();
	    }
	    public void vibend(){
	    	// Cancels the pause timer, the vibration timer and then the motor; it needs both
	    	// timers to exist, which is only true after one full vibration step.
	    	pausetime.cancel();
            vibtime.cancel();
            myVib.cancel();
	    }

	    // Leaving by the system back button cancels the rhythm as the leave buttons do.
	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        // The same guards as the leave buttons: vibon ensures vibtime exists, and the null
	        // check covers a rhythm stopped during its first vibration.
	        if(vibon==true){
	        vibtime.cancel();
	        if(pausetime!=null){
	        pausetime.cancel();
	        }
	        myVib.cancel();
	        }
	    }

		}
