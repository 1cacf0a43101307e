/*
 * Builds the refer-and-earn screen. It shows the stored referral code, renders fixed HTML about
 * the points scheme in a WebView, and wires the refer, support, privacy and terms views to small
 * listener classes. The refer button's listener calls shareReferral, which sends the code through
 * the system share chooser. Privacy and terms open web pages in a Custom Tab, and support starts
 * the Support activity.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.state.AppState;

public class ReferEarnFragment extends Fragment {
    ImageView referImage;
    TextView supportText;
    TextView referCodeText;
    Button referButton;
    TextView privacyText;
    TextView termsText;
    WebView webView;
    String referHtml;
    Context context;
    SharedPreferences refPrefs;
    String apiKey,userId;
    String ipAddress;
    ConnectivityManager connectivity;

    /**
     * Reads the stored user id and API key, falling back to the current field values, then binds
     * every view the screen uses and gives the WebView a light grey background.
     */
    private void bindViews(View view) {
        SharedPreferences prefs = getActivity().getSharedPreferences("API_KEY",0);
        userId=prefs.getString("ID",userId);
        apiKey=prefs.getString("KEY",apiKey);
        refPrefs = getActivity().getSharedPreferences("REF_ID",0);
        supportText = view.findViewById(R.id.txtSupport);
        referButton = view.findViewById(R.id.btn_refer_earn);
        privacyText = view.findViewById(R.id.txt_privecy_policy);
        termsText = view.findViewById(R.id.txt_term_conditions);
        webView = view.findViewById(R.id.web_view_refer_earn);
        webView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        referImage = view.findViewById(R.id.img_refer_earn);
        referCodeText = view.findViewById(R.id.txt_refer_earn);
        connectivity=(ConnectivityManager)(getActivity()).getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Returns a new fragment with no arguments set.
     */
    public static ReferEarnFragment newInstance() {
        return new ReferEarnFragment();
    }

    /**
     * Reads the code from the REF_ID preferences, empty if none is stored, and embeds it in the
     * share text; code AB12 gives "Use my referral code: AB12 & Get ...". The chooser lets the
     * user pick the target app.
     */
    final void shareReferral() {
        String code=getActivity().getSharedPreferences("REF_ID",0).getString("REF_ID","");
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBodyText = "Use my referral code: "+code+" & Get ₹10 as Welcome Bonus.";
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "http://link.example/app");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi, We can earn up to 25 SAN Points per message. Let's use Reward Chat & get rewarded for chatting with anyone."+shareBodyText+" #VeltaVex #SANPoints http://link.example/app" );
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    private void setPrivacyListener() {
        privacyText.setOnClickListener(new PrivacyLinkListener(this));
    }

    private void setTermsListener() {
        termsText.setOnClickListener(new TermsLinkListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_refer_earn, container, false);
        // Cleared whenever this view is built; ShopFragment's onCreateView does the same.
        AppState.isFirstRun = false;
        SharedPreferences sharedPreferences = (getActivity()).getSharedPreferences("MyIp",0);
        // Same key choice as GroupFragment: NewValue up to API 28 and NewIPValue above it, empty
        // if unset.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.P){
            ipAddress = sharedPreferences.getString("NewValue","");
        }else {
            ipAddress = sharedPreferences.getString("NewIPValue", "");
        }
        // Must run before the listener setup below, because those methods use the views bound
        // here.
        bindViews(view);
        setTermsListener();
        setPrivacyListener();
        supportText.setOnClickListener(new SupportClickListener(this));
        // If no code is stored, an empty value follows the label.
        String code = getActivity().getSharedPreferences("REF_ID",0).getString("REF_ID","");
        referCodeText.setText("Referral Code:-" + code);
        referHtml = "<b>*100 SAN Points = Rs.1/-</b><br/><br/>1. Refer anyone ask them to <b>use your referral code while Sign Up</b>.<br/><br/>2. Anyone completes registration using your referral code &<b> earn SAN Points by messaging,</b> you will get<b> 500 SAN Points.</b><br/><br/>3. Your referral as well gets<b> 1000 SAN Points on Sign Up.</b>";
        // The charset in the MIME type tells the WebView to decode the markup as UTF-8.
        webView.loadData(referHtml, "text/html; charset=utf-8", "utf-8");
        referButton.setOnClickListener(new ReferButtonListener(this));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

}
