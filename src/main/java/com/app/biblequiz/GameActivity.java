package com.app.biblequiz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Quiz screen. The question array is split into 7 groups of groupSize rows, and each group gets
 * its own shuffled order. A correct answer moves on to the next group, so one game asks at most 7
 * different questions. A wrong answer repeats the same question with its answers reshuffled.
 */
public class GameActivity extends Activity {
	
	// Declare buttons and textviews
	private Button buttonA, buttonB, buttonC, buttonD;
	private TextView answerViewA, answerViewB, answerViewC, answerViewD, questionView;
	
	// Declare progress dialog for ads and do not show
	private ProgressDialog progressDialog;
	
	// Declare question and answer variables
	private int randomIndex, groupSize;
	private String question;
	private String correctAnswer, wrongAnswer1, wrongAnswer2, wrongAnswer3;
	private String shownAnswerA, shownAnswerB, shownAnswerC, shownAnswerD;
	private String [][] questions;
	
	// Handler for delayed actions
	private Handler handler = new Handler();
	
	// Category of questions
	public static int level;
	

	public InterstitialAd interstitialAd;

	
	// Finished boolean for Finish actions
	private boolean finished = false;
	
	
	// Declare hashmap for index 
	private HashMap<Integer, Integer> remainingIndices = new HashMap<>();
	
	// Declare group size -  return values to hashmap
	private HashMap<Integer, Integer> group0 = new HashMap<>(), group1 = new HashMap<>(), group2 = new HashMap<>(),
			group3 = new HashMap<>(), group4 = new HashMap<>(), group5 = new HashMap<>(), group6 = new HashMap<>();
	
	// Declare current group incremental count - how many times
	private int currentGroup = 0, unusedCount = 0, groupCount = 7, stepCount = 0;
	
	// Adjustable positions within groups
	private int position0 = 0, position1 = 0, position2 = 0, position3 = 0,
			position4 = 0, position5 = 0, position6 = 0;
	
	// Declare quiz question class
	private QuizQuestions bank = new QuizQuestions();
	
	// Declare toast variable
	private Toast toast;
	
	// Score variables
	private int score = 0;
	private boolean wrongAnswered = false;
	private int totalPossible = 0;
	private boolean skipScoring = false;
	
	
	
	// Method to show the question at the given row of questions
	private void showQuestion(int index){
		
		// Error handle array limit overflow
		if(index>=questions.length){
			// The parameter is a row index. Any value outside the array ends the game instead of
			// throwing.
			showResult();
		} else {
			// Array to hold questions and answers
			if(index < 0){
				showResult();
			}else{
				// Each row needs at least 5 entries: [0] question, [1] correct answer, [2..4]
				// wrong answers.
				question = questions[index] [0];
				correctAnswer = questions[index] [1];
				wrongAnswer1 = questions[index] [2];
				wrongAnswer2 = questions[index] [3];
				wrongAnswer3 = questions[index] [4];	
				questionView.setText(question);
				shuffleAnswers(correctAnswer, wrongAnswer1, wrongAnswer2, wrongAnswer3);
				answerViewA.setText("A. "+shownAnswerA);
				answerViewB.setText("B. "+shownAnswerB);
				answerViewC.setText("C. "+shownAnswerC);
				answerViewD.setText("D. "+shownAnswerD);
			}
		}
	}
	
	
	
	// Method for shuffling answers
	private void shuffleAnswers(String one, String two, String three, String four){
		// Draws without replacement, so each of the four slots gets a different list entry and the
		// correct answer lands in a random slot.
		Random r = new Random();
		ArrayList<String> list = new ArrayList<>();
		list.add(one);
		list.add(two);
		list.add(three);
		list.add(four);
		for(int i=4; i>0; i--){
			if(i==4){
				int c = r.nextInt(list.size());
				shownAnswerA = list.get(c);
				list.remove(c);
			}else if(i==3){
				int c = r.nextInt(list.size());
				shownAnswerB = list.get(c);
				list.remove(c);
			}else if(i==2){
				int c = r.nextInt(list.size());
				shownAnswerC = list.get(c);
				list.remove(c);
			}else if(i==1){
				int c = r.nextInt(list.size());
				shownAnswerD = list.get(c);
				list.remove(c);
			}
		}
	}

	/*
	 * Take current position and match with group
	 * returns index -1 for no question
	 */
	private int getQuestionIndex(){
		// -1 means the current group's position has run past groupSize and there is no question
		// left.
		int index = -1;
		// Conditions
		if(currentGroup==0){
			if(group0.containsKey(position0)){
				// Shuffled offset plus the group's base row. For example, groupSize 10, group 3
				// and offset 4 give row 34, so each group only draws from its own block of rows.
				index = group0.get(position0)+(currentGroup*groupSize);
			}
		} else if(currentGroup==1){
			if(group1.containsKey(position1)){
				index = group1.get(position1)+(currentGroup*groupSize);
			}
		} else if(currentGroup==2){
			if(group2.containsKey(position2)){
				index = group2.get(position2)+(currentGroup*groupSize);
			}
		} else if(currentGroup==3){
			if(group3.containsKey(position3)){
				index = group3.get(position3)+(currentGroup*groupSize);
			}
		} else if(currentGroup==4){
			if(group4.containsKey(position4)){
				index = group4.get(position4)+(currentGroup*groupSize);
			}
		} else if(currentGroup==5){
			if(group5.containsKey(position5)){
				index = group5.get(position5)+(currentGroup*groupSize);
			}
		} else if(currentGroup==6){
			if(group6.containsKey(position6)){
				index = group6.get(position6)+(currentGroup*groupSize);
			}
		}
		return index;
	}
	
	/*
	 * Advance position for the current group so that the next 
	 * getQuestionIndex will return the next index
	 */
	private void advancePosition(){
		incrementPosition();
	}
	
	// Show wrong toast
	private void showWrongToast(){
		try{
			// Exceptions from show are swallowed so the wrong-answer handling after it still runs.
			toast.show();
		}catch(NullPointerException e){
		}catch(Exception e){
		}
	}
	
	// Increment position for current index
	private void incrementPosition(){
		// Conditionals and increment
		if(currentGroup==0){
			position0++;
		} else if(currentGroup==1){
			position1++;
		} else if(currentGroup==2){
			position2++;
		} else if(currentGroup==3){
			position3++;
		} else if(currentGroup==4){
			position4++;
		} else if(currentGroup==5){
			position5++;
		} else if(currentGroup==6){
			position6++;
		}
	}
	
	/*
	 * Advance the current group number
	 * Shows the result once all groups are done
	 */
	private void advanceGroup(){
		if(currentGroup>=groupCount){
			showResult();
		}else{
			// stepCount is reset to 0 on every call, so every call moves one group forward.
			stepCount++;
			if(stepCount >= 1){
				// reset the step count and advance the group
				stepCount = 0;
				if(currentGroup<groupCount){
					currentGroup++;
					// Reaching groupCount (7) ends the game. onCorrectAnswer checks currentGroup<groupCount
					// afterwards so it does not look up a question in a group that does not exist.
					if(currentGroup == groupCount){
						showResult();
					}
				}else{
					currentGroup = groupCount;
					showResult();
				}
			}
		}
	}
	
	
	/*
	 * Method for shuffling groups - fills each group with
	 * a random order of the positions within a group.
	 */
	private void shuffleGroups(){
		// *********Group 0*********** //
		fillRemainingIndices();
		// Choose randomly from the remaining indices
		int groupIndex = 0;
		int arrayIndex;
		while(groupIndex<groupSize){
			// Rejection sampling. Draws that hit an offset already taken are retried until all
			// groupSize offsets are used, so each group map is a permutation of 0..groupSize-1.
			randomIndex = (int)Math.floor(Math.random()* groupSize);
			if(remainingIndices.containsKey(randomIndex)){
				// put in the group values
				arrayIndex = remainingIndices.get(randomIndex);
				group0.put(groupIndex, arrayIndex);
				// Remove current key value pair
				remainingIndices.remove(randomIndex);
				groupIndex++;
			}
		}
		
		// ************Group 1**********//
		// Fill the indices again and start anew
		fillRemainingIndices();
		// Choose randomly from the remaining indices
		groupIndex = 0;
		while(groupIndex<groupSize){
			randomIndex = (int)Math.floor(Math.random()* groupSize);
			if(remainingIndices.containsKey(randomIndex)){
				// put in the group values
				arrayIndex = remainingIndices.get(randomIndex);
				group1.put(groupIndex, arrayIndex);
				// Remove current key value pair
				remainingIndices.remove(randomIndex);
				groupIndex++;
			}
		}
		
		// ************Group 2**********//
		// Fill the indices again and start anew
		fillRemainingIndices();
		// Choose randomly from the remaining indices
		groupIndex = 0;
		while(groupIndex<groupSize){
			randomIndex = (int)Math.floor(Math.random()* groupSize);
			if(remainingIndices.containsKey(randomIndex)){
				// put in the group values
				arrayIndex = remainingIndices.get(randomIndex);
				group2.put(groupIndex, arrayIndex);
				// Remove current key value pair
				remainingIndices.remove(randomIndex);
				groupIndex++;
			}
		}
		
		// ************Group 3**********//
		// Fill the indices again and start anew
		fillRemainingIndices();
		// Choose randomly from the remaining indices
		groupIndex = 0;
		while(groupIndex<groupSize){
			randomIndex = (int)Math.floor(Math.random()* groupSize);
			if(remainingIndices.containsKey(randomIndex)){
				// put in the group values
				arrayIndex = remainingIndices.get(randomIndex);
				group3.put(groupIndex, arrayIndex);
				// Remove current key value pair
				remainingIndices.remove(randomIndex);
				groupIndex++;
			}
		}
		
		// ************Group 4**********//
		// Fill the indices again and start anew
		fillRemainingIndices();
		// Choose randomly from the remaining indices
		groupIndex = 0;
		while(groupIndex<groupSize){
			randomIndex = (int)Math.floor(Math.random()* groupSize);
			if(remainingIndices.containsKey(randomIndex)){
				// put in the group values
				arrayIndex = remainingIndices.get(randomIndex);
				group4.put(groupIndex, arrayIndex);
				// Remove current key value pair
				remainingIndices.remove(randomIndex);
				groupIndex++;
			}
		}
		
		// ************Group 5**********//
		// Fill the indices again and start anew
		fillRemainingIndices();
		// Choose randomly from the remaining indices
		groupIndex = 0;
		while(groupIndex<groupSize){
			randomIndex = (int)Math.floor(Math.random()* groupSize);
			if(remainingIndices.containsKey(randomIndex)){
				// put in the group values
				arrayIndex = remainingIndices.get(randomIndex);
				group5.put(groupIndex, arrayIndex);
				// Remove current key value pair
				remainingIndices.remove(randomIndex);
				groupIndex++;
			}
		}
		
		// ************Group 6**********//
		// Fill the indices again and start anew
		fillRemainingIndices();
		// Choose randomly from the remaining indices
		groupIndex = 0;
		while(groupIndex<groupSize){
			randomIndex = (int)Math.floor(Math.random()* groupSize);
			if(remainingIndices.containsKey(randomIndex)){
				// put in the group values
				arrayIndex = remainingIndices.get(randomIndex);
				group6.put(groupIndex, arrayIndex);
				// Remove current key value pair
				remainingIndices.remove(randomIndex);
				groupIndex++;
			}
		}
	}
	
	/*
	 * Fill the indices for the question generation
	 * Will be called once per group and then removed until it is empty
	 * 
	 * For each key, the value will be set to the same number
	 */
	private void fillRemainingIndices(){
		for(int i=0; i<groupSize; i++){
			// Key and value are always equal, so the value read in shuffleGroups is the same
			// number as the drawn key.
			remainingIndices.put(i, i);
		}
	}
	
	// Run this when a correct answer is selected
	private void onCorrectAnswer(){
		
		// Update the score
		updateScore();
		
		// Logic for answers
		if(currentGroup>=groupCount){
			// End the game
			showResult();
		}else{
			// Advance the group and continue answering questions
			// Call the next question display
			advanceGroup();
			
			// Check if the next question exists
			if(currentGroup<groupCount){
			// Look up the next question in the current group and show it
				int i = -2;
				// Any exception leaves i at -2, which falls through to showResult.
				try{
					i = getQuestionIndex();
				}catch(Exception e){
				}
				if(i>=0){
					showQuestion(i);
				} else {
					// No question left - show the result
					showResult();
				}
			}
		}
	}
	
	// Show a result when a wrong answer is selected
	private void onWrongAnswer(){
		
		// Result management 
		wrongAnswered = true;
		
		// Update the score - check logic before looking at scoring
		updateScore();
		
		// Show the next question
		int i = -2;
		try{
			// Position is not advanced on a wrong answer, so the same row is shown again with
			// reshuffled answers.
			i = getQuestionIndex();
		}catch(Exception e){
		}
		
		// Check bounds again
		if(i>=0){
			showQuestion(i);
		} else {
			// Show results
			showResult();
		}
	}
	
	// update the scoring
	private void updateScore(){
		// Use the nested logic to compute the score
		if(!skipScoring){
			// Each attempt adds 3 to totalPossible, and only a correct attempt adds to score. For
			// example, one wrong answer then a correct one gives 3 of 6, which is 50%.
			if(!wrongAnswered){
				// add to score
				score += 3;
			}else{
				// add to total only
			}
		}else{
			// Do not score anything except added to total
		}
		
		// Add to total and reset result management
		totalPossible+=3;
		// Flags are cleared after every attempt, so the repeated question can still score in full
		// when answered correctly.
		skipScoring = false;
		wrongAnswered = false;
	}
	
	// Show a result when the application has reached max questions
	private void showResult(){
		
		// Compute the score percent
		int percent = 0;
		// Divided in floating point, so Math.round rounds to the nearest percent. For example,
		// 21 of 24 gives 87.5, shown as 88.
		percent = Math.round(score*100f/totalPossible);
		String title = "";
				
		// Logic for level assignment
		title = getResources().getString(R.string.Game1);
		setTitle(title);
		questionView.setText("Result: "+Integer.toString(percent)+"%\n"+title);
		questionView.setGravity(Gravity.CENTER);
		questionView.setTypeface(null, Typeface.BOLD);
		answerViewA.setText("");
		answerViewB.setText("");
		answerViewC.setText("");
		answerViewD.setText("");
		// Button D stays visible as HOME. Its listener checks finished to switch from answering to
		// going to the menu.
		buttonA.setVisibility(View.INVISIBLE);
		buttonB.setVisibility(View.INVISIBLE);
		buttonC.setVisibility(View.INVISIBLE);
		buttonA.setEnabled(false);
		buttonB.setEnabled(false);
		buttonC.setEnabled(false);
		buttonD.setText("HOME");
				
		// Mark the game as finished
		finished = true;

		// The dialog is not cancelable, so it blocks input until showAdOrDismiss or the ad's
		// onAdClosed dismisses it.
		progressDialog = new ProgressDialog(buttonA.getContext(), R.style.AppCompatAlertDialogStyle);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);
		progressDialog.show();
				
		try{
			progressDialog.setMessage("Please Wait");
		}catch(Exception e){
					
		}
				
		// AD INTERSTITIAL METHOD

		handler.postDelayed(new Runnable(){

			@Override
			public void run() {
						
				// Runs 3000 ms after the result is shown.
				showAdOrDismiss();
					
			}
					
		}, 3000);

		
		
		
	}
	
	// Show the ad or dismiss the dialog
	private void showAdOrDismiss(){

		// When the ad is shown, the dialog stays up and is only dismissed in onAdClosed.
		if(interstitialAd.isLoaded()){
			interstitialAd.show();
			
		}else{
			
			progressDialog.dismiss();

		}
	}
		
		
	// Request an interstitial
	public void loadInterstitial() {

	    // Skips the request while one is loaded or in flight, so at most one load runs at a time.
	    if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {

	        AdRequest request = new AdRequest.Builder()

	                .build();
	        
	        interstitialAd.loadAd(request);

	    }
	}
	
	// Go to menu
	public void goToMenu(){

		Intent i = new Intent(GameActivity.this, MenuActivity.class);
		startActivityForResult(i, 0);
		// This activity finishes right away, so it never receives a result from the menu.
		finish();
	}
		
	// Override hardware back button
	@Override
	public void onBackPressed(){
		super.onBackPressed();

	}

	// Drops the pending ad step and closes the "Please Wait" dialog, so neither outlives the window
	@Override
	protected void onDestroy(){
		handler.removeCallbacksAndMessages(null);
		if(progressDialog != null){
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		
		// Toast shown on every wrong answer
		toast = Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT);
		
		// Initialize the interstitial
		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
		interstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdClosed() {
		    	
		    	// Closes the "Please Wait" dialog left open by showResult, uncovering the HOME
		    	// button.
		    	progressDialog.dismiss();
		    }
		    
		});
		try {
            loadInterstitial();
        }catch (Exception e){

        }

		
		
		// Instantiate buttons and textviews
		buttonA = findViewById(R.id.buttona);
		buttonB = findViewById(R.id.buttonb);
		buttonC = findViewById(R.id.buttonc);
		buttonD = findViewById(R.id.buttond);
		
		// Setting the text size
		buttonA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		buttonB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		buttonC.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		buttonD.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		
		
		finished = false;
		
		
		questionView = findViewById(R.id.question);
		answerViewA = findViewById(R.id.answer1);
		answerViewB = findViewById(R.id.answer2);
		answerViewC = findViewById(R.id.answer3);
		answerViewD = findViewById(R.id.answer4);
		questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		answerViewA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		answerViewB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		answerViewC.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		answerViewD.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		
		
		// Logic here to load appropriate questions
		questions = bank.getQuestionsForLevel(GameActivity.level);
		// Integer division, so rows past 7*groupSize are never asked. For example, 50 rows gives
		// groupSize 7 and uses indices 0..48; index 49 is never drawn. Fewer than 7 rows gives 0,
		// and shuffleGroups is then skipped.
		groupSize = questions.length/groupCount;
		
		// Choose a random question to start
		randomIndex = (int)Math.floor(Math.random()* groupSize);
		Log.d("TAGGED LEVEL","QDB LENGTH - "+questions.length);
			
		
		int questionAt = 0;
		// Shuffle all of the groups for the positions
		if(groupSize>0){
			shuffleGroups();
			// Group 0, position 0 is the first question. With groupSize 0 questionAt stays 0, and
			// the view is only filled if the array has at least one row.
			questionAt = getQuestionIndex();
		}
		
		
		// Update views only if within array bounds
			
		// Array to hold questions and answers
		if(questionAt<questions.length){
			question = questions[questionAt] [0];
			correctAnswer = questions[questionAt] [1];
			wrongAnswer1 = questions[questionAt] [2];
			wrongAnswer2 = questions[questionAt] [3];
			wrongAnswer3 = questions[questionAt] [4];
			
			questionView.setText(question);
			shuffleAnswers(correctAnswer, wrongAnswer1, wrongAnswer2, wrongAnswer3);
			answerViewA.setText("A. "+shownAnswerA);
			answerViewB.setText("B. "+shownAnswerB);
			answerViewC.setText("C. "+shownAnswerC);
			answerViewD.setText("D. "+shownAnswerD);
		}
		
        // Set the title
		String title = "";
		
		// Logic for level assignment
		title = getResources().getString(R.string.Game1);
		setTitle(title);
		
        
 	   // Set Listener methods for buttons
		
		// Button A
		buttonA.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		        // Check the string for equality
		    	String check = "A. "+correctAnswer;

				// Correctness is judged by comparing display text, not slot. A wrong answer whose
				// text equals the correct one also counts as correct.
				if(check.equals(answerViewA.getText().toString())){

					// Question was correct and score accordingly
					advancePosition();
					onCorrectAnswer();
					
				} else{
					
					// Question was wrong
					showWrongToast();
					onWrongAnswer();

				}
		    }
		});
		
		// Button B
		buttonB.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		        // Check the string for equality
		    	String check = "B. "+correctAnswer;

				if(check.equals(answerViewB.getText().toString())){

					// Question was correct and score accordingly
					advancePosition();
					onCorrectAnswer();
					
				} else{
					
					// Question was wrong
					showWrongToast();
					onWrongAnswer();

				}
		    }
		});
		
		// Button C
		buttonC.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		        // Check the string for equality
		    	String check = "C. "+correctAnswer;

				if(check.equals(answerViewC.getText().toString())){

					// Question was correct and score accordingly
					advancePosition();
					onCorrectAnswer();				
					
				} else{
					
					// Question was wrong
					showWrongToast();
					onWrongAnswer();

				}
		    }
		});
				
		// Button D for game activity - handles both a question or goes to menu if finished
		buttonD.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	// Check if game not finished
		    	if(!finished){
		    		// Check the string for equality
			    	String check = "D. "+correctAnswer;

					if(check.equals(answerViewD.getText().toString())){

						// Question was correct and score accordingly
						advancePosition();
						onCorrectAnswer();			
						
					} else{
						
						// Question was wrong
						showWrongToast();
						onWrongAnswer();
	
					}
		    	}else{
		    		
		    		// Finished - go to menu
		    		goToMenu();
		    	}
		    	
		    }
		});
		

	}
	


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_game, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	
	
}
