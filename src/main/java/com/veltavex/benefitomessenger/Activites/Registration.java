package com.veltavex.benefitomessenger.Activites;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.veltavex.benefitomessenger.R;

/**
 * A new user's sign-up: sends the installed apps, then returns to LoginActivity for the OTP.
 */
public class Registration extends AppCompatActivity implements View.OnClickListener {

    /**
     * As in FacebookLogin, mobileNumber holds the number without the "+91" prefix.
     */
    String mobileNumber;
    String appVersion;
    String serverIp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        findViewById(R.id.btn_continue).setOnClickListener(this);

        mobileNumber = getIntent().getStringExtra("mobile");
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences myIp = getSharedPreferences("MyIp", Context.MODE_PRIVATE);
        serverIp = myIp.getString(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? "NewValue" : "NewIPValue", "");
    }

    @Override
    public void onClick(View v) {
        StringBuilder apps = new StringBuilder();
        for (ApplicationInfo app : getPackageManager().getInstalledApplications(0)) {
            if (apps.length() > 0) {
                apps.append(",");
            }
            apps.append(app.packageName);
        }
        Request<String> appsRequest = new UserAppsRequest(this, Request.Method.POST, serverIp, new RegistrationResponseListener(this), new RegistrationErrorListener(this), apps.toString());
        appsRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        Volley.newRequestQueue(this).add(appsRequest);

        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("mobile", mobileNumber);
        startActivity(intent);
        finish();
    }
}
