/*
 * Shows one personal note for a law section, lets the user save it to the notes database, and runs
 * the in-app purchase that unlocks saving. onCreate takes the note number and section label from
 * the intent extras, loads any existing note into the text field and connects the billing client.
 * The Save button saves only when isNotesLicensed reports true; otherwise it offers the upgrade
 * dialog. Purchase results come back through onPurchasesUpdated and onResult, which store the
 * unlocked status, acknowledge new purchases and refresh the menu.
 */
package com.pririlin.CriminalLawAct1967;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.Purchase;

import billing.AcknowledgePurchaseParams;
import billing.BillingClient;
import billing.BillingResult;
import billing.ProductDetails;
import billing.PurchasesUpdatedListener;
import billing.ResultListener;

import app.theme.ThemeColors;

import app.notes.BillingSetupListener;
import app.notes.CancelClickListener;
import app.notes.NoOpClickListener;
import app.notes.Note;
import app.notes.NotesDatabase;
import app.notes.NotePurchaseClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("NewApi")
public class ShowPersonalNote extends AppCompatActivity implements PurchasesUpdatedListener, ResultListener {
	
	   public EditText	 Record;
	   public TextView Section;
	   
	 public NotesDatabase dbHelper = null;
	   public ArrayList<Note> Notes=new ArrayList<>();
	   public long NoteSr;
	   public BillingClient billingClient;
	   public long lastPurchaseClickTime = 0L;
	   @SuppressWarnings("unused")
	public ArrayList<String> productIds = new ArrayList<>();
	   @SuppressWarnings("unused")
		public List<ProductDetails> productDetailsList = new ArrayList<ProductDetails>();
	//	billing
	@Override
	   public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
	   		// Only OK, USER_CANCELED and ITEM_ALREADY_OWNED are handled; any other response code
	   		// is ignored silently.
	   		int responseCode = billingResult.responseCode;
	   		if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
	   			for (Purchase purchase : purchases) {
	   				if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
	   					
	   					// Only a purchase whose products include this id writes the unlocked
	   					// status, but every PURCHASED purchase is still acknowledged below.
	   					if(purchase.getProducts().contains("criminallawactnotesandadvertisment")) {
	   						saveAdFreeStatus(true);
	   						this.refreshOptionsMenu();
	   					}
	   					
	   						// Acknowledging passes this activity as the ResultListener, so a
	   						// successful acknowledgement ends in onResult showing the success
	   						// dialog.
	   						if (purchase.isAcknowledged() == false) {
	   							String  purchaseToken = purchase.getPurchaseToken();
	   							if (purchaseToken == null) {
	   									// A purchased item without a token stops the whole loop
	   									// with an exception, so later purchases in the list are
	   									// not processed.
	   									throw new IllegalArgumentException("Purchase token must be set");
	   							}
	   							AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
	   							acknowledgePurchaseParams.purchaseToken = purchaseToken;
	   							billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
	   					}
	   				}
	   			}
	   		} else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
	   			showMessageDialog(R.string.inapp_purchase_cancel);
	   			
	   			// Handle an error caused by a user cancelling the purchase flow.
	   		} else if(responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
	   			
	   			showMessageDialog(R.string.inapp_purchase_restore);
	   			// An already owned item is treated like a new purchase, so a reinstall regains the
	   			// unlocked status without paying again.
	   			saveAdFreeStatus(true);
	   			this.refreshOptionsMenu();
	   		}
	   }
	   
	@Override
	public void onResult(BillingResult billingResult) {
		// Failed acknowledgements show nothing; only an OK result gives feedback.
		if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
			showMessageDialog(R.string.inapp_purchase_success);
		}
		
	}

	 @Override
	   public void onCreate(Bundle savedInstanceState) {
		 
		 // The theme must be set before super.onCreate and setContentView so the inflated views
		 // pick it up.
		 setTheme(ThemeColors.getThemeStyle(this));
	        
	       
	        super.onCreate(savedInstanceState);
	     
		 	setContentView(R.layout.activity_show_personal_note);
	      
		 	// Status bar colouring is only available from API 21, hence the version guard.
		 	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
	            Window window = this.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	            window.setStatusBarColor(ThemeColors.getColorPrimary(this));
	        }

			Toolbar toolbar = findViewById(R.id.toolbar);
			toolbar.setBackground(ThemeColors.getMainGradientBackground(this));
			setSupportActionBar(toolbar);
			// The title colour is applied through an HTML font tag, because the action bar title
			// is given as a plain CharSequence.
			getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + ThemeColors.getTitleTextColor(this) + "\">" + getString(R.string.title_activity_show_personal_note) + "</font>"));
			getSupportActionBar().setBackgroundDrawable(ThemeColors.getMainGradientBackground(this));
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
	            getSupportActionBar().setElevation(0);
	        }
	       
	
			LinearLayout mainLayout = findViewById(R.id.showpersonalmasterlayout);
			mainLayout.setBackground(ThemeColors.getPersonalNoteBackground(this));
			LinearLayout childLayout = findViewById(R.id.showchildpersonallayou);
			childLayout.setBackground(ThemeColors.getPersonalNoteBackground(this));
			
			Record=findViewById(R.id.personalNote);
		
			Bundle b = getIntent().getExtras();
			// Without extras NoteSr stays 0 and Section is never assigned, so a later insert that
			// reads Section.getText() fails inside the save try block and shows the failure toast.
			if(b!=null)
			{
				NoteSr=b.getLong("SrNo");
				Section=findViewById(R.id.textView1);
				Section.setTextColor(ThemeColors.getNotesHeadingSubTextColor(this));
				String beforeDot=b.getString("ActId");
				String afterDot=b.getString("SectionName");
				
				if(beforeDot!=null)
				{
					// The label joins the two extras with a dot; for example ActId "12" and
					// SectionName "3A" give "12.3A".
					Section.setText(beforeDot+ "." + afterDot);
				}
				else
				{
					Section.setText(afterDot);
				}
				
							
			}
			
			try
	        {
				dbHelper=new NotesDatabase(this); 
		     	// Any database error is swallowed and Notes stays the empty list from the field
		     	// initialiser, so the editor simply opens blank.
		     	Notes=dbHelper.getNote(NoteSr);
		       
	           
			    }catch (Exception e) {
			}finally {
	        	 if(dbHelper!=null)
		                dbHelper=null;
	         }
			// Only the first note returned for this number is shown.
			if(Notes.isEmpty()==false)
 		     Record.setText(Notes.get(0).text);
			
			Button buttonSave = findViewById(R.id.PersonalSave);
			buttonSave.setTextColor(ThemeColors.getNotesHeadingSubTextColor(this));
			buttonSave.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Newlines are turned into spaces before trimming, so text made only of blank
					// lines counts as empty and is rejected.
					if(Record.getText().toString().replace("\n", " ").trim().length()==0)
					{
						Context context = getApplicationContext();
						CharSequence text="Note Can not be Empty";
						int duration = Toast.LENGTH_SHORT;

						Toast toast = Toast.makeText(context, text, duration);
						toast.show();
					}
					else
					{
						
						
						Boolean noteAccess = false;
						try
				        {
							// Any failure reading the licence is treated as not licensed.
							noteAccess =new NotesDatabase(ShowPersonalNote.this).isNotesLicensed();	
					    }catch (Exception e) {
						}
						
						if(noteAccess==false)
						{
							// The dialog is not modal to this code: it returns at once and the
							// licence is read again below before anything is saved.
							showUpgradeAlert();
						}
						
						try
				        {
							noteAccess =new NotesDatabase(ShowPersonalNote.this).isNotesLicensed();	
					    }catch (Exception e) {
							noteAccess = false;
						}
						
						// Saving is an upsert: an existing note for NoteSr is updated in place,
						// otherwise a new row is inserted with the section label and today's date.
						if(noteAccess)
						{
							try
					        {
								dbHelper=new NotesDatabase(ShowPersonalNote.this);
								
								Notes=dbHelper.getNote(NoteSr);
								
								if(Notes.isEmpty()==false)
								{
									dbHelper.updateNote(NoteSr, Record.getText().toString());
									
									Context context = getApplicationContext();
									CharSequence text="Note updated successfully.";
									int duration = Toast.LENGTH_SHORT;

									Toast toast = Toast.makeText(context, text, duration);
									toast.show();
								}
								else
								{
									final Calendar c = Calendar.getInstance();
									System.out.println("Current time => " + c.getTime());

									// The stored date has a two-digit day, the abbreviated month
									// name and a four-digit year, formatted in the default locale.
									SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
									String formattedDate = df.format(c.getTime());
									
									dbHelper.insertNote(NoteSr, Section.getText().toString(),Record.getText().toString(), formattedDate);
									Context context = getApplicationContext();
									CharSequence text="Note created successfully.";
									int duration = Toast.LENGTH_SHORT;

									Toast toast = Toast.makeText(context, text, duration);
									toast.show();
									
								}
						    
					    }catch (Exception e) {
							Toast.makeText(getApplicationContext(), "Note could not be saved.", Toast.LENGTH_SHORT).show();
						}finally {
				        	 if(dbHelper!=null)
				        	 	dbHelper=null;
				         }
			
							
							
							
						}
					}
				}
			});
			
			Button buttonCancel = findViewById(R.id.personalClear);
			buttonCancel.setTextColor(ThemeColors.getNotesHeadingSubTextColor(this));
			buttonCancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
					
				}
			});
			// productIds is filled here but not read anywhere in this class.
			productIds.add("criminallawactnotesandadvertisment");
			billingClient = new BillingClient(true, this, this);
			// The connection starts after all views are set up, so a purchase callback that
			// arrives later can use Record, the menu and the dialogs.
			billingClient.startConnection(new BillingSetupListener(ShowPersonalNote.this));
	    	
	 }
	 
	 @Override
	   public boolean onCreateOptionsMenu(Menu menu) {
	       // Inflate the menu; this adds items to the action bar if it is present.
	       getMenuInflater().inflate(R.menu.show_personal_note, menu);
	       return true;
	   }
	 
		

 	 
	   @SuppressLint("LongLogTag")
		@Override
		   public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		        super.onActivityResult(requestCode, resultCode, intent);
		 }
	   
	   private void showUpgradeAlert() {
			// The dialog cannot be dismissed by back or an outside tap; the user must choose
			// purchase or cancel.
			new AlertDialog.Builder(this)
			.setTitle(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">"+ getResources().getString(R.string.app_name) + " "  + "2.15" + "</font>"))
			.setCancelable(false)
			.setMessage(
					Html.fromHtml("<font color=\"" + ThemeColors.getPopupContentTextColor(this) + "\">"+ getResources().getString(
							R.string.Upgrade_alert_message) + "</font>"))
							.setPositiveButton(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">"+ getResources().getString(
							R.string.Upgrade_alert_positive_button) + "</font>"),
							new NotePurchaseClickListener(this))
							.setNegativeButton(Html.fromHtml("<font color=\"" + ThemeColors.getPopupHeaderTextColor(this) + "\">"+ getResources().getString(
							R.string.Upgrade_alert_negative_button) + "</font>"),
							new NoOpClickListener()).create()
									.show();
		}
	   
	   /**
	    * Invalidating the menu makes onCreateOptionsMenu run again, so menu content tied to the
	    * unlocked status is rebuilt.
	    */
	   public void refreshOptionsMenu() {
			Log.d("inappbilling", "InsideRemoveView");
			invalidateOptionsMenu();
	}
	 
	 public void showMessageDialog(int textId) {
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle(textId);
	        builder.setPositiveButton("OK!",new CancelClickListener());
	        builder.show();
	    }
	
	    /**
	     * Errors while writing the status are ignored, so a failed write leaves the previous
	     * licence state with no message.
	     */
	    public void saveAdFreeStatus(Boolean status) {
	        
	    	try
	        {
				new NotesDatabase(this).setNotesLicense(status);
		       
	           
			    }catch (Exception e) {
			}
			
	    }
	   
	   
	   @Override

	    public void onDestroy() {

	        super.onDestroy();
	        // This only asks the VM for a collection; it has no effect on the activity's
	        // lifecycle.
	        System.gc();

	        
	    }
	   @Override
			public void onStart() {
		        super.onStart();
		     
		        // The menu is rebuilt on every start, so a status change made while the activity
		        // was stopped shows up.
		        invalidateOptionsMenu();
		    }
}
