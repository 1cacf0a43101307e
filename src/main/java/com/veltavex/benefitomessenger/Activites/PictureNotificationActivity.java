/*
 * Shows an offer opened from a notification. Its name, HTML instructions and image URL come from
 * Intent extras, and a banner ad view is added into banner_container. The image URL goes through Picasso
 * and RequestCreator with the offer image view as the target, and the install button is wired to
 * PictureInstallClickListener. Pressing back finishes this screen and starts MainActivity.
 */
package com.veltavex.benefitomessenger.Activites;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.veltavex.benefitomessenger.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PictureNotificationActivity extends AppCompatActivity {

    /**
     * First set from the "picture_url" extra, then replaced in onCreate by the "PICTURE"
     * preference, which is empty when none is stored.
     */
    String pictureUrl;

    @Override
    public void onBackPressed() {
        // Calling finish() before startActivity still lets MainActivity start, because the screen
        // is only torn down after this method returns.
        finish();
        Intent launchActivity = new Intent(PictureNotificationActivity.this, MainActivity.class);
        startActivity(launchActivity);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_notification);

        ImageView offerImage = findViewById(R.id.image_view_list_item);
        WebView webView = findViewById(R.id.web_view_list_item);
        Button installButton = findViewById(R.id.btn_list_install);
        TextView appName = findViewById(R.id.text_app_name);

        // The ad view is created in code, added to the container and then asked to load.
        AdView bannerAdView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAdView);
        bannerAdView.loadAd();

        Intent intent = getIntent();
        String offerName = intent.getStringExtra("name");
        String income = intent.getStringExtra("income");
        pictureUrl = intent.getStringExtra("picture_url");

        String offerInstructions = intent.getStringExtra("instr");
        String offerImageString = intent.getStringExtra("BMP");
        String offerImageURL = intent.getStringExtra("pogo");
        Bitmap offerBitmap = intent.getParcelableExtra("BMP");

        SharedPreferences preferences = getSharedPreferences("PICTURE", MODE_PRIVATE);
        // This overwrites the extra read above, so the stored preference value wins.
        pictureUrl = preferences.getString("picture_url", "");

        // The URL from the "pogo" extra is passed to Picasso.get().load(...). The returned RequestCreator is given the
        // launcher icon resource and then the target view.
        RequestCreator requestCreator = Picasso.get().load(offerImageURL);
        requestCreator.placeholder(R.mipmap.ic_launcher);
        requestCreator.into(offerImage);

        appName.setText(offerName);

        // The "instr" HTML is rendered directly with an empty base URL.
        webView.loadDataWithBaseURL("", offerInstructions, "text/html", "UTF-8", "");

        installButton.setOnClickListener(new PictureInstallClickListener(this));

    }
}
