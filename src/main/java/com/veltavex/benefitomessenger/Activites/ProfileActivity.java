/*
 * Shows and edits either the selected contact's profile or a group's profile, depending on whether
 * the "ProfileFrom" intent extra is "Chat" or "Group". onCreate reads server URLs and cached
 * picture and status values from SharedPreferences and calls bindViews() to bind views and read the
 * extras. It loads a web page into adWebView when mobile or Wi-Fi is connected, fills in the
 * picture and text, and wires click listeners. Server calls are Volley requests, and their
 * listener classes are handed this activity so they can update its views and progressDialog. A
 * picked photo goes through onActivityResult: it is cropped, Base64-encoded and uploaded by
 * uploadProfileImage(image, name) for chats or uploadGroupImage(groupId, image, name) for groups.
 */
package com.veltavex.benefitomessenger.Activites;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.SupportedClasses.AppController;
import com.veltavex.benefitomessenger.state.SessionStrings;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;

import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {

    TextView userNameText;

    ImageView backButton, statusEditIcon;
    CircleImageView profileImage;
    Button changePhotoButton, updateButton;
    EditText statusEdit;
    ConnectivityManager connectivityManager;
    WebView adWebView;
    String groupKey;

    /**
     * Both are read from the "MyIp" preferences in onCreate. apiUrl is used for the status,
     * image-lookup and group-name requests, and imageUploadUrl for the photo uploads.
     */
    private String apiUrl, imageUploadUrl;
    /**
     * profileFrom starts as "" but bindViews() replaces it with the "ProfileFrom" extra, and every later
     * branch tests that value.
     */
    String userId,profileFrom="",groupIdValue="",groupMembers="",groupName="";
    String apiKey;
    MessageDatabaseHelper databaseHelper;
    SharedPreferences profileImagePrefs,groupProfilePrefs;
    /**
     * Holds the last decoded crop only in the Chat path; the Group path decodes into a local
     * variable instead.
     */
    Bitmap selectedBitmap = null;
    String groupMemberString = "";
    String groupId = "";
    String profileImageUrl="",groupImageUrl="";
    private String userStatus;
    ProgressDialog progressDialog;
    JSONObject groupMemberJson;
    Iterator<String> groupMemberKeys;

    /**
     * Binds the views and reads the user ID and API key from "API_KEY" preferences, using the
     * fields' current values (still null here) as defaults. It then sets the button labels for the
     * mode. In Group mode groupKey is the last 12 characters of SessionStrings.userMobile, so a
     * 20-character id gives characters 8 to 19. A shorter id, or a "GroupMember" extra that is not
     * JSON, throws before the labels are set, and the inner catch leaves the layout's text.
     */
    private void bindViews() {

        progressDialog=new ProgressDialog(this);

        userNameText=findViewById(R.id.txtUserName);
        statusEditIcon=findViewById(R.id.status_edit);
        backButton=findViewById(R.id.img_back_activity);
        profileImage =findViewById(R.id.profile_image);
        changePhotoButton=findViewById(R.id.btnChangePhoto);
        updateButton=findViewById(R.id.btnUpdateStatus);
        statusEdit=findViewById(R.id.txtUserStatus);
        adWebView=findViewById(R.id.webview_adscense);

        SharedPreferences apiPref = getSharedPreferences("API_KEY", MODE_PRIVATE);
        userId = apiPref.getString("ID", userId);
        apiKey = apiPref.getString("KEY", apiKey);

        try {

            groupId = getIntent().getStringExtra("GroupId");
            profileFrom=getIntent().getStringExtra("ProfileFrom");

            // Any value other than "Chat" or "Group" leaves the buttons as the layout defines
            // them.
            if(profileFrom.equals("Chat")){

                updateButton.setText("UPDATE STATUS");
                changePhotoButton.setText("UPDATE PROFILE PICTURE");

            }else if(profileFrom.equals("Group")){

                try {

                    groupMemberString = getIntent().getStringExtra("GroupMember");
                    groupMemberJson = new JSONObject(groupMemberString);
                    groupMemberKeys=groupMemberJson.keys();
                    groupKey = SessionStrings.userMobile.substring(SessionStrings.userMobile.length() - 12, SessionStrings.userMobile.length());

                    updateButton.setText("UPDATE GROUP NAME");
                    changePhotoButton.setText("UPDATE GROUP PICTURE");

                }catch (Exception ex){

                    ex.printStackTrace();

                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the change-photo listener is wired here; onCreate wires the others after the
     * mode-specific setup.
     */
    private void setChangePhotoListener() {

        changePhotoButton.setOnClickListener(new ChangePhotoClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Returns the text in statusEdit, which is the status in Chat mode and the group name in
        // Group mode, under "PROFILE_NAME" with result code 8, before super finishes the activity.
        try {

            Intent returnIntent = new Intent();
            returnIntent.putExtra("PROFILE_NAME", statusEdit.getText().toString());
            setResult(8, returnIntent);

        }catch (Exception ex){
            ex.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_profile);


        SharedPreferences sharedPreferences = getSharedPreferences("MyIp", Context.MODE_PRIVATE);
        // The preference key depends on the API level: Android 9 (API 28) and below read
        // "NewValue", and newer versions read "NewIPValue". The URL is empty if the key is absent.
        apiUrl = sharedPreferences.getString(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? "NewValue" : "NewIPValue", "");
        imageUploadUrl = sharedPreferences.getString("ImageIp", "");

        profileImagePrefs = getSharedPreferences("Profile_image", MODE_PRIVATE);
        profileImageUrl=profileImagePrefs.getString("image","");
        // An empty value later falls back to the fixed slogan.
        userStatus=profileImagePrefs.getString("user_status","");

        groupProfilePrefs=getSharedPreferences("Group_Profile_image",MODE_PRIVATE);
        groupImageUrl=groupProfilePrefs.getString("group_image","");

        connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        databaseHelper=new MessageDatabaseHelper(this);

        // Must run before the branches below, because they read profileFrom and use the views it
        // binds.
        bindViews();

        // Only mobile and Wi-Fi are checked; with neither connected the web view keeps the
        // visibility set by the layout. A device without a mobile radio has no mobile info.
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.getState()
                == NetworkInfo.State.CONNECTED || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()
                == NetworkInfo.State.CONNECTED) {

            adWebView.setVisibility(View.VISIBLE);

            SharedPreferences adScPrefs=getSharedPreferences("AdsinceLink",MODE_PRIVATE);
            String adUrl=adScPrefs.getString("AdsinceLink","");

            WebSettings webSettings = adWebView.getSettings();
            // JavaScript is enabled for the loaded page, and the plain WebViewClient keeps link
            // navigation inside the view instead of opening a browser.
            webSettings.setJavaScriptEnabled(true);
            adWebView.setWebViewClient(new WebViewClient());
            adWebView.loadUrl(adUrl);

        }

        try {

            // The text starts disabled and only becomes editable through the listeners wired
            // below.
            statusEdit.setEnabled(false);

            if(profileFrom.equals("Chat")){


                userNameText.setText("");

                // A null or empty cached URL shows the default picture and asks the server for the
                // selected contact's image through requestProfileImage(String). A non-empty URL is loaded straight
                // into profileImage.
                if(profileImageUrl==null){

                    profileImage.setImageResource(R.drawable.default_profile);
                    requestProfileImage(SessionStrings.userMobile);

                }else if(!profileImageUrl.equals("")){

                    Picasso.Builder builder = new Picasso.Builder(this);
                    builder.listener(new ProfileImageLoadListener(this));
                    builder.build().load(profileImageUrl).into(profileImage);

                }else {

                    profileImage.setImageResource(R.drawable.default_profile);
                    requestProfileImage(SessionStrings.userMobile);

                }

                // An empty cached status shows the fixed slogan instead.
                if(userStatus.equals("")){

                    statusEdit.setText("Voila ! Let's get rewarded for chatting !");

                }else {

                    statusEdit.setText(userStatus);

                }

                // The status is always requested from the server as well, whatever was cached.
                requestUserStatus(SessionStrings.userMobile);

                profileImage.setOnClickListener(new OpenFullImageListener(this));

            }else if(profileFrom.equals("Group")){

                // These re-read extras that bindViews() already read. groupIdValue holds the same
                // "GroupId" value as groupId.
                groupIdValue=getIntent().getStringExtra("GroupId");
                groupMembers=getIntent().getStringExtra("GroupMember");
                groupName=getIntent().getStringExtra("GroupName");

                // Unlike Chat mode, a missing group image is never fetched from the server; only
                // the default picture is shown.
                if(groupImageUrl==null){

                    profileImage.setImageResource(R.drawable.default_profile);

                }else if(!groupImageUrl.equals("")){

                    Picasso.Builder builder = new Picasso.Builder(this);
                    builder.listener(new ProfileImageLoadListener(this));
                    builder.build().load(groupImageUrl).into(profileImage);

                }else {

                    profileImage.setImageResource(R.drawable.default_profile);

                }

                // In Group mode the editable text holds the group name, and an empty name falls
                // back to the same slogan.
                if(groupName.equals("")){

                    statusEdit.setText("Voila ! Let's get rewarded for chatting !");

                }else {

                    statusEdit.setText(groupName);

                }

                // The user-name line is hidden for groups because the name is shown in statusEdit.
                userNameText.setVisibility(View.GONE);

                profileImage.setOnClickListener(new GroupImageClickListener(this));


            }

            setChangePhotoListener();

            statusEditIcon.setOnClickListener(new EnableEditClickListener(this));

            updateButton.setOnClickListener(new ProfileSaveClickListener(this));


            backButton.setOnClickListener(new ProfileNameReturnListener(this));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void requestProfileImage(String mobile) {

        // Posts to apiUrl for the given id. The timeout is 500000 ms with one retry and a backoff
        // multiplier of 1.0. Each call builds a new request queue instead of using AppController's
        // shared queue.
        Request<String> imageRequest=new ImageRequest(ProfileActivity.this, Request.Method.POST, apiUrl, new ImageResponse(this), new ProfileSilentErrorListener(this), mobile);
        imageRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(getApplicationContext()).add(imageRequest);

    }

    private void requestUserStatus(String mobile) {

        // Goes through AppController's shared queue with tag "" and sets no custom retry policy.
        ProfileStatusRequest statusRequest = new ProfileStatusRequest(this, Request.Method.POST, apiUrl, new ProfileStatusResponseListener(this), new ProfileErrorListener(this), mobile);
        AppController.getInstance().addToRequestQueue(statusRequest, "");

    }

    /**
     * Posts the group-name update to apiUrl with the same long timeout and single retry as
     * requestProfileImage(String), again on a new queue.
     */
    final void updateGroupName(String name) {

        Request<String> stringRequest=new SetGroupNameRequest(ProfileActivity.this, Request.Method.POST, apiUrl, new GroupNameUpdateListener(this), new ProfileSilentErrorListener(this), name);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,1,1.0f));
        Volley.newRequestQueue(getApplicationContext()).add(stringRequest);

    }

    final void updateStatus(String status) {

        // Sends the status update through the shared AppController queue with no custom retry
        // policy.
        ProfileSetStatusRequest statusRequest = new ProfileSetStatusRequest(this, Request.Method.POST, apiUrl, new ProfileSetStatusResponseListener(ProfileActivity.this), new ProfileSetStatusErrorListener(ProfileActivity.this), status);
        AppController.getInstance().addToRequestQueue(statusRequest, "");

    }


    // Encodes the bitmap as a Base64 JPEG string
    public String encodeImage(Bitmap bitmap) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail at the cost of a larger upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byte_arr = stream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks.
        return Base64.encodeToString(byte_arr, Base64.DEFAULT);
    }

    public void uploadProfileImage(String image, String fileName) {

        // Uploads to imageUploadUrl. The listener also receives the same Base64 string, so it does
        // not need to download the image again.
        Request<String> stringRequest = new ProfileSetPhotoRequest(this, com.android.volley.Request.Method.POST, imageUploadUrl,new ProfileUploadListener(this, image),new ProfileSetPhotoErrorListener(this), image);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(getApplicationContext()).add(stringRequest);

    }

    public void uploadGroupImage(String groupId,String image, String fileName) {

        // Sends the group id and the Base64 image. On success ProfileImageResponseListener decodes
        // this same string to show the picture.
        Request<String> stringRequest = new SetGroupImageRequest(this, com.android.volley.Request.Method.POST, imageUploadUrl,new ProfileImageResponseListener(this, image),new SetGroupImageErrorListener(this), groupId,image);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(getApplicationContext()).add(stringRequest);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        try {

            // Result for request code 1 with data starts the image cropper on the picked image with
            // guidelines on, and the crop comes back below under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            if (requestCode == 1 && resultCode == RESULT_OK) {

                if (data != null) {

                    CropImage.ActivityBuilder builder = CropImage.activity(data.getData());
                    builder.setGuidelines(CropImageView.Guidelines.ON);
                    builder.setAspectRatio(1, 1);
                    builder.start(this);

                }
            }

            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                CropImageView.CropResult result = CropImage.getActivityResult(data);

                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();

                    // Shown before the upload starts. In the group path
                    // ProfileImageResponseListener and SetGroupImageErrorListener dismiss it.
                    progressDialog.setMessage("Loading...!!!");
                    progressDialog.show();

                    if(profileFrom.equals("Chat")){

                        String file_path = resultUri.toString();
                        // Takes the text after the last '/'; for ".../crop12.jpg" this is
                        // "crop12.jpg". A URI with no '/' gives index -1 + 1 = 0, so the whole
                        // string is used.
                        String file_name = file_path.substring(file_path.lastIndexOf("/") + 1, file_path.length());
                        InputStream imageStream = getContentResolver().openInputStream(resultUri);
                        selectedBitmap = BitmapFactory.decodeStream(imageStream);
                        String image = encodeImage(selectedBitmap);
                        uploadProfileImage(image, file_name);

                    }else {

                         InputStream imageStream = getContentResolver().openInputStream(resultUri);
                         String file_path = resultUri.toString();
                         String file_name = file_path.substring(file_path.lastIndexOf("/") + 1, file_path.length());

                         Bitmap selectedBitmap = BitmapFactory.decodeStream(imageStream);
                         String image = encodeImage(selectedBitmap);
                         // Uses groupId, which bindViews() read from the "GroupId" extra.
                         uploadGroupImage(groupId,image, file_name);

                    }


                }else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                    result.getError();

                }

            }

        }catch (Exception ex){

            ex.printStackTrace();

        }

    }


}
