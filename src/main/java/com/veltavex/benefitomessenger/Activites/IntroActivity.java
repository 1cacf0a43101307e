package com.veltavex.benefitomessenger.Activites;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.adapter.IntroPagerAdapter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Intro slides that page by themselves until the start button is pressed; the last slide's button
 * leads to FacebookLogin.
 */
public class IntroActivity extends AppCompatActivity {

    ViewPager viewPager;
    TextView startButton;
    Timer slideTimer;
    int[] slides = {R.drawable.intro_slide_1, R.drawable.intro_slide_2, R.drawable.intro_slide_3,
            R.drawable.intro_slide_4, R.drawable.intro_slide_5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reloadLayout();
        viewPager = findViewById(R.id.pager);
        startButton = findViewById(R.id.buttonStart);
        viewPager.setAdapter(new IntroPagerAdapter(this, slides));

        slideTimer = new Timer();
        slideTimer.scheduleAtFixedRate(new SlideTask(), 3000, 3000);

        // The next screens read the phone state and the location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle("Permissions")
                    .setMessage("Please allow phone and location access to sign in.")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new IntroDialogClickListener(this))
                    .show();
        }
    }

    void reloadLayout() {
        setContentView(R.layout.activity_intro);
        findViewById(R.id.buttonStart).setOnClickListener(new IntroStartClickListener(this));
    }

    void onDialogConfirmed() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    @Override
    protected void onDestroy() {
        slideTimer.cancel();
        super.onDestroy();
    }

    private final class SlideTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new NextSlide());
        }
    }

    private final class NextSlide implements Runnable {
        @Override
        public void run() {
            int next = viewPager.getCurrentItem() + 1;
            if (next < slides.length) {
                viewPager.setCurrentItem(next);
            }
        }
    }
}
