/*
 * Fills the search screen from SearchAct's static results. It copies each result into three
 * parallel static arrays and shows them as a themed list with a click listener. It then adds and
 * loads a banner ad unless the notes are licensed or the ad preference says not to. The request is
 * personalised or not according to the flag ConsentListener stored, and test device ids are
 * registered before the request is loaded.
 */
package com.pririlin.CriminalLawAct1967;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.notes.NotesDatabase;
import app.notes.PrefsHelper;
import app.notes.SearchResultClickListener;
import app.notes.TextItem;
import app.notes.ThemedListAdapter;
import app.theme.ThemeColors;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public final class SearchInitTask implements Runnable{
    public final SearchAct.SearchTaskHost owner;

    public SearchInitTask(SearchAct.SearchTaskHost host) {
        this.owner = host;
    }

    @Override
    public final void run() {
		SearchAct act = this.owner.activity;
		Objects.requireNonNull(act);
		// The three arrays are indexed like results, so index i in each describes the same result;
		// they are rebuilt on every run.
		SearchAct.sectionNames = new String[SearchAct.results.size()];
		SearchAct.sectionNos = new String[SearchAct.results.size()];
		SearchAct.serialNos = new int[SearchAct.results.size()];
		for (int i = 0; i < SearchAct.results.size(); i++) {
			SearchAct.serialNos[i] = (int) SearchAct.results.get(i).serialNo;
			SearchAct.sectionNos[i] = SearchAct.results.get(i).actId;
			SearchAct.sectionNames[i] = SearchAct.results.get(i).sectionName;
		}
		List<TextItem> resultItems = new ArrayList<>();
		for (int i = 0; i < SearchAct.results.size(); i++) {
			// Each row reads section number, dot, name; for example, actId "12" and name "Theft"
			// give "12. Theft".
			resultItems.add(new TextItem(SearchAct.sectionNos[i] + ". " + SearchAct.sectionNames[i]));
		}
		act.resultList = act.findViewById(R.id.RemedyList);
		act.resultList.setBackgroundDrawable(ThemeColors.getMainGradientBackground(act));
		ThemedListAdapter adapter = new ThemedListAdapter(act,
				resultItems);
		act.resultList.setAdapter(adapter);
		act.resultList.setOnItemClickListener(new SearchResultClickListener(act));

		// Check if AD-Free version
		Boolean isAdFree=false;
		// If the licence check throws, a snackbar is shown and isAdFree stays false, so the ad may
		// still be shown.
		try{
            NotesDatabase myDb = new NotesDatabase(act);
            isAdFree = myDb.isNotesLicensed();
        }catch (Exception e) {
            Snackbar.make(act.findViewById(R.id.linearlayout), R.string.Developer_working, Snackbar.LENGTH_SHORT).show();
        }

        if(!isAdFree && PrefsHelper.shouldShowAd(owner.activity.context)){

			// Create an ad.
			owner.activity.adView = new AdView(owner.activity.context);
			owner.activity.adView.setAdSize(AdSize.BANNER);
			owner.activity.adView.setAdUnitId(owner.activity.getString(R.string.banner_ad_id));

			// Add the AdView to the view hierarchy.
			LinearLayout layout = owner.activity.findViewById(R.id.linearlayout);
			// The banner is appended to the end of linearlayout, after the views already in it.
			layout.addView(owner.activity.adView);

			// Create an ad request.
			AdRequest ad_request;
			// True means personalised ads are allowed, as stored by ConsentListener for a
			// personalised status or a location outside the EEA.
			boolean EUshowOptions = PrefsHelper.getBooleanPref(owner.activity.getApplicationContext().getResources().getString(R.string.userEUShowOptionsValue), owner.activity.getApplicationContext());
			if(EUshowOptions){
				// Allow personalized ads
				ad_request = new AdRequest(new AdRequest.Builder());
			}else{
				// Don't allow personalized ads
				Bundle extras = new Bundle();
				// Setting "npa" to "1" in the network extras asks for non-personalised ads.
				extras.putString("npa", "1");

				AdRequest.Builder builder = new AdRequest.Builder();
				builder.addNetworkExtrasBundle(extras);
				ad_request = new AdRequest(builder);
			}

			// Put in testing devices

			String TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID";
			String TEST_DEVICE_ID1 = "YOUR_TEST_DEVICE_ID_1";
			List listTestDevices = Arrays.asList(TEST_DEVICE_ID, TEST_DEVICE_ID1);

			ArrayList testDeviceIds = new ArrayList();
			testDeviceIds.clear();

			if (listTestDevices != null) {
				testDeviceIds.addAll(listTestDevices);
			}

			// The test-device configuration is set before loadAd so it applies to this request.
			MobileAds.setRequestConfiguration(new RequestConfiguration(testDeviceIds));

			owner.activity.adView.loadAd(ad_request);
		}
    }
}
