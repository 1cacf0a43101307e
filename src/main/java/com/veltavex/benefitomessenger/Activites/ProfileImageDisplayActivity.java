/*
 * Shows a contact's picture, name, phone number and server status when opened with the extra
 * "call_from" set to "ChatFragment". The values come from SessionStrings, AppState and the "name"
 * extra. Tapping the picture opens FullProfileImageActivity with a shared-element transition, and
 * the toolbar home button reverses that transition.
 */
package com.veltavex.benefitomessenger.Activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileImageDisplayActivity extends AppCompatActivity implements View.OnClickListener {

    TextView nameText,mobileText,statusText;
    CircleImageView profileImage;
    private String contactName;
    ImageView backButton;
    private String imageUrl;
    private String apiUrl;
    String userId;
    String apiKey;
    ProgressDialog progressDialog;

    /**
     * Binds the views, reads the API URL and user credentials, then fills the screen; the listener
     * on the picture is attached in every case.
     */
    private void bindViews() {

        nameText=findViewById(R.id.name);
        mobileText=findViewById(R.id.mobile_number);
        statusText=findViewById(R.id.txtStatus);
        profileImage=findViewById(R.id.profile_image);
        backButton=findViewById(R.id.img_back_activity);

        progressDialog=new ProgressDialog(this);


        SharedPreferences sharedPreferences = getSharedPreferences("MyIp", Context.MODE_PRIVATE);
        // Uses the same API-level-dependent key choice as ProfileActivity: "NewValue" up to API
        // 28, "NewIPValue" above.
        apiUrl = sharedPreferences.getString(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? "NewValue" : "NewIPValue", "");

        SharedPreferences apiPref = getSharedPreferences("API_KEY", MODE_PRIVATE);
        userId = apiPref.getString("ID", userId);
        apiKey = apiPref.getString("KEY", apiKey);

        // The "call_from" extra must be present. Any value other than "ChatFragment" leaves the
        // name, number and picture as the layout defines them.
        if(getIntent().getStringExtra("call_from").equals("ChatFragment")){

            requestUserStatus(SessionStrings.contactNumber);
            // AppState.contactImageUrl serves as the image URL here and is also copied into the shared
            // AppState.fullImageUrl.
            AppState.fullImageUrl=AppState.contactImageUrl;
            imageUrl = AppState.contactImageUrl;

            if(imageUrl == null || imageUrl.equals("")) {

                profileImage.setImageResource(R.drawable.default_profile);

            } else {

                Picasso.Builder builder = new Picasso.Builder(this);
                builder.listener(new ProfileImageErrorCallback(this));
                builder.build().load(imageUrl).into(profileImage);

            }

            contactName=getIntent().getStringExtra("name");
            nameText.setText(contactName);
            // The stored search text is shown with a leading '+', so "911234" is displayed as
            // "+911234".
            mobileText.setText("+"+SessionStrings.contactNumber);

        }

        profileImage.setOnClickListener(this);
    }

    private void requestUserStatus(String mobile) {

        // Requests the status for the given id through AppController's shared queue.
        UserStatusRequest statusRequest = new UserStatusRequest(this, Request.Method.POST, apiUrl, new ProfileStatusListener(this), new ProfileSilentErrorListener(this), mobile);
        AppController.getInstance().addToRequestQueue(statusRequest, "");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_image_display);

        bindViews();

        backButton.setOnClickListener(new CloseImageClickListener(this));

    }

    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.profile_image) {

            // The shared-element name "profile" pairs profileImage with the matching view in the
            // opened activity. contactName stays null if the ChatFragment branch did not run.
            ActivityOptionsCompat activityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, profileImage, "profile");
            Intent intent = new Intent(this, FullProfileImageActivity.class)
                    .putExtra("title", contactName);
            startActivity(intent, activityOptionsCompat.toBundle());

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                // Finishes with the reverse shared-element transition instead of a plain finish.
                supportFinishAfterTransition();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

}
