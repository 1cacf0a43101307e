/*
 * Lets the user name a group, pick and square-crop an icon, and submit. A submit tap computes
 * groupId as the user's mobile plus the name without spaces. If an icon was cropped it first posts
 * the Base64 icon to the image URL; otherwise it goes straight to createGroup. createGroup
 * validates the name, appends the current user to the shared selected-contacts list, joins the
 * member numbers and posts the create request. Server URLs and credentials come from shared prefs
 * in onCreate, and isSubmitting with the progress dialog blocks repeat submits until a validation
 * failure resets them.
 */
package com.veltavex.benefitomessenger.Activites;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.adapter.GridAdapter;
import com.veltavex.benefitomessenger.database2.MessageDatabaseHelper;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.state.SessionStrings;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Screen that names a new group, optionally takes a square cropped icon, and submits the members
 * held in AppState.selectedContacts plus the current user.
 */
public class CreateNewGroupActivity extends AppCompatActivity implements View.OnClickListener{

    GridView membersGrid;
    FloatingActionButton submitButton;
    EditText groupNameInput;
    CircleImageView groupIcon;
    /**
     * Guards against double submission; it is set by a submit tap and cleared only when
     * createGroup rejects an empty name.
     */
    Boolean isSubmitting = false;
    String serverUrl,apiKey,userId,imageUploadUrl;
    String groupImage = "";
    MessageDatabaseHelper memberHelper;
    ProgressDialog progressDialog;
    /**
     * groupMemberIds grows by concatenation in createGroup. iconBase64 stays null until a crop
     * succeeds, and its null check picks the submit path.
     */
    String groupMemberIds = "", groupId = "", iconBase64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_group);
        membersGrid = findViewById(R.id.gridView_group_members);
        submitButton = findViewById(R.id.fab_create_group_submit);
        groupNameInput = findViewById(R.id.etxt_group_name);
        groupIcon = findViewById(R.id.img_group_icon);
        membersGrid.setAdapter(new GridAdapter(this,AppState.selectedContacts));
        memberHelper = new MessageDatabaseHelper(this);
        // Devices at API 28 (P) or below read the server address from "NewValue", newer ones from
        // "NewIPValue"; a missing key gives an empty URL.
        int apiLevel = Build.VERSION.SDK_INT;
        SharedPreferences ipPrefs = getSharedPreferences("MyIp", Context.MODE_PRIVATE);
        if (apiLevel <= Build.VERSION_CODES.P) {
            serverUrl = ipPrefs.getString("NewValue", "");

        } else {
            serverUrl = ipPrefs.getString("NewIPValue", "");
        }
        imageUploadUrl = ipPrefs.getString("ImageIp", "");
        SharedPreferences apiPrefs = getSharedPreferences("API_KEY", Context.MODE_PRIVATE);
        // The fallback is the field's current value, which is null when the activity is first
        // created.
        userId = apiPrefs.getString("ID", userId);
        apiKey = apiPrefs.getString("KEY", apiKey);
        progressDialog = new ProgressDialog(this);
        submitButton.setOnClickListener(this);
        groupIcon.setOnClickListener(this);
    }

    /**
     * Recomputes groupId from the current name, then opens the cropper's own image picker with
     * guidelines and a 1:1 aspect. Its result comes back through onActivityResult.
     */
    private void pickGroupIcon(){

        String nameStr = groupNameInput.getText().toString();
        nameStr = nameStr.replace(" " , "");
        groupId = SessionStrings.userMobile + nameStr;
        CropImage.ActivityBuilder crop = CropImage.activity();
        crop.setGuidelines(CropImageView.Guidelines.ON);
        crop.setAspectRatio(1, 1);
        crop.start(this);
    }

    final void createGroup(){

        try{
            String groupName = groupNameInput.getText().toString();
            // On an empty name the flag and dialog are reset, so the user can fix the name and tap
            // submit again.
            if(groupName.equals("")){
                groupNameInput.setError("Please add Group Name");
                isSubmitting = false;
                progressDialog.dismiss();
            }else {
                ContactItem item = new ContactItem();
                item.setName(SessionStrings.selectedName);
                item.setNumber(SessionStrings.userMobile);
                item.setMatchStatus("Match");
                // Appends the current user to the shared list on each call, so the member string
                // below always ends with the user's own number.
                AppState.selectedContacts.add(item);
                String nameStr = groupName.replace(" ", "");
                groupId = SessionStrings.userMobile + nameStr;
                // Joins the numbers with commas and no trailing comma, for example "111", "222"
                // and then the user's "333" give "111,222,333".
                for (int j = 0; j < AppState.selectedContacts.size(); j++) {
                    String memberId = AppState.selectedContacts.get(j).getNumber();
                    if (j == AppState.selectedContacts.size() - 1) {
                        groupMemberIds += memberId;
                    } else {
                        groupMemberIds = groupMemberIds + memberId + ",";
                    }
                }

                Request<String> request = new CreateGroupRequest(this,
                        Request.Method.POST,
                        serverUrl,
                        new CreateGroupResponseListener(this),
                        new CreateGroupSilentErrorListener(this),
                        groupName
                );
                // Volley retry policy: a 500000 ms first timeout and one retry. The 1.0 backoff
                // multiplier doubles the retry timeout to 1000000 ms.
                int socketTimeout = 500000;
                DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        1, 1.0f);
                request.setRetryPolicy(policy);
                // A new request queue is created for this single request.
                Volley.newRequestQueue(getApplicationContext()).add(request);
                Intent intent = new Intent();
                // Result code 1 is returned and the screen closes as soon as the request is
                // queued, before any reply arrives.
                setResult(1,intent);
                finish();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 opens the crop screen on the returned uri.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null){
            Uri fileUri = data.getData();
            CropImage.ActivityBuilder crop = CropImage.activity(fileUri);
            crop.setGuidelines(CropImageView.Guidelines.ON);
            crop.setAspectRatio(1,1);
            crop.start(this);
        }
        // result of the crop screen
        if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // A successful crop is decoded, kept as Base64 for upload and shown in the icon view.
            // A decode failure is swallowed and leaves iconBase64 unchanged.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    InputStream inputStream = getContentResolver().openInputStream(resultUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    iconBase64 = encodeBitmap(bitmap);
                    groupIcon.setImageBitmap(bitmap);
                }catch (Exception e){}

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // cropping failed
                result.getError();
            }
        }
    }

    /**
     * Compresses at JPEG quality 100 and encodes with Base64.DEFAULT, which breaks the output into
     * lines with newlines.
     */
    public String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream .toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Posts the group id and the encoded icon to imageUploadUrl with the same timeout and retry
     * policy as createGroup; the reply goes to GroupCreateListener.
     */
    public void uploadGroupIcon(String groupId, String icon){

        Request<String> request = new GroupImageUploadRequest(this,
                Request.Method.POST,
                imageUploadUrl,
                new GroupCreateListener(this),
                new GroupCreateErrorListener(this),
                groupId,
                icon
        );
        int socketTimeout = 500000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                1, 1.0f);
        request.setRetryPolicy(policy);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }

    @Override
    public void onClick(View v) {
        // For example, mobile "999" and name "My Team" give groupId "999MyTeam". The empty-name
        // check runs only inside createGroup, so when an icon exists the upload is sent before any
        // name check.
        switch (v.getId()){

            case R.id.fab_create_group_submit:
                if(!isSubmitting) {
                    isSubmitting = true;
                    progressDialog.setMessage("Loading...!!!");
                    progressDialog.show();
                    String nameStr = groupNameInput.getText().toString();
                    nameStr = nameStr.replace(" " , "");
                    groupId = SessionStrings.userMobile + nameStr;
                    if(iconBase64 == null) {
                        createGroup();
                    } else {
                        uploadGroupIcon(groupId,iconBase64);
                    }
                }
                break;

            case R.id.img_group_icon:
                pickGroupIcon();
                break;
        }
    }
}
