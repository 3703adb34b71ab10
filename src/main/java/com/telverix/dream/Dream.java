/*
 * Runs a screen of ten toggle buttons, each bound to its own looping sound clip. onCreate builds
 * the ten players from raw resources and attaches one click listener per button. Each listener
 * hands its button, its current flag, its two background drawables and its player to buttonSwitch,
 * then stores the returned state back into its flag. Leaving the screen by the back key or onStop
 * stops every player and finishes the activity, and onDestroy releases them.
 */
package com.telverix.dream;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class Dream extends Activity {

	/**
	 * One flag per button, true while that button's clip is playing. The flag, player and listener
	 * with the same number belong together, and only that listener changes the flag.
	 */
	boolean button1Active = false;
	boolean button2Active = false;
	boolean button3Active = false;
	boolean button4Active = false;
	boolean button5Active = false;
	boolean button6Active = false;
	boolean button7Active = false;
	boolean button8Active = false;
	boolean button9Active = false;
	boolean button10Active = false;
	
	/**
	 * All ten are filled in onCreate before any listener is attached, and the click listeners,
	 * stopAllSounds and onDestroy call them without a null check.
	 */
	MediaPlayer button1Sound = null;
	MediaPlayer button2Sound = null;
	MediaPlayer button3Sound = null;
	MediaPlayer button4Sound = null;
	MediaPlayer button5Sound = null;
	MediaPlayer button6Sound = null;
	MediaPlayer button7Sound = null;
	MediaPlayer button8Sound = null;
	MediaPlayer button9Sound = null;
	MediaPlayer button10Sound = null;
	
	/**
	 * Looks the button up again by id instead of using v. The flag must be overwritten with
	 * buttonSwitch's result, or the next click would repeat the same action instead of flipping
	 * it.
	 */
	private OnClickListener button1Click = new OnClickListener() {
		public void onClick(View v) {
			Button button1 = findViewById(R.id.button1);
			button1Active = buttonSwitch(button1, button1Active, R.drawable.b1active_bg, R.drawable.b1normal_bg, button1Sound);			
		}
	};
	private OnClickListener button2Click = new OnClickListener() {
		public void onClick(View v) {
			Button button2 = findViewById(R.id.button2);
			button2Active = buttonSwitch(button2, button2Active, R.drawable.b2active_bg, R.drawable.b2normal_bg, button2Sound);
		}
	};
	private OnClickListener button3Click = new OnClickListener() {
		public void onClick(View v) {
			Button button3 = findViewById(R.id.button3);
			button3Active = buttonSwitch(button3, button3Active, R.drawable.b3active_bg, R.drawable.b3normal_bg, button3Sound);
		}
	};
	private OnClickListener button4Click = new OnClickListener() {
		public void onClick(View v) {
			Button button4 = findViewById(R.id.button4);
			button4Active = buttonSwitch(button4, button4Active, R.drawable.b4active_bg, R.drawable.b4normal_bg, button4Sound);
		}
	};
	private OnClickListener button5Click = new OnClickListener() {
		public void onClick(View v) {
			Button button5 = findViewById(R.id.button5);
			button5Active = buttonSwitch(button5, button5Active, R.drawable.b5active_bg, R.drawable.b5normal_bg, button5Sound);
		}
	};
	private OnClickListener button6Click = new OnClickListener() {
		public void onClick(View v) {
			Button button6 = findViewById(R.id.button6);
			button6Active = buttonSwitch(button6, button6Active, R.drawable.b6active_bg, R.drawable.b6normal_bg, button6Sound);
		}
	};
	private OnClickListener button7Click = new OnClickListener() {
		public void onClick(View v) {
			Button button7 = findViewById(R.id.button7);
			button7Active = buttonSwitch(button7, button7Active, R.drawable.b7active_bg, R.drawable.b7normal_bg, button7Sound);
		}
	};
	private OnClickListener button8Click = new OnClickListener() {
		public void onClick(View v) {
			Button button8 = findViewById(R.id.button8);
			button8Active = buttonSwitch(button8, button8Active, R.drawable.b8active_bg, R.drawable.b8normal_bg, button8Sound);
		}
	};
	private OnClickListener button9Click = new OnClickListener() {
		public void onClick(View v) {
			Button button9 = findViewById(R.id.button9);
			button9Active = buttonSwitch(button9, button9Active, R.drawable.b9active_bg, R.drawable.b9normal_bg, button9Sound);
		}
	};
	private OnClickListener button10Click = new OnClickListener() {
		public void onClick(View v) {
			Button button10 = findViewById(R.id.button10);
			button10Active = buttonSwitch(button10, button10Active, R.drawable.b10active_bg, R.drawable.b10normal_bg, button10Sound);
		}
	};
	
	/**
	 * MediaPlayer.create returns a prepared player, so start can be called without prepare, and
	 * looping repeats the clip until it is paused or stopped. Any exception is swallowed, and the
	 * method then returns whatever player holds at that moment, which is the passed-in value if
	 * create itself threw.
	 */
	public MediaPlayer createSound(MediaPlayer player, int sound){
		try {
			player = MediaPlayer.create(this, sound);
			player.setLooping(true);
		} catch (Exception e) { }
		return player;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);       
        
        // The order pairs sounds with buttons: button1 plays rain, and so on down to button10,
        // which plays white noise.
        button1Sound = createSound(button1Sound,R.raw.rain);
        button2Sound = createSound(button2Sound,R.raw.fire);
        button3Sound = createSound(button3Sound,R.raw.water);
        button4Sound = createSound(button4Sound,R.raw.insects);
        button5Sound = createSound(button5Sound,R.raw.irrigation);
        button6Sound = createSound(button6Sound,R.raw.storm);
        button7Sound = createSound(button7Sound,R.raw.heart);
        button8Sound = createSound(button8Sound,R.raw.aircon);
        button9Sound = createSound(button9Sound,R.raw.projector);
        button10Sound = createSound(button10Sound,R.raw.whitenoise);
        // Sets both the left and right channels of the white noise player to 0.6 of full volume.
        // The other nine players keep the default.
        button10Sound.setVolume(0.6f, 0.6f);
        
        // Listeners are attached only after all players exist, so a click always finds its player
        // already assigned.
        Button button1 = findViewById(R.id.button1);
        button1.setOnClickListener(button1Click);
        Button button2 = findViewById(R.id.button2);
        button2.setOnClickListener(button2Click);
        Button button3 = findViewById(R.id.button3);
        button3.setOnClickListener(button3Click);
        Button button4 = findViewById(R.id.button4);
        button4.setOnClickListener(button4Click);
        Button button5 = findViewById(R.id.button5);
        button5.setOnClickListener(button5Click);
        Button button6 = findViewById(R.id.button6);
        button6.setOnClickListener(button6Click);
        Button button7 = findViewById(R.id.button7);
        button7.setOnClickListener(button7Click);
        Button button8 = findViewById(R.id.button8);
        button8.setOnClickListener(button8Click);
        Button button9 = findViewById(R.id.button9);
        button9.setOnClickListener(button9Click);
        Button button10 = findViewById(R.id.button10);
        button10.setOnClickListener(button10Click);
    }
    
    /**
     * Flips one button between playing and idle and returns its new state, which the caller must
     * store back into that button's flag. activeBackground is shown when starting;
     * normalBackground when stopping.
     */
    public boolean buttonSwitch(Button button, boolean buttonActive, int activeBackground, int normalBackground, MediaPlayer buttonPlayer){
    	
    	// Starting shows the active background and plays from the player's current position. After
    	// an earlier stop through this method, that position is the beginning of the clip.
    	if (!buttonActive){
    		button.setBackgroundResource(activeBackground);
    		buttonPlayer.start();
    	} else {
    		button.setBackgroundResource(normalBackground);
    		// Rewinding and then pausing, rather than calling stop, keeps the player in a state
    		// where start works again without another prepare. The next start therefore plays from
    		// the beginning.
    		buttonPlayer.seekTo(0);
    		buttonPlayer.pause();
    	}
    	
    	// Equivalent to returning !buttonActive: false becomes true, and true becomes false.
    	return (!buttonActive) ? true:false;
    }
    
    /**
     * Uses stop rather than pause because these calls are followed by finish and the players are
     * not started again. Each of the ten fields must be non-null here.
     */
    public void stopAllSounds(){
    	button1Sound.stop();
		button2Sound.stop();
		button3Sound.stop();
		button4Sound.stop();
		button5Sound.stop();
		button6Sound.stop();
		button7Sound.stop();
		button8Sound.stop();
		button9Sound.stop();
		button10Sound.stop();
    }
    
    @Override
    protected void onStop() 
    {
    	// Stopping and finishing here means no clip keeps playing once the screen is hidden.
    	// finish leads on to onDestroy, which releases the players.
    	stopAllSounds();
    	finish();
        super.onStop();
    }
    
    @Override
    protected void onDestroy() 
    {
    	// Released only once the activity is gone, after onStop has stopped every player.
    	button1Sound.release();
    	button2Sound.release();
    	button3Sound.release();
    	button4Sound.release();
    	button5Sound.release();
    	button6Sound.release();
    	button7Sound.release();
    	button8Sound.release();
    	button9Sound.release();
    	button10Sound.release();
        super.onDestroy();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) 
    {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        switch (keyCode) 
        {
            // The back key stops every sound and finishes the activity, and the event is still
            // passed on to the base class afterward.
            case KeyEvent.KEYCODE_BACK: // user pressed the back button
                stopAllSounds();
            	finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    
}
